/*
 * Three permission constants with no fields or methods of their own.
 */
package com.fenvetra.ee.controller.api.dto.analytics.apikey;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude=true)
public enum KeyPermission
{
    QUERY,
    PUBLISH,
    MANAGE_SCHEMA
}
