package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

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
