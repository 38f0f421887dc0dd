/*
 * Lists bucket-level statistics, each with a fixed integer id. That id is the key in
 * BucketStatMeasurement's value map and the argument valueOf(int) resolves.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.HashMap;
import java.util.Map;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public enum BucketStatType {

    //---------------------------------------------------------------------
    // Couchbase Bucket Stats
    //---------------------------------------------------------------------

    //disk size
    COUCH_TOTAL_DISK_SIZE(1),

    // bucket ratios
    HIT_RATIO(4),

    // I/O per Bucket
    BYTES_READ(5),
    BYTES_WRITTEN(6),

    // commands
    CMD_GET(7),
    CMD_SET(8),

    OPS(16),
    ;

    private static Map<Integer, BucketStatType> idToStatType;

    static {
        // Runs after every constant has been built, so values() is complete. A repeated id throws
        // during class initialization, which the first user of the enum sees as an
        // ExceptionInInitializerError.
        idToStatType = new HashMap<Integer, BucketStatType>();
        for (BucketStatType statType : BucketStatType.values()) {
            statType.dbType();
            Integer id = statType.id();
            if (idToStatType.containsKey(id)) {
                throw new IllegalArgumentException("There are multiple BucketStatTypes with the same ID. Both " + idToStatType.get(id) + " and " + statType + " have an ID of " + id +".");
            }

            idToStatType.put(id, statType);
        }
    }

    /**
     * Reverse lookup from a stored id. The ids are not contiguous (1, 4 to 8 and 16), so an unused
     * id such as 2 returns null.
     */
    public static BucketStatType valueOf(int id) {
        return idToStatType.get(id);
    }

    private int id;
    private DBServerType dbType;

    BucketStatType(int id) {
        this.id = id;
        // Every constant gets COUCHBASE, because the constructor takes no server type.
        this.dbType = DBServerType.COUCHBASE;
    }

     /**
      * @return the type of DB server these server stats are associated with
      */
     public DBServerType dbType() {
         return dbType;
     }

     public int id() {
         return id;
     }

     public static BucketStatType[] bucketStatTypesForServerType(DBServerType dbType) {

         // Returns all constants for COUCHBASE, and null rather than an empty array for any other
         // type or for null.
         if (dbType == DBServerType.COUCHBASE) {
             return values();
         }

         return null;
     }
}
