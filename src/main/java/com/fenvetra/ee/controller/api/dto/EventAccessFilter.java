package com.fenvetra.ee.controller.api.dto;

import java.io.Serializable;

/**
 * Analytics access filter: the events of one event type that a role may see, narrowed by a
 * query.
 */
public class EventAccessFilter implements Serializable {

    private static final long serialVersionUID = 1L;
}
