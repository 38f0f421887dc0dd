package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.dto.EventDetails;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.ObjectContentSummaryEventDetails;

import java.util.HashMap;
import java.util.Map;

public class ObjectContentSummaryEventEncoderDecoder implements IEventDataEncoder, IEventDataDecoder {

    // Constant keys used in the Map
    public static final String NUM_CLASSES_AND_INSTANCE_DETAIL_KEY = "num-of-classes-with-instance-detail";
    public static final String CLASS_NAME_KEY = "class-name";
    public static final String DETAIL_KEY = "detail";
    public static final String TOTAL_SIZE = "total-size";
    public static final String ERROR_MESSAGE = "error";

    public EventDetails decodeEventData(NameValuePair[] eventData) {
        ObjectContentSummaryEventDetails eventDetails = new ObjectContentSummaryEventDetails();
        return decodeEventDataInternal(NameValuePair.convertNameValuePairsToMap(eventData), eventDetails);
    }

    public EventDetails decodeEventData(Map<String, String> eventData) {
        ObjectContentSummaryEventDetails eventDetails = new ObjectContentSummaryEventDetails();
        return decodeEventDataInternal(eventData, eventDetails);
    }

    public Map<String, String> encodeEventData(EventDetails eventDetails) {
        Map<String, String> eventDataMap = new HashMap<>();

        ObjectContentSummaryEventDetails event = (ObjectContentSummaryEventDetails) eventDetails;

        eventDataMap.put(TOTAL_SIZE, Long.toString(event.getTotalSize()));

        NameValuePair[] classNameToInstanceCount = event.getContainedObjectCount();
        Map<String, String> classNameToInstanceCountMap = NameValuePair.convertNameValuePairsToMap(classNameToInstanceCount);

        eventDataMap.put(NUM_CLASSES_AND_INSTANCE_DETAIL_KEY, String.valueOf(classNameToInstanceCountMap.size()));
        populateMap(eventDataMap, classNameToInstanceCountMap, CLASS_NAME_KEY, DETAIL_KEY);
        eventDataMap.put(ERROR_MESSAGE, event.getErrorMessage());

        return eventDataMap;
    }

    private EventDetails decodeEventDataInternal(Map<String, String> eventMap, ObjectContentSummaryEventDetails eventDetails) {
        // Set the total size of the given object
        if (eventMap.get(TOTAL_SIZE) != null) {
            eventDetails.setTotalSize(Long.parseLong(eventMap.get(TOTAL_SIZE)));
        }

        // Set the class name to count of instances maps for all contained objects...
        int noOfClassInstanceCounts = Integer.parseInt(eventMap.get(NUM_CLASSES_AND_INSTANCE_DETAIL_KEY));
        if (noOfClassInstanceCounts > 0) {
            Map<String, String> classNameToInstanceDetailMap =
                    extractFromMap(eventMap, noOfClassInstanceCounts, CLASS_NAME_KEY, DETAIL_KEY);

            eventDetails.setContainedObjectCount(NameValuePair.convertMap(classNameToInstanceDetailMap));
        }

        // Set the error message, if any, to be sent to the controller...
        eventDetails.setErrorMessage(eventMap.get(ERROR_MESSAGE));

        return eventDetails;
    }

    // Store the contents of a Map in another Map.  For each key-value pair in the source Map, store the key in
    // the resultant Map as key.{index of the key value pair} and store the value in the resultant Map as
    // val.{index of the key value pair}
    private void populateMap(Map<String, String> eventMap, Map<String, String> map, String key, String val) {
        int index = 0;
        for (String name : map.keySet()) {
            eventMap.put(key + "." + index, name);
            eventMap.put(val + "." + index, map.get(name));
            index++;
        }
    }

    // Reverse of the above operation...results in the extraction of the Map
    // using the keys and values from a Map.
    private Map<String, String> extractFromMap(Map<String, String> eventMap, int size, String key, String val) {
        Map<String, String> vals = new HashMap<String, String>(size);
        for (int inx = 0; inx < size; inx++) {
            String name = eventMap.get(key + "." + inx);
            String value = eventMap.get(val + "." + inx);
            vals.put(name, value);
        }

        return vals;
    }
}
