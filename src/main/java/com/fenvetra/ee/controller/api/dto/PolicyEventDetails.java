package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Details of a policy (health rule) violation event: the policy, the incident it belongs to, the
 * evaluation window, the conditions that triggered, and a summary and description.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class PolicyEventDetails extends EventDetails {
    private static final long serialVersionUID = 1L;

    private String policyName;
    private long incidentId;
    private long evaluationStartTime;
    private long evaluationEndTime;
    private String summary;
    private String description;

    private AggregationScopeTriggeredConditions conditions;

    public PolicyEventDetails() {
        super();
    }

    public PolicyEventDetails(NameValuePair[] eventDetails) {
        super(eventDetails);
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public long getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(long incidentId) {
        this.incidentId = incidentId;
    }

    /**
     * @return start of the evaluated window, in epoch milliseconds
     */
    public long getEvaluationStartTime() {
        return evaluationStartTime;
    }

    public void setEvaluationStartTime(long evaluationStartTime) {
        this.evaluationStartTime = evaluationStartTime;
    }

    /**
     * @return end of the evaluated window, in epoch milliseconds
     */
    public long getEvaluationEndTime() {
        return evaluationEndTime;
    }

    public void setEvaluationEndTime(long evaluationEndTime) {
        this.evaluationEndTime = evaluationEndTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setConditions(AggregationScopeTriggeredConditions scopeConditions) {
        this.conditions = scopeConditions;
    }

    public AggregationScopeTriggeredConditions getConditions() {
        return conditions;
    }
}
