/*
 * Extends ADataGathererConfig with one array of method invocation gatherer configs, exposed by
 * reference through a plain getter and setter with no copy or null check.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Data gatherer that collects method invocation data (parameters, return value, invoked object) of Java methods.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class POJODataGathererConfig extends ADataGathererConfig implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;

    /**
     * May be null; callers receive and share the same array instance the setter stored.
     */
    private MethodInvocationDataGathererConfig[] methodDataGathererConfigs;

    public POJODataGathererConfig()
    {
    }

    public MethodInvocationDataGathererConfig[] getMethodDataGathererConfigs()
    {
        return methodDataGathererConfigs;
    }

    public void setMethodDataGathererConfigs(MethodInvocationDataGathererConfig[] methodDataGathererConfigs)
    {
        this.methodDataGathererConfigs = methodDataGathererConfigs;
    }
}
