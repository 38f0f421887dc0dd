/*
 * Names the kinds of record that analytics can index, from logs and business transactions to web,
 * mobile and synthetic session records.
 */
package com.fenvetra.ee.controller.api.dto;

public enum AnalyticsIndexType {
    LOG,
    BIZ_TXN,
    SYNTH_JOB,
    BROWSER_RECORD,
    MOBILE_SNAPSHOT,
    MOBILE_CRASH_REPORT,
    SESSION_RECORD,
    WEB_SESSION_RECORD,
    MOBILE_SESSION_RECORD,
    SYNTH_SESSION_RECORD;

}
