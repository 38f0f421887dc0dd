package com.fenvetra.ee.controller.api.dto.jmx;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One operation of a live MBean: its name, parameter types and return type.
 */
public class MBeanOperation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String description;
    private String[] parameterTypes;
    private String[] parameterNames;
    private String returnType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String[] getParameterTypes() {
        return parameterTypes;
    }

    public void setParameterTypes(String[] parameterTypes) {
        this.parameterTypes = parameterTypes;
    }

    public String[] getParameterNames() {
        return parameterNames;
    }

    public void setParameterNames(String[] parameterNames) {
        this.parameterNames = parameterNames;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    @Override
    public String toString() {
        return "MBeanOperation{" + "name=" + name + ", " + "description=" + description + ", " + "parameterTypes=" + Arrays.toString(parameterTypes) + ", " + "parameterNames=" + Arrays.toString(parameterNames) + ", " + "returnType=" + returnType + "}";
    }
}
