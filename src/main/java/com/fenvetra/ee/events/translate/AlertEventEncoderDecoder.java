/*
 * Converts alert event details to and from a flat string map holding the rule name, time interval,
 * aggregation scope (entity type and id) and a numbered list of triggered conditions. Each
 * condition's fields go under keys prefixed with its 1-based position and a colon, such as
 * "1:Operator", and a separate count key tells the decoder how many prefixes to read. Enums are
 * written with EnumHelper.getName and read back with EnumHelper.getEnum; numbers go through
 * String.valueOf and the matching parse methods. Both decode entry points build the details from
 * the raw data, then share one internal routine.
 */
package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.constants.ConditionOperator;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.FunctionType;
import com.fenvetra.ee.controller.api.dto.AggregationScopeTriggeredConditions;
import com.fenvetra.ee.controller.api.dto.AlertEventDetails;
import com.fenvetra.ee.controller.api.dto.ConditionValueFunction;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.EventDetails;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.TriggeredCondition;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

public class AlertEventEncoderDecoder implements IEventDataEncoder,
		IEventDataDecoder {
	public static final String EVENT_KEY_RULE_NAME = "Rule Name";
	public static final String EVENT_KEY_TIME_INTERVAL_MINS = "Time Interval In Minutes";
	public static final String EVENT_KEY_NUM_CONDITIONS = "Num Conditions";
	public static final String EVENT_KEY_OBSERVED_VALUE = "Observed Value";
	public static final String EVENT_KEY_THRESHOLD_VALUE = "Threshold Value";
	public static final String EVENT_KEY_VALUE_FUNCTION = "Value Function";
	public static final String EVENT_KEY_OPERATOR = "Operator";
	public static final String EVENT_KEY_CONDITION_NAME = "Metric Condition Name";
	public static final String EVENT_KEY_CONDITION_ID = "Condition ID";
	public static final String EVENT_KEY_SCOPE_TYPE = "Scope Type";
	public static final String EVENT_KEY_SCOPE_NAME = "Scope Name";
	public static final String EVENT_KEY_SCOPE_ID = "Scope ID";

	@Override
	public EventDetails decodeEventData(NameValuePair[] eventData) {
		AlertEventDetails alertEventDetails = new AlertEventDetails(eventData);

		return decodeEventDataInternal(NameValuePair
				.convertNameValuePairsToMap(eventData), alertEventDetails);
	}

	@Override
	public EventDetails decodeEventData(Map<String, String> eventDetailsMap) {
		AlertEventDetails alertEventDetails = new AlertEventDetails(
				NameValuePair.convertMap(eventDetailsMap));

		return decodeEventDataInternal(eventDetailsMap, alertEventDetails);
	}

	private EventDetails decodeEventDataInternal(
			Map<String, String> eventDetailsMap,
			AlertEventDetails alertEventDetails) {
		alertEventDetails.setRuleName(eventDetailsMap.get(EVENT_KEY_RULE_NAME));
		// The time interval is required; a missing or non-numeric value makes parseInt throw
		// NumberFormatException.
		alertEventDetails.setTimeIntervalMinutes(Integer
				.parseInt(eventDetailsMap.get(EVENT_KEY_TIME_INTERVAL_MINS)));
		
		AggregationScopeTriggeredConditions astc = new AggregationScopeTriggeredConditions();
		// The scope type and scope id are required as well, because Long.parseLong throws on a
		// missing id.
		EntityDefinition ed = new EntityDefinition(EnumHelper.getEnum(
				EntityType.class, eventDetailsMap.get(EVENT_KEY_SCOPE_TYPE)),
				Long.parseLong(eventDetailsMap.get(EVENT_KEY_SCOPE_ID)));
		astc.setEntityDefinition(ed);

		// Unlike the time interval, the condition count is optional. When it is absent, the
		// conditions array on the scope object stays unset. Encoding omits this key when there are
		// no conditions, so such an alert round-trips without conditions.
		if (eventDetailsMap.get(EVENT_KEY_NUM_CONDITIONS) != null) {
			int numTriggeredConditions = Integer
					.parseInt(eventDetailsMap.get(EVENT_KEY_NUM_CONDITIONS));
			TriggeredCondition[] conditions = new TriggeredCondition[numTriggeredConditions];
			for (int i = 0; i < conditions.length; i++) {
				// Evaluation runs left to right, so i + 1 is added as integers before ":" is
				// appended. For i = 1 this gives "2:", not "11:", matching the 1-based counter
				// used when encoding.
				String keyPrefix = i + 1 + ":";
				TriggeredCondition cond = new TriggeredCondition();
				cond.setConditionName(eventDetailsMap.get(keyPrefix
						+ EVENT_KEY_CONDITION_NAME));
				cond.setConditionId(Long.parseLong(eventDetailsMap
						.get(keyPrefix + EVENT_KEY_CONDITION_ID)));
				cond
						.setOperator(EnumHelper
								.getEnum(ConditionOperator.class, eventDetailsMap
										.get(keyPrefix + EVENT_KEY_OPERATOR)));
				// Only the function's type is stored in the map, so the decoded value function
				// carries nothing else.
				ConditionValueFunction valueFunction = new ConditionValueFunction();
				valueFunction.setType(EnumHelper.getEnum(FunctionType.class,
						eventDetailsMap.get(keyPrefix + EVENT_KEY_VALUE_FUNCTION)));
				cond.setValueFunction(valueFunction);
				cond
						.setThresholdValue(Double.parseDouble(eventDetailsMap
								.get(keyPrefix + EVENT_KEY_THRESHOLD_VALUE)));
				// Threshold and observed values must both be present for every condition index up
				// to the count, or parseDouble throws.
				cond.setObservedValue(Double.parseDouble(eventDetailsMap
						.get(keyPrefix + EVENT_KEY_OBSERVED_VALUE)));
				conditions[i] = cond;
			}
			astc.setConditions(conditions);
		}
		alertEventDetails.setConditions(astc);
		
		return alertEventDetails;
	}

	public Map<String, String> encodeEventData(EventDetails eventDetails) {
		AlertEventDetails alertEventDetails = (AlertEventDetails) eventDetails;
		Map<String, String> eventDetailsMap = new HashMap<String, String>();
		// The details must carry a scope-conditions object; encoding reads its entity definition
		// and conditions unconditionally.
		AggregationScopeTriggeredConditions astc = alertEventDetails
				.getConditions();
		TriggeredCondition[] triggeredConditions = astc.getConditions();

		eventDetailsMap.put(EVENT_KEY_RULE_NAME, alertEventDetails.getRuleName());
		eventDetailsMap.put(EVENT_KEY_TIME_INTERVAL_MINS, String.valueOf(alertEventDetails
				.getTimeIntervalMinutes()));

		//Store Scope attributes
		EntityDefinition entityDefinition = astc.getEntityDefinition();
		eventDetailsMap.put(EVENT_KEY_SCOPE_TYPE, EnumHelper.getName(entityDefinition.getEntityType(), entityDefinition.getEntityType()));
		eventDetailsMap.put(EVENT_KEY_SCOPE_ID, String.valueOf(entityDefinition.getEntityId()));

		// Starts at 1 to match the decoder's i + 1 prefix.
		int counter = 1;
		// When the array is null or empty, no condition keys and no count key are written, which
		// the decoder reads as "no conditions".
		if (triggeredConditions != null && triggeredConditions.length != 0) {
			for (TriggeredCondition cond : triggeredConditions) {
				String keyPrefix = counter + ":";
				eventDetailsMap.put(keyPrefix + EVENT_KEY_CONDITION_NAME, cond
						.getConditionName());
				eventDetailsMap.put(keyPrefix + EVENT_KEY_CONDITION_ID, String
						.valueOf(cond.getConditionId()));
				eventDetailsMap.put(keyPrefix + EVENT_KEY_OPERATOR, EnumHelper
						.getName(cond.getOperator(), cond.getOperator()));
				eventDetailsMap.put(keyPrefix+ EVENT_KEY_VALUE_FUNCTION, EnumHelper
						.getName(cond.getValueFunction().getType(), cond
								.getValueFunction().getType()));
				eventDetailsMap.put(keyPrefix + EVENT_KEY_THRESHOLD_VALUE, String
						.valueOf(cond.getThresholdValue()));
				eventDetailsMap.put(keyPrefix + EVENT_KEY_OBSERVED_VALUE, String
						.valueOf(cond.getObservedValue()));
				// The counter advances once per condition, so prefixes 1 through length are all
				// present when the count is written below.
				counter++;
			}
			// The count equals the array length, so a decoder looping up to it finds every prefix
			// written above.
			eventDetailsMap.put(EVENT_KEY_NUM_CONDITIONS, String
					.valueOf(triggeredConditions.length));
		}
		return eventDetailsMap;
	}
}
