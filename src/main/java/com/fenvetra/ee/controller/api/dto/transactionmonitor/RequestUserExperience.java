package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum RequestUserExperience
{
    NORMAL,             //all OK
    SLOW,              //slow request
    VERY_SLOW,         //very slow request
    ERROR,             //request that resulted in an error
    STALL,             //request that stalled
    BUSINESS_ERROR
}
