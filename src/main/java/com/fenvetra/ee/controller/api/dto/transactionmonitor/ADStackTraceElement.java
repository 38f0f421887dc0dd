/*
 * Holds one stack frame as four fields set only by the constructor. There are no setters, so an
 * instance never changes, and equals and hashCode read the same four fields.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.EqualsUtil;

/**
 * Serializable copy of one {@link StackTraceElement} of a captured throwable.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class ADStackTraceElement implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;

    private String className;
    private String methodName;
    private String fileName;
    /**
     * An int, compared and hashed by its value.
     */
    private int lineNumber;

    public ADStackTraceElement(String className, String methodName, String fileName, int lineNumber)
    {
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.lineNumber = lineNumber;
    }

    public String getClassName()
    {
        return className;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public String getFileName()
    {
        return fileName;
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(o instanceof ADStackTraceElement))
        {
            return false;
        }
        ADStackTraceElement other = (ADStackTraceElement) o;
        // The cheap int comparison runs first, so frames on different lines skip the three string
        // comparisons.
        return lineNumber == other.lineNumber && EqualsUtil.safeCompareStrings(className, other.className)
                && EqualsUtil.safeCompareStrings(methodName, other.methodName)
                && EqualsUtil.safeCompareStrings(fileName, other.fileName);
    }

    @Override
    public int hashCode()
    {
        // Each null field adds 0. For example, with all three strings null and lineNumber 7, the
        // result stays 0 through three steps and then becomes 31 * 0 + 7 = 7.
        int result = className != null ? className.hashCode() : 0;
        result = 31 * result + (methodName != null ? methodName.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + lineNumber;
        return result;
    }
}
