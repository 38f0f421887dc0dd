/*
 * Pairs a CustomMatchPointDefinition, stored as matchRule, with a DiscoveryNamingConfig; each is
 * set independently and either may be null. toString joins both through their own toString and
 * prints null for an unset one, so its output is only as detailed as those two classes make it.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class MatchCriteria implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * The declared type is CustomMatchPointDefinition, not IMatchPointRule, despite the field
     * name.
     */
    @FieldPosition(2)
    private CustomMatchPointDefinition matchRule;

    @FieldPosition(3)
    private DiscoveryNamingConfig namingConfig;

    public CustomMatchPointDefinition getMatchRule() {
        return matchRule;
    }

    public void setMatchRule(CustomMatchPointDefinition matchRule) {
        this.matchRule = matchRule;
    }

    public DiscoveryNamingConfig getNamingConfig() {
        return namingConfig;
    }

    public void setNamingConfig(DiscoveryNamingConfig namingConfig) {
        this.namingConfig = namingConfig;
    }

    @Override
    public String toString() {
        return "MatchCriteria{" +
                "matchRule=" + matchRule +
                ", namingConfig=" + namingConfig +
                '}';
    }
}
