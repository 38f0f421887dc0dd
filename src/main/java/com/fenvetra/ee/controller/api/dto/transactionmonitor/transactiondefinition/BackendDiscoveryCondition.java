package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * A single condition used to evaluate if a backend should be classified or not.
 * <p/>
 * Each Backend Condition pairs an identityName with a Match to be evaluated against it.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class BackendDiscoveryCondition extends APersistentObject
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    /**
     * The name of the identity string that the match is tested against.
     */
    @FieldPosition(2)
    private String identityName;

    @FieldPosition(3)
    private StringMatch match;

    public BackendDiscoveryCondition()
    {
    }

    public BackendDiscoveryCondition(String name, StringMatch match)
    {
        this.identityName = name;
        this.match = match;
    }

    public String getIdentityName()
    {
        return identityName;
    }

    public void setIdentityName(String identityName)
    {
        this.identityName = identityName;
    }

    public StringMatch getMatch()
    {
        return match;
    }

    public void setMatch(StringMatch match)
    {
        this.match = match;
    }

    public void deepCopy(BackendDiscoveryCondition copy)
    {
        copy.setIdentityName(this.identityName);
        copy.setMatch(this.match.deepCopy());
    }

    @Override
    public String toString()
    {
        return " Backend Condition " + identityName + " match " + match.toString();
    }
}
