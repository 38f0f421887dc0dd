/*
 * Carries overflow details as dropped transactions, held either as an array for bean access or as
 * a map given to the map constructor. toMap turns the map's values into name-to-string entries and
 * never reads the array. The constructor that runs decides the starting state: the no-argument one
 * gives an empty array and no map, while the map one leaves the array null.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.HashMap;
import java.util.Map;

@UiCodeGen
@TSCodeGen(exclude = true)
public class BTOverflowEventDetails extends EventDetails {

    public BTOverflowEventDetails() {
        super();

        droppedTransactions = new DroppedTransaction[0];
    }

    public Map<String, DroppedTransaction> getRawMap() {
        return rawMap;
    }

    public void setRawMap(Map<String, DroppedTransaction> value) {
        this.rawMap = value;
    }

    public DroppedTransaction[] getDroppedTransactions() {
        return droppedTransactions;
    }

    public void setDroppedTransactions(DroppedTransaction[] values) {
         this.droppedTransactions = values;
    }

    public void setOverheadCaptureLimitReached(int value) {
        this.overheadCaptureLimitReached = value;
    }

    public int getOverheadCaptureLimitReached() {
        return this.overheadCaptureLimitReached;
    }

     public static final String OVERFLOW_LIMIT_REACHED_BT_NAME = "Overflow Limit Reached";


    private int overheadCaptureLimitReached; // flag to denote if the overhead capture limits are reached
    private DroppedTransaction[] droppedTransactions = null;

    /**
     * Being transient, it is skipped by Java serialization, so it reads null afterwards and toMap
     * then returns an empty map.
     */
    private transient Map<String, DroppedTransaction> rawMap = null;

    public BTOverflowEventDetails(Map<String, DroppedTransaction> map) {
        super();

        rawMap = map;
    }


    @Override
    public Map<String, String> toMap() {

        Map<String, String> details = new HashMap<String, String>();
        if (rawMap != null) {
            // Keys come from each entry's getName, not from the map key, so two entries with the
            // same name leave only one of their strings.
            for (DroppedTransaction droppedBT : rawMap.values()) {
                details.put(droppedBT.getName(), droppedBT.valueToString());
            }
        }
        return details;
    }

}
