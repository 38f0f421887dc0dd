/*
 * Host operating system kinds for a monitored database. Only RDS changes the hardware monitoring
 * type chosen.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DBHostOS {


    WINDOWS,
    LINUX,
    SOLARIS,
    AIX,
    NETAPP,
    RDS;


 }
