package com.fenvetra.ee.controller.api.dto;

/**
 * Summary of Hibernate query cache statistics.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class HibernateQueryStatisticSummary implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
