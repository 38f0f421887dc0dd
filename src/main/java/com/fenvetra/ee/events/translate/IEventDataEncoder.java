package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.dto.EventDetails;

import java.util.Map;

/**
 * Encodes the details of an event into the flat name/value map carried by the event data.
 */
public interface IEventDataEncoder {

	Map<String, String> encodeEventData(EventDetails eventDetails);
}
