package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Query of a list or graph widget: which entities to list, how to sort and how many.
 */
public class ListQuery implements Serializable {

    private static final long serialVersionUID = 1L;
}
