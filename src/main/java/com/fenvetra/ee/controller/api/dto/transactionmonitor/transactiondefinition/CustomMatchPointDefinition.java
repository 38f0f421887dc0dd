/*
 * Describes a custom match point that ties a match point rule to a business transaction name. It
 * is serialized to the proto definition and uses the same string-plus-enum entry point type scheme
 * as BusinessTransaction. The inherited name accessors are overridden to read and write
 * businessTransactionName, so the constructors, getName and setName share one field. Equality and
 * hashing look only at that name and the rule. deepCopy and toDTO copy state into another instance
 * in different ways, and an id of -1 marks a definition as local to the agent.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.AAppComponentConfigObject;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeStringHelper;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class CustomMatchPointDefinition extends AAppComponentConfigObject implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String businessTransactionName;
    /**
     * Left out of proto generation, yet part of equals and hashCode.
     */
    @IgnoreProtoGen
    private IMatchPointRule matchPointRule;

    /**
     * @deprecated entry point type information is now stored as a string.
     */
    @Deprecated
    @FieldPosition(4)
    private TransactionEntryPointType entryPointType;

    @Deprecated
    @FieldPosition(5)
    private boolean background;

    @Deprecated
    @FieldPosition(6)
    private boolean enabled;

    /**
     * Stores a string for the entry point type.
     */
    @FieldPosition(7)
    private String entryPointTypeString;

    @IgnoreProtoGen
    private EntityDefinition attachedEntity;

    @IgnoreProtoGen
    private AgentType agentType;

    /**
     * Not serialized. Kept for backwards compatibility with match rules stored as strings.
     */
    @IgnoreProtoGen
    @Deprecated
    private transient String matchRuleString;

    @Deprecated
    public boolean isEnabled() {
        return enabled;
    }

    @Deprecated
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CustomMatchPointDefinition() {
    }

    /**
     * Leaves matchPointRule null, and equals and hashCode treat null as a value of its own.
     */
    public CustomMatchPointDefinition(final String businessTransactionName) {
        this.businessTransactionName = businessTransactionName;
    }

    public CustomMatchPointDefinition(final String txName, final IMatchPointRule rule) {
        this.businessTransactionName = txName;
        this.matchPointRule = rule;
    }

    /**
     * @return the legacy entry point type object; this method might return null.
     * @deprecated
     */
    @Deprecated
    public TransactionEntryPointType getEntryPointType() {
        return entryPointType;
    }

    /**
     * @deprecated use {@link #setEntryPointTypeString(String)} to work
     * with multiple different types of agents.
     */
    @Deprecated
    public void setEntryPointType(TransactionEntryPointType entryPointType) {
        this.entryPointType = entryPointType;
    }

    /**
     * Use this method to access entry point type information.
     *
     * @return either a String describing the type of agent this BT came from.
     * ex: "Web (Java)"
     */
    public String getEntryPointTypeString() {
        // yay backwards compatibility
        if ((entryPointTypeString == null)
                && (entryPointType != null)) {
            return TransactionEntryPointTypeStringHelper.getString(entryPointType);
        }

        return entryPointTypeString;
    }

    /**
     * Sets the entry point protocol string.
     * @param entryPointTypeStr either a String describing the type of agent this
     * BT came from, or the legacy AppAgent TransactionEntryPointType
     */
    public void setEntryPointTypeString(String entryPointTypeStr) {
        // yay backwards compatibility
        if (TransactionEntryPointTypeHelper.isLegacyType(entryPointTypeStr)) {
            // As in BusinessTransaction, a non-legacy string leaves any earlier enum value in
            // place rather than clearing it.
            entryPointType
                = TransactionEntryPointTypeStringHelper.getEnum(entryPointTypeStr);
        }

        this.entryPointTypeString = entryPointTypeStr;
    }

    /**
     * Definitions are equal when their names and match point rules are equal.
     *
     * @return true if equals, false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CustomMatchPointDefinition)) {
            return false;
        }

        CustomMatchPointDefinition otherCustomMatchPointDefinition = (CustomMatchPointDefinition) o;
        IMatchPointRule otherMatchPointRule = otherCustomMatchPointDefinition.getMatchPointRule();
        // getName returns businessTransactionName, so this is the same field that hashCode reads
        // directly.
        String otherTransactionName = otherCustomMatchPointDefinition.getName();

        // Null-safe name check: two null names match, and one null name does not. The id, entry
        // point type, flags, attached entity and agent type play no part.
        if (getName() != null) {
            if (!getName().equals(otherTransactionName)) {
                return false;
            }
        } else if (otherTransactionName != null) {
            return false;
        }

        // The rule's own equals decides the result, and two null rules are equal.
        if (matchPointRule != null) {
            return matchPointRule.equals(otherMatchPointRule);
        } else {
            return (otherMatchPointRule == null);
        }


    }

    /**
     * Skips a null field instead of folding in 0, and equal objects still hash alike. With name
     * hash n and a null rule, the result is 37*17+n, that is 629+n.
     */
    @Override
    public int hashCode() {
        int result = 17;
        if (businessTransactionName != null)
            result = 37 * result + businessTransactionName.hashCode();
        if (matchPointRule != null)
            result = 37 * result + matchPointRule.hashCode();
        return result;
    }

    @JsonIgnore
    public boolean isLocalToAgent() {
        // Only an id of exactly -1 counts as local, and setLocalToAgent is what writes it.
        return getId() == -1L;
    }

    @JsonIgnore
    public void setLocalToAgent() {
        setId(-1L);
    }

    /**
     * Copies from this object into dto, not the other way round. applicationComponentId is set to
     * 0 after super.deepCopy, replacing whatever that call wrote. The string setter runs after
     * setEntryPointType and can replace the enum when the stored string is a legacy type. The rule
     * object is shared, not duplicated.
     */
    public void deepCopy(CustomMatchPointDefinition dto) {
        super.deepCopy(dto);
        dto.setApplicationComponentId(0L);
        dto.setEntryPointType(entryPointType);
        dto.setEntryPointTypeString(entryPointTypeString);
        dto.setMatchRuleString(matchRuleString);
        dto.setBusinessTransactionName(businessTransactionName);
        dto.setBackground(background);
        dto.setEnabled(enabled);
        dto.setMatchPointRule(matchPointRule);
    }

    /**
     * Builds a fresh instance that keeps this one's applicationComponentId, whereas deepCopy
     * writes 0. It never sets id, background or matchRuleString, so those stay at their defaults.
     */
    public CustomMatchPointDefinition toDTO() {
        CustomMatchPointDefinition def = new CustomMatchPointDefinition();
        def.setAgentType(agentType);
        def.setEnabled(enabled);
        def.setAttachedEntity(attachedEntity);
        def.setEntryPointType(entryPointType);
        def.setEntryPointTypeString(entryPointTypeString);

        // setName and setBusinessTransactionName write the same field, so the second call repeats
        // the first.
        def.setName(getName());
        def.setBusinessTransactionName(businessTransactionName);
        def.setMatchPointRule(matchPointRule);
        def.setApplicationComponentId(getApplicationComponentId());
        return def;
    }

    /**
     * @return the match rule string
     */
    @Deprecated
    public String getMatchRuleString() {
        return matchRuleString;
    }

    @Deprecated
    public void setMatchRuleString(String matchRuleString) {
        this.matchRuleString = matchRuleString;
    }

    public String getBusinessTransactionName() {
        return businessTransactionName;
    }

    public void setBusinessTransactionName(String businessTransactionName) {
        this.businessTransactionName = businessTransactionName;
    }

    /**
     * Redirects the inherited name into businessTransactionName, so the name set here is the one
     * equals, hashCode and toString see.
     */
    @Override
    public void setName(String name) {
        businessTransactionName = name;
    }

    @Override
    public String getName() {
        return businessTransactionName;
    }

    public IMatchPointRule getMatchPointRule() {
        return matchPointRule;
    }

    public void setMatchPointRule(IMatchPointRule matchPointRule) {
        this.matchPointRule = matchPointRule;
    }

    @Deprecated
    public boolean isBackground() {
        return background;
    }

    @Deprecated
    public void setBackground(boolean background) {
        this.background = background;
    }

    public EntityDefinition getAttachedEntity() {
        return attachedEntity;
    }

    public void setAttachedEntity(EntityDefinition attachedEntity) {
        this.attachedEntity = attachedEntity;
    }

    public AgentType getAgentType() {
        return agentType;
    }

    public void setAgentType(AgentType agentType) {
        this.agentType = agentType;
    }

    @Override
    public String toString() {
        return "CustomMatchPointDefinition{" +
                "businessTransactionName='" + businessTransactionName + '\'' +
                ", matchPointRule=" + matchPointRule +
                ", entryPointType=" + entryPointType +
                ", entryPointTypeString=" + entryPointTypeString +
                ", background=" + background +
                ", enabled=" + enabled +
                ", attachedEntity=" + attachedEntity +
                ", agentType=" + agentType +
                ", matchRuleString='" + matchRuleString + '\'' +
                '}';
    }
    
}
