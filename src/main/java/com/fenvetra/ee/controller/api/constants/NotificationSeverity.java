package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Defines the severity enum for notifications.
 * <br>
 * One of:
 * <ul>
 *     <li>INFO</li>
 *     <li>WARN</li>
 *     <li>ERROR</li>
 * </ul>
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum NotificationSeverity {

    /**
     * Indicates INFO severity
     */
    INFO,

    /**
     * Indicates WARN severity
     */
    WARN,

    /**
     * Indicates ERROR severity
     */
    ERROR
}
