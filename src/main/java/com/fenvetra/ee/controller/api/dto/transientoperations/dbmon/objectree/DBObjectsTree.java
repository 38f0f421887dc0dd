/*
 * Holds a flat array of DBObjectsTreeNode as a transient operation result, filled either from a
 * List by the constructor or directly through setNodes.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.objectree;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;

import java.util.Arrays;
import java.util.List;

@AS3CodeGen(exclude = true)
public class DBObjectsTree implements ITransientOperationResult {

	private static final long serialVersionUID = -7690691565685056130L;
	private DBObjectsTreeNode nodes[];

    public DBObjectsTree() {
	}
    
    public DBObjectsTree(List<DBObjectsTreeNode> list) {
        // toArray with a zero-length array allocates an exact-size array, so later changes to the
        // list do not reach nodes; a null list throws NullPointerException.
        this.nodes = list.toArray(new DBObjectsTreeNode[0]);
    }

    public DBObjectsTreeNode[] getNodes() {
        return nodes;
    }

    public void setNodes(DBObjectsTreeNode[] nodes) {
        this.nodes = nodes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DBObjectsTree{");
        // Prints "null" when nodes was never set, as after the no-argument constructor.
        sb.append("nodes=").append(Arrays.toString(nodes));
        sb.append('}');
        return sb.toString();
    }
}
