/*
 * Abstract base for persistent DTOs, whose identity is an id plus a version; equals and hashCode
 * both compare exactly these two fields. Static helpers pull ids out of arrays or collections,
 * find an object by id, and build hash codes, while copying goes through PersistentObjectHelper.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@GenProto(protoFile = "DtoBase.proto")
@UiCodeGen
public abstract class APersistentObject
        implements SingularitySerializable
{

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private long id;

    @FieldPosition(3)
    private int version;

    /**
     * @return id
     */
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
        // resetting the id also resets the version
        if (id == 0)
        {
            setVersion(0);
        }
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    /**
     * A null varargs array yields an empty array; otherwise the array is wrapped as a list and
     * handed to the collection overload.
     */
    public static long[] getIds(APersistentObject... objects)
    {
        if (objects == null)
        {
            return new long[0];
        }

        return getIds(CollectionHelper.<APersistentObject>asList(objects));
    }

    public static long[] getIds(Collection<? extends APersistentObject> objects)
    {
        if (objects == null)
        {
            return new long[0];
        }

        // The result length comes from PersistentObjectHelper.size, and ids are written in the
        // collection's iteration order.
        long[] ids = new long[PersistentObjectHelper.size(objects)];
        int i = 0;
        for(APersistentObject obj : objects)
        {        
            ids[i++] = obj.getId();
        }
        return ids;
    }

    /**
     * Linear scan returning the first object whose id matches, or null if none matches; with id 0
     * it finds the first object whose id is 0.
     */
    public static <T extends APersistentObject> T getObject(long id, T... objects)
    {
        if (objects == null)
        {
            return null;
        }

        for (T obj : objects)
        {
            if (obj.getId() == id)
            {
                return obj;
            }
        }
        return null;
    }

    /**
     * Starts at 17 and folds each non-null argument as 37 * result + hashCode, with int overflow
     * wrapping; for example, (5L, 2) gives 37*17+5 = 634, then 37*634+2 = 23460. Null arguments
     * are skipped, so (null, x) hashes the same as (x).
     */
    public static int calculateHashCode(Object... hashCodeArgs)
    {
        int result = 17;
        for(Object hashCodeArg : hashCodeArgs)
        {
            if (hashCodeArg != null)
            {
                result = 37 * result + hashCodeArg.hashCode();
            }
        }
        return result;
    }

    public static Set<Long> getIdSet(Collection<APersistentObject> objects)
    {
        // Collecting into a HashSet collapses duplicate ids and keeps no order.
        Set<Long> ids = new HashSet<Long>(objects.size());
        for(APersistentObject obj : objects)
        {
            ids.add(obj.getId());
        }

        return ids;
    }

    public static Set<Long> getIdSet(APersistentObject... objects)
    {
        Set<Long> ids = new HashSet<Long>(objects.length);
        for (APersistentObject object : objects)
        {
            ids.add(object.getId());
        }

        return ids;
    }

    public static List<Long> getIdList(APersistentObject... objects)
    {
        // Unlike getIdSet, the list keeps the argument order and any duplicate ids.
        List<Long> ids = new ArrayList<Long>(objects.length);
        for(int i=0; i<objects.length; i++)
        {
            ids.add(objects[i].getId());
        }

        return ids;
    }

    protected  static <T extends APersistentObject> T[] getCopies(Class<T> clazz, T... objects)
    {
        return PersistentObjectHelper.getObjectCopies(clazz, objects);
    }

    public APersistentObject copy()
    {
        return PersistentObjectHelper.copyPersistentObject();
    }

    public TransactionFlowItemIdentifier constructTransactionFlowItemIdentifier()
    {
        // This base implementation always throws, with the runtime class's simple name in the
        // message.
        throw new IllegalArgumentException("Invalid type " + ReflectionUtilityCommon.getClassSimpleName(getClass()) + " specified to get flow item identifier");
    }

    @Override
    public String toString()
    {
        return String.format("id=%s , version=%d", id, version);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any APersistentObject subclass passes this check, so objects of different subclasses
        // with the same id and version are equal.
        if (!(obj instanceof APersistentObject))
        {
            return false;
        }

        APersistentObject persist = (APersistentObject) obj;
        return (id == persist.id && version == persist.version);
    }

    /**
     * @return a hash code based on id and version, consistent with equals
     */
    @Override
    public int hashCode()
    {
        // id and version are autoboxed to Long and Integer, whose hash codes feed
        // calculateHashCode.
        return calculateHashCode(id, version);
    }
}
