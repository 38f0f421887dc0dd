/*
 * Int codes for the ways a POJO split can be made, such as by parameter, instance, class name,
 * thread or method name. They are plain int constants, not an enum.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class POJOSplitOperation {
    /**
     * The codes run from 0 through 9 with no gaps; nothing here checks that an int field actually
     * holds one of them.
     */
    public static final int NONE = 0;
    public static final int PARAM = 1;
    public static final int INSTANCE = 2;
    public static final int CLASS_NAME = 3;
    public static final int SIMPLE_CLASS_NAME = 4;
    public static final int THREAD_ID = 5;
    public static final int THREAD_NAME = 6;
    public static final int METHOD_NAME = 7;
    public static final int SIMPLE_CLASS_NAME_METHOD_NAME = 8;
    public static final int CLASS_NAME_METHOD_NAME = 9;
}
