package com.fenvetra.ee.controller.api.dto.dbmon;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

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
