/*
 * Event details for an alert, adding a rule name, a time interval in minutes and triggered
 * conditions to the EventDetails base. Conditions can be held in two ways: a deprecated flat
 * array, or one AggregationScopeTriggeredConditions that also records the entity and JMX pool they
 * apply to. The two fields are independent, and neither setter touches the other.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class AlertEventDetails extends EventDetails {
    private static final long serialVersionUID = 1L;

    private String ruleName;
    /**
     * Stays 0 until set, since neither constructor assigns it.
     */
    private int timeIntervalMinutes;
    @Deprecated
    private TriggeredCondition[] triggeredConditions;

    private AggregationScopeTriggeredConditions conditions;

    public AlertEventDetails() {
        super();
    }

    public AlertEventDetails(NameValuePair[] eventDetails) {
        super(eventDetails);
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getTimeIntervalMinutes() {
        return timeIntervalMinutes;
    }

    public void setTimeIntervalMinutes(int timeIntervalMinutes) {
        this.timeIntervalMinutes = timeIntervalMinutes;
    }

    public TriggeredCondition[] getTriggeredConditions() {
        return triggeredConditions;
    }

    public void setTriggeredConditions(TriggeredCondition[] triggeredConditions) {
        this.triggeredConditions = triggeredConditions;
    }

    public void setConditions(AggregationScopeTriggeredConditions scopeConditions) {
        this.conditions = scopeConditions;
    }

    public AggregationScopeTriggeredConditions getConditions() {
        return conditions;
    }
}
