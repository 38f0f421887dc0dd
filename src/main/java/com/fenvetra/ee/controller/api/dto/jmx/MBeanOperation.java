package com.fenvetra.ee.controller.api.dto.jmx;

import java.io.Serializable;

/**
 * One operation of a live MBean: its name, parameter types and return type.
 */
public class MBeanOperation implements Serializable {

    private static final long serialVersionUID = 1L;
}
