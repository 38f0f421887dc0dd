/*
 * Describes one instrumentation change requested on a class and method. operationType is a plain
 * String, with the three constants below supplying the values add, remove and exit. shouldPause
 * and isExtends carry extra boolean options, both false by default.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class InstrumentationOperation implements ITransientOperationParameters {
    private static final long serialVersionUID = 1L;

    private String className;
    private String methodName;
    private String operationType;
    private boolean shouldPause;

    /**
     * The accessors are named isIsExtends and setIsExtends, so JavaBeans introspection derives the
     * property name isExtends from them.
     */
    private boolean isExtends;

    /**
     * operationType is unchecked, so nothing in this class limits it to these three values; since
     * they are String constants, compare against them with equals rather than ==.
     */
    public final static String REMOVE_INTERCEPTOR = "remove";
    public final static String APPLY_INTERCEPTOR = "add";
    public final static String EXIT_INTERCEPTOR = "exit";


    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public boolean isIsExtends() {
        return isExtends;
    }

    public void setIsExtends(boolean isExtends) {
        this.isExtends = isExtends;
    }
    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public boolean isShouldPause() {
        return shouldPause;
    }

    public void setShouldPause(boolean shouldPause) {
        this.shouldPause = shouldPause;
    }
}
