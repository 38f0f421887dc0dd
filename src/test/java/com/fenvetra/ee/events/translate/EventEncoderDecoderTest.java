/*
 * Round-trips the details of each event type through its encoder/decoder and compares the decoded
 * fields with the input. The encoder produces a flat string map, which some tests first turn into
 * a NameValuePair array before decoding. The conditions() builder and assertSameConditions are
 * package-visible static helpers, so the policy event test reuses the same condition data and
 * checks.
 */
package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.constants.ConditionOperator;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.FunctionType;
import com.fenvetra.ee.controller.api.constants.SQLStatementType;
import com.fenvetra.ee.controller.api.dto.ActivityTraceEventDetails;
import com.fenvetra.ee.controller.api.dto.AggregationScopeTriggeredConditions;
import com.fenvetra.ee.controller.api.dto.AlertEventDetails;
import com.fenvetra.ee.controller.api.dto.BTOverflowEventDetails;
import com.fenvetra.ee.controller.api.dto.BTResponseTimeViolationEventDetails;
import com.fenvetra.ee.controller.api.dto.ConditionValueFunction;
import com.fenvetra.ee.controller.api.dto.DroppedTransaction;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.ObjectContentSummaryEventDetails;
import com.fenvetra.ee.controller.api.dto.SQLStatementDetails;
import com.fenvetra.ee.controller.api.dto.TriggeredCondition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Each encoder/decoder: event details to the flat string map and back (policy events: PolicyEventsEncoderDecoderTest).
 */
public class EventEncoderDecoderTest {

    /**
     * Builds a map from alternating key and value arguments. A repeated key keeps its last value,
     * and an odd number of arguments throws on kv[i + 1].
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Decoded pair arrays are compared as maps, so the order of pairs does not matter.
     */
    private static Map<String, String> asMap(NameValuePair[] pairs) {
        return NameValuePair.convertNameValuePairsToMap(pairs);
    }

    /**
     * Builds one triggered condition on application 42 with operator, function, threshold 2.5 and
     * observed value 3.75. assertSameConditions compares the two doubles with a delta of 0.0, so
     * they must come back exactly.
     */
    static AggregationScopeTriggeredConditions conditions() {
        TriggeredCondition cond = new TriggeredCondition();
        cond.setConditionName("cpu busy");
        cond.setConditionId(7);
        cond.setOperator(ConditionOperator.GREATER_THAN);
        ConditionValueFunction function = new ConditionValueFunction();
        function.setType(FunctionType.MAX);
        cond.setValueFunction(function);
        cond.setThresholdValue(2.5);
        cond.setObservedValue(3.75);
        AggregationScopeTriggeredConditions astc = new AggregationScopeTriggeredConditions();
        astc.setEntityDefinition(new EntityDefinition(EntityType.APPLICATION, 42));
        astc.setConditions(new TriggeredCondition[]{cond});
        return astc;
    }

    /**
     * Compares the entity and only the first condition, and it requires that exactly one condition
     * is decoded.
     */
    static void assertSameConditions(AggregationScopeTriggeredConditions expected, AggregationScopeTriggeredConditions actual) {
        assertEquals(expected.getEntityDefinition().getEntityType(), actual.getEntityDefinition().getEntityType());
        assertEquals(expected.getEntityDefinition().getEntityId(), actual.getEntityDefinition().getEntityId());
        assertEquals(1, actual.getConditions().length);
        TriggeredCondition e = expected.getConditions()[0];
        TriggeredCondition a = actual.getConditions()[0];
        assertEquals(e.getConditionName(), a.getConditionName());
        assertEquals(e.getConditionId(), a.getConditionId());
        assertEquals(e.getOperator(), a.getOperator());
        assertEquals(e.getValueFunction().getType(), a.getValueFunction().getType());
        assertEquals(e.getThresholdValue(), a.getThresholdValue(), 0.0);
        assertEquals(e.getObservedValue(), a.getObservedValue(), 0.0);
    }

    @Test
    public void activityTrace() {
        ActivityTraceEventEncoderDecoder coder = new ActivityTraceEventEncoderDecoder();
        ActivityTraceEventDetails details = new ActivityTraceEventDetails();
        // Code paths and business transactions go in as pair arrays built from maps, and each
        // value is a count written as a string.
        details.setCodePaths(NameValuePair.convertMap(map("a.b()", "3", "c.d()", "1")));
        details.setBusinessTransactions(NameValuePair.convertMap(map("checkout", "2")));

        // The decoder returns a general type, so the result is cast back to the concrete details
        // class.
        ActivityTraceEventDetails back = (ActivityTraceEventDetails) coder.decodeEventData(coder.encodeEventData(details));

        assertEquals(map("a.b()", "3", "c.d()", "1"), asMap(back.getCodePaths()));
        assertEquals(map("checkout", "2"), asMap(back.getBusinessTransactions()));
    }

    @Test
    public void alert() {
        AlertEventEncoderDecoder coder = new AlertEventEncoderDecoder();
        AlertEventDetails details = new AlertEventDetails();
        details.setRuleName("rule");
        details.setTimeIntervalMinutes(5);
        details.setConditions(conditions());

        Map<String, String> encoded = coder.encodeEventData(details);
        // The encoded map is turned into pairs before decoding, the same input form the decoder
        // takes in the other tests.
        AlertEventDetails back = (AlertEventDetails) coder.decodeEventData(NameValuePair.convertMap(encoded));

        assertEquals("rule", back.getRuleName());
        assertEquals(5, back.getTimeIntervalMinutes());
        assertSameConditions(details.getConditions(), back.getConditions());
    }

    @Test
    public void btResponseTimeViolation() {
        BTEventDataEncoderDecoder coder = new BTEventDataEncoderDecoder();
        SQLStatementDetails sql = new SQLStatementDetails();
        sql.setStatementType(SQLStatementType.UPDATE);
        sql.setSqlStatement("update t set a = ?");
        sql.setExecutionTime(12);
        // Argument order, as the assertions read it back: observed, warning and critical response
        // times, URL, session id, user principal, HTTP parameters, cookies, user data, SQL
        // statements, error details.
        BTResponseTimeViolationEventDetails details = new BTResponseTimeViolationEventDetails("1500", "1000", "3000",
                "/shop", "s-1", "bob", map("q", "x"), map("JSESSIONID", "s-1"), map("user", "bob"),
                Collections.singletonList(sql), map("NPE", "at line 3"));

        BTResponseTimeViolationEventDetails back = (BTResponseTimeViolationEventDetails) coder.decodeEventData(
                NameValuePair.convertMap(coder.encodeEventData(details)));

        // The observed response time goes in as the string "1500" and comes back as the number
        // 1500, while both thresholds stay strings.
        assertEquals(1500, back.getObservedRT());
        assertEquals("1000", back.getWarningThreshold());
        assertEquals("3000", back.getCriticalThreshold());
        assertEquals("/shop", back.getUrl());
        assertEquals("s-1", back.getSessionID());
        assertEquals("bob", back.getUserPrincipal());
        assertEquals(map("q", "x"), asMap(back.getHttpParams()));
        assertEquals(map("JSESSIONID", "s-1"), asMap(back.getCookies()));
        assertEquals(map("user", "bob"), asMap(back.getUserData()));
        assertEquals(map("NPE", "at line 3"), asMap(back.getErrorDetails()));
        SQLStatementDetails sqlBack = back.getSqlStatementDetails()[0];
        assertEquals(SQLStatementType.UPDATE, sqlBack.getStatementType());
        assertEquals("update t set a = ?", sqlBack.getSqlStatement());
        assertEquals(12, sqlBack.getExecutionTime());
    }

    @Test
    public void btOverflow() {
        BTOverflowEventDataEncoderDecoder coder = new BTOverflowEventDataEncoderDecoder();
        // Any constant works here; the test only needs the type to survive the round trip.
        BusinessTransactionType type = BusinessTransactionType.values()[0];
        DroppedTransaction dropped = new DroppedTransaction("/orders", type);
        // One increment on top of the starting count gives the dropped count of 2 that is read
        // back after decoding.
        dropped.incrementCount();
        // The entry under OVERFLOW_LIMIT_REACHED_BT_NAME is not decoded as a dropped transaction.
        // It shows up as getOverheadCaptureLimitReached() == 1 instead, which leaves one dropped
        // transaction in the array.
        DroppedTransaction limit = new DroppedTransaction(BTOverflowEventDetails.OVERFLOW_LIMIT_REACHED_BT_NAME, type);
        Map<String, DroppedTransaction> raw = new HashMap<String, DroppedTransaction>();
        raw.put("/orders", dropped);
        raw.put(BTOverflowEventDetails.OVERFLOW_LIMIT_REACHED_BT_NAME, limit);

        BTOverflowEventDetails back = (BTOverflowEventDetails) coder.decodeEventData(
                coder.encodeEventData(new BTOverflowEventDetails(raw)));

        assertEquals(1, back.getOverheadCaptureLimitReached());
        assertEquals(1, back.getDroppedTransactions().length);
        assertEquals("/orders", back.getDroppedTransactions()[0].getName());
        assertEquals(type, back.getDroppedTransactions()[0].getType());
        assertEquals(2, back.getDroppedTransactions()[0].getDroppedCount());
    }

    @Test
    public void objectContentSummary() {
        ObjectContentSummaryEventEncoderDecoder coder = new ObjectContentSummaryEventEncoderDecoder();
        ObjectContentSummaryEventDetails details = new ObjectContentSummaryEventDetails();
        details.setTotalSize(4096);
        // Class names are used as keys, including one with brackets ("byte[]"), and they must
        // survive encoding unchanged.
        details.setContainedObjectCount(NameValuePair.convertMap(map("java.lang.String", "10", "byte[]", "2")));

        ObjectContentSummaryEventDetails back = (ObjectContentSummaryEventDetails) coder.decodeEventData(
                coder.encodeEventData(details));

        assertEquals(4096, back.getTotalSize());
        assertEquals(map("java.lang.String", "10", "byte[]", "2"), asMap(back.getContainedObjectCount()));
        // No error message was set, and it decodes to null rather than an empty string.
        assertNull(back.getErrorMessage());
    }
}
