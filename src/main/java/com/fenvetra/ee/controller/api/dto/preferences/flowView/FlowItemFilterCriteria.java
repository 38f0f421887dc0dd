package com.fenvetra.ee.controller.api.dto.preferences.flowView;

import java.io.Serializable;

/**
 * Numeric filter of flow-map items: an item passes when its value compares with value by
 * operator; the filter counts only when enabled.
 */
public class FlowItemFilterCriteria implements Serializable {

    private static final long serialVersionUID = 1L;
}
