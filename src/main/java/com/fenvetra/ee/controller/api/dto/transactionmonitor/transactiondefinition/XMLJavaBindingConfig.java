package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

/**
 * Bean representing XML configuration for retrieving a value from the top level of a Java bean.
 *
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class XMLJavaBindingConfig implements SingularitySerializable{

     /**
     * For serialization.
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
 
    /**
     * Name of the generated class used in unmarshalling
     */
    @FieldPosition(2)
    private String bindingClassName;

    /**
     * The chained method to be invoked up on instantiation of the binding class,
     * in order to extract a value for instrumentation to begin the snapshot on
     */
    @FieldPosition(3)
    private String[] chainedGetter;

    public XMLJavaBindingConfig() {
    }

    public XMLJavaBindingConfig(String bindingClassName, String[] chainedGetter) {
        this.bindingClassName = bindingClassName;
        this.chainedGetter = chainedGetter;
    }

    public String getBindingClassName() {
        return bindingClassName;
    }

    public void setBindingClassName(String bindingClassName) {
        this.bindingClassName = bindingClassName;
    }

    public String[] getChainedGetter() {
        return chainedGetter;
    }

    public void setChainedGetter(String[] chainedGetter) {
        this.chainedGetter = chainedGetter;
    }

    @Override
    public String toString() {
        return "XML Java Binding Config "
                + "Class Name[" + bindingClassName + "] "
                + "Chained Getter [" + CollectionHelper.arrayToString(chainedGetter)
                + "]";
    }
}
