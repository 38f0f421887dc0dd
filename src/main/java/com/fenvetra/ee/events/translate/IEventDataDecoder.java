package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.dto.EventDetails;
import com.fenvetra.ee.controller.api.dto.NameValuePair;

import java.util.Map;

/**
 * Decodes the flat name/value form of an event back into its event details.
 */
public interface IEventDataDecoder {

	EventDetails decodeEventData(NameValuePair[] eventData);

	EventDetails decodeEventData(Map<String, String> eventData);
}
