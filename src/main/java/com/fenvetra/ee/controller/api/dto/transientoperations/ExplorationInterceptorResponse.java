package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.NameValuePair;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ExplorationInterceptorResponse implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;
    
    private NameValuePair[] nameValuePairs;
    private TreeNameValuePair[] treeNameValuePairs;

    public NameValuePair[] getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(NameValuePair[] nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    public TreeNameValuePair[] getTreeNameValuePairs() {
        return treeNameValuePairs;
    }

    public void setTreeNameValuePairs(TreeNameValuePair[] TreeNameValuePairs) {
        this.treeNameValuePairs = TreeNameValuePairs;
    }
}
