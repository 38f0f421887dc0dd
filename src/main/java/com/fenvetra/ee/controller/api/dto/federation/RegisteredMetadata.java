/*
 * Pairs an UnregisteredMetadataKey with the long ID it is registered under, as an immutable value
 * that the constructor sets once and two getters read back. equals, hashCode and toString all use
 * the same two fields, so instances with an equal key and the same ID act as one entry in a
 * hash-based map or set.
 */
package com.fenvetra.ee.controller.api.dto.federation;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * This represents the registration state mapping between an 'unregistered' identifier and a 'registered' ID as can be
 * found in a 'real' AD controller.
 */
@GenProto(needsList = true)
@UiCodeGen
@TSCodeGen(exclude = true)
@SuppressWarnings("serial")
public class RegisteredMetadata implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(1)
    private final UnregisteredMetadataKey unregisteredMetadataKey;

    @FieldPosition(2)
    private final long registeredId;

    public RegisteredMetadata(UnregisteredMetadataKey unregisteredMetadataKey, long registeredId)
    {
        this.unregisteredMetadataKey = unregisteredMetadataKey;
        this.registeredId = registeredId;
    }

    public UnregisteredMetadataKey getUnregisteredMetadataKey()
    {
        return unregisteredMetadataKey;
    }

    public long getRegisteredId()
    {
        return registeredId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Because exact runtime classes are compared, a subclass instance is never equal to a
        // plain RegisteredMetadata, even when its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        RegisteredMetadata that = (RegisteredMetadata)o;

        if (registeredId != that.registeredId)
            return false;
        // A null key is allowed: two null keys count as equal, but a null key against a non-null
        // key does not.
        if (unregisteredMetadataKey != null ? !unregisteredMetadataKey.equals(that.unregisteredMetadataKey) : that.unregisteredMetadataKey != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = unregisteredMetadataKey != null ? unregisteredMetadataKey.hashCode() : 0;
        // Folds the 64-bit ID into an int by XORing its high half into its low half. For example,
        // an ID of 0x100000005 with a null key gives 0 * 31 + (5 ^ 1) = 4.
        result = 31 * result + (int) (registeredId ^ (registeredId >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        return "RegisteredMetadata{" +
                "unregisteredMetadataKey=" + unregisteredMetadataKey +
                ", registeredId=" + registeredId +
                '}';
    }
}
