/*
 * Two property keys, SUB_TYPE and CREATED_ON, whose string values equal their field names, so
 * renaming one changes the key.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationDiagnosticDataMetaInfoProperties {
    public static final String SUB_TYPE = "SUB_TYPE";
    public static final String CREATED_ON = "CREATED_ON";
}
