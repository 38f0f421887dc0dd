/*
 * Four Oracle database metric paths, rooted at DB rather than at Hardware Resources.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Some Oracle Hardware Metrics made available to the TypeScript code.
 */
@UiCodeGen
@TypeScriptConstantClass
public class OracleBasicHardwareMetrics {

    /**
     * The network paths live under Server Statistic and the disk paths under Performance, and only
     * the disk leaves name a per-second rate in the path text itself.
     */
    public static final String NETWORK_INCOMING_BYTES_PER_SEC = "DB|Server Statistic|bytes received via SQL*Net from client";
    public static final String NETWORK_OUTGOING_BYTES_PER_SEC = "DB|Server Statistic|bytes sent via SQL*Net to client";
    public static final String DISKS_READS_BYTES_PER_SEC = "DB|Performance|Physical Read Total Bytes Per Sec";
    public static final String DISKS_WRITES_BYTES_PER_SEC = "DB|Performance|Physical Write Total Bytes Per Sec";
}
