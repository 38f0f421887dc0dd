/*
 * Identifies an entity by its type and numeric id, with hashing built on that pair and a custom
 * serialized form that writes only those two values. The transient prettyToString, when set,
 * replaces the default toString text. It takes no part in equality, hashing or serialization.
 * convertEntityDefinitionsToMap groups an array of definitions into a map from type to a set of
 * ids.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Identifies an entity by its type and id.
 *
 * Equality for this class is defined as having the same entityType and entityId.
 */
@GenProto(protoFile = "DtoBase.proto")
@UiCodeGen
public class EntityDefinition extends APersistentObject implements SingularitySerializable, IEntityDefinition{

	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;

	@FieldPosition( 2 )
	private EntityType entityType;

    @FieldPosition( 3 )
    private long entityId;
    
    /**
     * Not written by writeObject, so after deserialization it is null and toString falls back to
     * the "Type:…, id:…" form.
     */
    @IgnoreProtoGen
    private transient String prettyToString;

    /**
     * Shared zero-length array; since it has no elements, sharing it between callers cannot leak
     * changes.
     */
    @IgnoreProtoGen
    public static final EntityDefinition[] EMPTY_ARRAY = new EntityDefinition[0];

    public EntityDefinition() {
    }

    public EntityDefinition( EntityType entityType, long entityId ) {
        setEntityType( entityType );
        setEntityId( entityId );
    }

    /**
     * entityId keeps its default of 0.
     */
    public EntityDefinition( EntityType entityType ) {
    	this.entityType = entityType;
    }

    @Override
    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType( EntityType entityType ) {
        this.entityType = entityType;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId( long entityId ) {
        this.entityId = entityId;
    }

    public String getPrettyToString() {
        return prettyToString;
    }

    public void setPrettyToString( String prettyToString ) {
        this.prettyToString = prettyToString;
    }

    /**
     * A null array yields an empty map, while a null element throws NullPointerException. Equal
     * ids collapse within a set, so [(A,1),(A,1),(B,2)] gives {A:{1}, B:{2}}; a null type becomes
     * a null key.
     */
    public static Map< EntityType, Set< Long >> convertEntityDefinitionsToMap( EntityDefinition[] entityDefinitions ) {
        Map< EntityType, Set< Long > > entityType2Ids = new HashMap< EntityType, Set<Long> >();
        if ( entityDefinitions != null ) {
            Set<Long> idSet;
            for( EntityDefinition entityDefinition : entityDefinitions ) {
                idSet = entityType2Ids.get( entityDefinition.getEntityType() );
                if ( idSet == null ) {
                    idSet = new HashSet< Long >();
                    entityType2Ids.put( entityDefinition.getEntityType(), idSet );
                }
                idSet.add( entityDefinition.getEntityId() );
            }
        }
        return entityType2Ids;
    }

    /**
     * Any EntityDefinition, including a subclass, is compared by id and null-safe type. Any other
     * IEntityDefinition implementation throws IllegalArgumentException instead of returning false.
     */
    public boolean equals( Object obj ) {
        if (obj == this) return true;
        if (obj instanceof EntityDefinition) {
            EntityDefinition compareTo = (EntityDefinition) obj;
            return (getEntityId() == compareTo.getEntityId() && (
                            getEntityType() == null ?
                                    compareTo.getEntityType() == null :
                                    getEntityType().equals( compareTo.getEntityType() )));
        } else if (obj instanceof IEntityDefinition) {
            throw new IllegalArgumentException( "Should be calling equalsValue instead" );
        }
        return false;
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR of its halves, then mixes in the type ordinal. For a
     * null type and id 5: 37*17+5 = 634, then 37*634+0 = 23458.
     */
    public static int calculateHashCode( EntityType type, long entityId ) {
        int result = 17;
        result = 37 * result + ( int )( entityId ^ ( entityId >>> 32) );
        result = 37 * result + ( type == null ? 0: EnumHelper.getOrdinal( type ) );
        return result;
    }

    /**
     * Uses the same two values as equals, so equal definitions always hash alike.
     */
    public int hashCode() {
        return calculateHashCode( getEntityType(), getEntityId() );
    }

    public String toString() {
        if ( prettyToString != null ) {
            return prettyToString;
        }
        return "Type:" + entityType + ", id:" + entityId;
    }
    
    /**
     * The stream holds the type object and then the id as a long; readObject must read them in
     * this same order.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.writeObject(entityType);
		oos.writeLong(entityId);
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,
			IOException {
		try {
			entityType = (EntityType) ois.readObject();
		} catch (InvalidObjectException e) {
			// an entity type that is not known here cannot be read; it is treated
			// as the entityType being NULL
			entityType = null;
		}
		// Read even when the type could not be, which keeps the stream position correct.
		entityId = ois.readLong();
	}



}
