package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * A named hierarchical configuration object that belongs to a sub-scope (e.g. a tier) of its attached entity;
 * several of them may exist side by side, told apart by name.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public abstract class ASubHierarchicalConfigObject extends AHierarchicalConfigObject
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public void deepCopy(AHierarchicalConfigObject aConfig)
    {
        super.deepCopy(aConfig);
        if (aConfig instanceof ASubHierarchicalConfigObject)
        {
            ((ASubHierarchicalConfigObject) aConfig).setName(name);
        }
    }
}
