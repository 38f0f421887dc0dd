package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.objectree;

import java.io.Serializable;

/**
 * One node of a database object tree: its name and type, its parent, and whether it has
 * children to load.
 */
public class DBObjectsTreeNode implements Serializable {

    private static final long serialVersionUID = 1L;
}
