package com.fenvetra.ee.controller.api.dto.dbmon;

import java.io.Serializable;

/**
 * Metadata (name and value) reported for a monitored database server.
 */
public class MetaDataProperty implements Serializable {

    private static final long serialVersionUID = 1L;
}
