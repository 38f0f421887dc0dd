/*
 * Holds an interceptor exploration response as two arrays, a NameValuePair array and a
 * TreeNameValuePair array. The two are set independently, either may stay null, and each is stored
 * by reference as given.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.NameValuePair;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ExplorationInterceptorResponse implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;
    
    /**
     * No toString is overridden here, so printing a response shows only the class name and
     * identity hash, not these pairs.
     */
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
