package com.fenvetra.ee.controller.api.dto.ui;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * EUM breakdown identifier (browser/device/carrier/OS/version/country); the name keeps the spelling used by the service interface.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMIdentifer implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
