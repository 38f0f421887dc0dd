package com.fenvetra.ee.controller.api.dto;

/**
 * Statistics of one Hibernate query.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class HibernateQueryStatistics implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
