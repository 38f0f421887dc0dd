package com.fenvetra.ee.controller.api.dto;

/**
 * Node meta-info key/values.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class NodeMetaInfo implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
