/*
 * Holds a thrown exception's class name, message and stack frames. All three are set only by the
 * constructor and read back through getters.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Serializable copy of a captured throwable: its class, message and stack trace.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class ADThrowable implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;

    private String className;
    private String message;
    /**
     * Stored and returned as the same array, so a caller that changes its elements changes this
     * object too.
     */
    private ADStackTraceElement[] adStackTraceElements;

    /**
     * Accepts null for any argument, since nothing here checks the values.
     */
    public ADThrowable(String className, String message, ADStackTraceElement[] adStackTraceElements)
    {
        this.className = className;
        this.message = message;
        this.adStackTraceElements = adStackTraceElements;
    }

    public String getClassName()
    {
        return className;
    }

    public String getMessage()
    {
        return message;
    }

    public ADStackTraceElement[] getAdStackTraceElements()
    {
        return adStackTraceElements;
    }
}
