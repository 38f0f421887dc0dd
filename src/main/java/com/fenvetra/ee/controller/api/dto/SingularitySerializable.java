package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;

import java.io.Serializable;

/**
 * Marker interface for DTO classes that are transferred over the wire and therefore must be fully serializable.
 */
@TSCodeGen(exclude=true)
public interface SingularitySerializable extends Serializable
{

}
