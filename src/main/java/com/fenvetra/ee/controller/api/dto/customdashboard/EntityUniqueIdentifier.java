package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Identifies an entity across applications by names, for entities a health rule or dashboard
 * refers to but that could not be found.
 */
public class EntityUniqueIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;
}
