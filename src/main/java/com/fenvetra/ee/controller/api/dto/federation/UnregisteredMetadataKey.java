package com.fenvetra.ee.controller.api.dto.federation;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(needsList = true)
@UiCodeGen
@TSCodeGen(exclude = true)
@SuppressWarnings("serial")
public class UnregisteredMetadataKey implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * This is the account that the metadata in question belongs to.
     * It is the key of the account elsewhere in the deployment.
     * It is included so that we can create the appropriate account in this deployment if needed.
     */
    @FieldPosition(1)
    private final String accountKey;

    /**
     * This is the identifier that the object in question has in this deployment.
     * (as opposed to it's identifier in the originating deployment)
     */
    @FieldPosition(2)
    private final String id;

    @FieldPosition(3)
    private final EntityType entityType;

    public UnregisteredMetadataKey(String accountKey, String id, EntityType entityType)
    {
        this.accountKey = accountKey;
        this.id = id;
        this.entityType = entityType;
    }

    public String getAccountKey()
    {
        return accountKey;
    }

    public String getId()
    {
        return id;
    }

    public EntityType getEntityType()
    {
        return entityType;
    }

    @Override
    public String toString()
    {
        return "UnregisteredMetadataKey{" +
                "accountKey='" + accountKey + '\'' +
                ", id='" + id + '\'' +
                ", entityType=" + entityType +
                '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof UnregisteredMetadataKey)) return false;

        UnregisteredMetadataKey that = (UnregisteredMetadataKey)o;

        if (!accountKey.equals(that.accountKey))
            return false;
        if (!id.equals(that.id))
            return false;
        if (entityType != that.entityType)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = accountKey.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + entityType.hashCode();
        return result;
    }
}
