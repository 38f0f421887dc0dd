package com.fenvetra.ee.controller.api.dto;

/**
 * Hibernate second-level cache statistics of a region.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class SecondLevelCacheStatistics implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
