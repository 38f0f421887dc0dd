package com.fenvetra.ee.controller.api.exceptions;

/**
 * The caller lacks a permission that the operation needs.
 */
public class PermissionException extends ServerException
{
    private static final long serialVersionUID = 1L;
}
