/*
 * Configures how service endpoints are matched for an application component: an on switch, a
 * naming configuration for discovery, and an entry point type kept both as a deprecated enum and
 * as a string. It also holds an attached entity and an agent type, both marked IgnoreProtoGen. The
 * two forms of the type are kept in step as in ServiceEndpointDefinition. deepCopy fills a target
 * object from this one, and toString builds a multi-line dump.
 */
package com.fenvetra.ee.controller.api.dto.serviceendpoint;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.AAppComponentConfigObject;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeStringHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;

@GenProto(protoFile="TransactionMonitor.proto")@UiCodeGen@TSCodeGen(exclude=true)
public class ServiceEndpointMatchConfig extends AAppComponentConfigObject {

    /**
     * This is a fixed, non-default serial version ID. Changing it makes instances written earlier
     * unreadable by standard Java serialization.
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = -1240163606029382724L;

    @FieldPosition(2)
    private boolean enabled;

    @FieldPosition(3)
    private DiscoveryNamingConfig discoveryConfig;

    @Deprecated
    @FieldPosition(4)
    private TransactionEntryPointType entryPointType;

    @FieldPosition(5)
    private String entryPointTypeString;

    @IgnoreProtoGen
    private EntityDefinition attachedEntity;

    @IgnoreProtoGen
    private AgentType agentType;

    /**
     * The enum is written before the string so that a legacy string can overwrite it with its
     * matching value. discoveryConfig is read through its getter and handed over as the same
     * instance, so source and target share it.
     */
    public void deepCopy(ServiceEndpointMatchConfig dto){
        super.deepCopy(dto);
        dto.setEnabled(this.enabled);
        dto.setEntryPointType(this.entryPointType);
        dto.setEntryPointTypeString(this.entryPointTypeString);
        DiscoveryNamingConfig discoveryConfig = this.getDiscoveryConfig();
        dto.setDiscoveryConfig(discoveryConfig);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public DiscoveryNamingConfig getDiscoveryConfig() {
        return discoveryConfig;
    }

    public void setDiscoveryConfig(DiscoveryNamingConfig discoveryConfig) {
        this.discoveryConfig = discoveryConfig;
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
     * Returns the stored string when one is present. Only when the string is null and the enum is
     * set does it convert the enum.
     */
    public String getEntryPointTypeString() {
        if (entryPointTypeString == null && entryPointType != null) {
            return TransactionEntryPointTypeStringHelper.getString(entryPointType);
        }
        return entryPointTypeString;
    }

    /**
     * Example: after this is called with a legacy type string, getEntryPointType returns the
     * matching enum. A non-legacy string leaves the enum untouched.
     */
    public void setEntryPointTypeString(String entryPointTypeString) {
        if (TransactionEntryPointTypeHelper.isLegacyType(entryPointTypeString)) {
            this.entryPointType = TransactionEntryPointTypeStringHelper.getEnum(entryPointTypeString);
        }
        this.entryPointTypeString = entryPointTypeString;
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
        // The capacity of 256 is only a sizing hint, and the buffer grows for longer output. The
        // parent's toString is embedded first, with lines indented by TAB and fields separated by
        // SEP.
        StringBuffer retValue = new StringBuffer(256);

        final String TAB = "     ";
        final String SEP = ",   ";

        retValue.append("{\n  AAppCompConfigObject :{ ").append(super.toString()).append(" }\n");
        retValue.append(TAB).append("ServiceEndpointMatchConfig :{ ")
                .append("enabled:").append(enabled);
        retValue.append(SEP).append("entryPointType:").append(entryPointType).append(SEP).append("\n");
        retValue.append(SEP).append("entryPointTypeString:").append(entryPointTypeString).append(SEP).append("\n");
        retValue.append(TAB).append("attachedEntity:").append(attachedEntity).append(SEP)
                .append("agentType:").append(agentType).append("\n");
        retValue.append(TAB).append("discoveryConfig:").append(discoveryConfig).append(" }\n")
                .append("}\n");
        return retValue.toString();
    }

}
