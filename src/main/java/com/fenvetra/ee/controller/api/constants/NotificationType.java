/*
 * Three constants naming notification channels: SMS, email and custom.
 */
package com.fenvetra.ee.controller.api.constants;

public enum NotificationType {

    SMS,EMAIL,CUSTOM

}
