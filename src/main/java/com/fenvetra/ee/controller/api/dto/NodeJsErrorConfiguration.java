/*
 * ErrorConfiguration subclass that adds no fields or behaviour of its own apart from a factory
 * method.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude=true)
public class NodeJsErrorConfiguration extends ErrorConfiguration implements SingularitySerializable {


    private static final long serialVersionUID = 1L;
    

    /**
     * Returns a fresh instance on every call, so callers may change it without affecting others;
     * its values are whatever the constructors set.
     */
    public static NodeJsErrorConfiguration getDefaultValue() {
        NodeJsErrorConfiguration nodeJsErrorConfiguration=new NodeJsErrorConfiguration();

        return nodeJsErrorConfiguration;
    }

}
