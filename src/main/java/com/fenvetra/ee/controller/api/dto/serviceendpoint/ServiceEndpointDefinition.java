/*
 * Defines a named service endpoint: a rule that selects it, a definition name, an XML form of the
 * rule, and an entry point type held both as a deprecated enum and as a string. The constructors
 * chain down to the three-argument one. The string setter keeps the enum in step for legacy types,
 * and the string getter falls back to the enum when no string is stored. deepCopy writes this
 * object's fields into a target object.
 */
package com.fenvetra.ee.controller.api.dto.serviceendpoint;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeStringHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ASubHierarchicalConfigObject;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

@GenProto(needsList=true)@UiCodeGen@TSCodeGen(exclude=true)
public class ServiceEndpointDefinition extends ASubHierarchicalConfigObject {
    @IgnoreProtoGen
	private static final long serialVersionUID = 1L;

    /**
     * The rule object is excluded from generation. matchPointRuleXml is a separate field, and
     * nothing here converts one into the other.
     */
    @IgnoreProtoGen
	private IMatchPointRule matchPointRule;
    @Deprecated
	@FieldPosition(2)
	private TransactionEntryPointType entryPointType;
	@FieldPosition(3)
	private String definitionName;
	/**
	 * Marked transient, so standard Java serialization skips this field, yet it still carries a
	 * field position.
	 */
	@FieldPosition(4)
	private transient String matchPointRuleXml;
    @FieldPosition(5)
    private String entryPointTypeString;

	public ServiceEndpointDefinition() {
	}

	public ServiceEndpointDefinition(String definitionName) {
        this(definitionName, null);
    }

    public ServiceEndpointDefinition(String definitionName, IMatchPointRule matchPointRule) {
        this(definitionName, null, matchPointRule);
    }

	/**
	 * The type string goes through setEntryPointTypeString rather than a direct assignment, so a
	 * legacy type string also fills entryPointType. setName receives the same value as
	 * definitionName, but later calls to setDefinitionName do not update the name.
	 */
	public ServiceEndpointDefinition(String definitionName, String entryPointTypeString, IMatchPointRule matchPointRule) {
		this.definitionName = definitionName;
        setEntryPointTypeString(entryPointTypeString);
		this.matchPointRule = matchPointRule;
		setName(definitionName);
	}

	public String getDefinitionName() {
		return definitionName;
	}

	public void setDefinitionName(String definitionName) {
		this.definitionName = definitionName;
	}
	
	public IMatchPointRule getMatchPointRule() {
		return matchPointRule;
	}
	
	public void setMatchPointRule(IMatchPointRule matchPointRule) {
		this.matchPointRule = matchPointRule;
	}

	public String getMatchPointRuleXml() {
		return matchPointRuleXml;
	}

	public void setMatchPointRuleXml(String matchPointRuleXml) {
		this.matchPointRuleXml = matchPointRuleXml;
	}

    @Deprecated
	public TransactionEntryPointType getEntryPointType() {
		return entryPointType;
	}

    @Deprecated
	public void setEntryPointType(TransactionEntryPointType entryPointType) {
		this.entryPointType = entryPointType;
	}

    /**
     * Example: if only setEntryPointType was called and no string is stored, this returns the
     * string form of that enum. Once a string is stored, it always wins.
     */
    public String getEntryPointTypeString() {
        if (entryPointTypeString == null && entryPointType != null) {
            return TransactionEntryPointTypeStringHelper.getString(entryPointType);
        }
        return entryPointTypeString;
    }

    /**
     * For a legacy type string, the enum is overwritten with its matching value; otherwise the
     * enum keeps whatever it held before.
     */
    public void setEntryPointTypeString(String entryPointTypeString) {
        if (TransactionEntryPointTypeHelper.isLegacyType(entryPointTypeString)) {
            this.entryPointType = TransactionEntryPointTypeStringHelper.getEnum(entryPointTypeString);
        }
        this.entryPointTypeString = entryPointTypeString;
    }


    @Override
	public String toString() {
		return "ServiceEndpointDefinition{" +
			"matchPointRule=" + matchPointRule +
            ", entryPointType=" + entryPointType +
            ", entryPointTypeString=" + entryPointTypeString +
            ", definitionName='" + definitionName + '\'' +
			'}';
	}

    /**
     * Order matters here: the enum is set first, then the string setter may replace it when the
     * string is a legacy type. The match rule is passed by reference, so the target and this
     * object share it.
     */
    public void deepCopy(ServiceEndpointDefinition dto){
        super.deepCopy(dto);
        dto.setEntryPointType(this.entryPointType);
        dto.setEntryPointTypeString(this.entryPointTypeString);
        dto.setMatchPointRule(this.matchPointRule);
        dto.setDefinitionName(this.definitionName);
    }
}
