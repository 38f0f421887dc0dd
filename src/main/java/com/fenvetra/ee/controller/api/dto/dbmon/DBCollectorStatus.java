package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DBCollectorStatus {
    
    // Monitoring is disabled
    DISABLED,
    
    // Actively collecting data
    COLLECTING_DATA,
    
    // Status not realized
    UNKNOWN,
    
    // An error occurred
    ERROR;

    public static boolean isLesserPresedence(DBCollectorStatus s1, DBCollectorStatus s2) {
        return s1.ordinal() < s2.ordinal();
    }
}
