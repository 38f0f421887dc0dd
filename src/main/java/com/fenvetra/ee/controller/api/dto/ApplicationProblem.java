package com.fenvetra.ee.controller.api.dto;

/**
 * One problem (error/exception) row for an application/entity.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ApplicationProblem implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
