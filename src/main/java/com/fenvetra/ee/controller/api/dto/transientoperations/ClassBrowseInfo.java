/*
 * Carries one class entry of a browse result as a mutable bean: the class name, a node id and
 * whether the class is instrumented, collected in arrays by ClassBrowseOperationResult.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ClassBrowseInfo implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;
    private String name;
    /**
     * A primitive long, so an entry built with the no-arg constructor and never given an id reads
     * as 0 rather than null.
     */
    private long nodeId;
    private boolean instrumented;

    public ClassBrowseInfo()
    {
    }

    /**
     * Arguments come in the order name, instrumented, nodeId, which differs from the field order,
     * so a positional caller must pass the boolean second.
     */
    public ClassBrowseInfo(String name, boolean instrumented, long nodeId)
    {
        this.name = name;
        this.nodeId = nodeId;
        this.instrumented = instrumented;
    }

    public boolean isInstrumented()
    {
        return instrumented;
    }

    public void setInstrumented(boolean instrumented)
    {
        this.instrumented = instrumented;
    }

    public long getNodeId()
    {
        return nodeId;
    }

    public void setNodeId(long nodeId)
    {
        this.nodeId = nodeId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

	@Override
	public String toString() {
		return "ClassBrowseInfo{" +
				"name='" + name + '\'' +
				", nodeId=" + nodeId +
				", instrumented=" + instrumented +
				'}';
	}
}
