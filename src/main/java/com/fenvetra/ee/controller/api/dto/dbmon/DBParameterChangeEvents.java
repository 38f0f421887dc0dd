/*
 * Groups event summaries by timestamp. The map is a TreeMap, so its keys come back in ascending
 * time order.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.EventSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@UiCodeGen
@TSCodeGen(exclude = true)
public class DBParameterChangeEvents {

    private Map<Long,List<EventSummary>> dbEvents = new TreeMap<Long,List<EventSummary>>();

    /**
     * Creates the list on a timestamp's first event and appends to it after that. Adding a at 100,
     * b at 50 and then c at 100 gives {50: [b], 100: [a, c]}.
     */
    public void addDbEvent(long timestamp, EventSummary eventSummary){
        if(!dbEvents.containsKey(timestamp)){
            dbEvents.put(timestamp,new ArrayList<EventSummary>());
        }
        dbEvents.get(timestamp).add(eventSummary); 
    }

    public Map<Long, List<EventSummary>> getDbEvents() {
        return dbEvents;
    }
}
