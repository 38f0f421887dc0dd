package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon;

/**
 * Kinds of database objects whose details a live database operation can show.
 */
public enum DBObjectType {
}
