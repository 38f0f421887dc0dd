package com.fenvetra.ee.agent.commonservices.eventgeneration.events;

import com.fenvetra.ee.agent.commonservices.eventgeneration.IEventGenerationService;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.clock.ClockUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Raises the agent's own events (e.g. "event limit reached"), at most one per key within
 * {@link #CAPPED_EVENT_INTERVAL_MS}.
 */
public class InternalEventGenerator {

    public static final long CAPPED_EVENT_INTERVAL_MS = 5 * 60 * 1000L;

    private final IEventGenerationService eventService;
    private final Map<String, Long> lastEventTimes = new ConcurrentHashMap<String, Long>();

    public InternalEventGenerator(IEventGenerationService eventService) {
        this.eventService = eventService;
    }

    /**
     * @return true when no event of this key was raised within the interval
     */
    public boolean lastEventTimedOut(String key) {
        Long last = lastEventTimes.get(key);
        return last == null || ClockUtils.getCurrentTime() - last >= CAPPED_EVENT_INTERVAL_MS;
    }

    /**
     * Raises an agent event with the message, unless one of this key was raised within the interval.
     */
    public void throwCappedInternalEvent(String key, String message, Map<String, String> details) {
        long now = ClockUtils.getCurrentTime();
        if (!lastEventTimedOut(key)) {
            return;
        }
        lastEventTimes.put(key, now);
        Map<String, String> eventDetails = new HashMap<String, String>();
        if (details != null) {
            eventDetails.putAll(details);
        }
        eventService.addApplicationEventIgnoreLimits(
                new AgentEventData(now, NotificationSeverity.WARN, EventType.AGENT_EVENT, eventDetails, message));
    }
}
