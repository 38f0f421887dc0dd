package com.fenvetra.ee.controller.api.dto.jmx;

import java.io.Serializable;

/**
 * One attribute of a live MBean: its name, type, value and whether it can be written.
 */
public class MBeanAttribute implements Serializable {

    private static final long serialVersionUID = 1L;
}
