/*
 * Fills an EventGenerationService past its limits and flushes it once, then checks what an
 * always-ready subscriber that accepts everything receives. It expects BT events capped per BT,
 * the single machine event, application events cut off at the node's limit plus one limit event,
 * and a timeslice end on a whole minute.
 */
package com.fenvetra.ee.agent.commonservices.eventgeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.commonservices.eventgeneration.events.EventsForTimeslice;
import com.fenvetra.ee.agent.commonservices.eventgeneration.events.IEventSubscriber;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.ControllerTimeSkewHandler;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManager;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManagerTest;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.events.BTEventData;
import com.fenvetra.ee.events.MachineEventData;
import com.fenvetra.ee.util.logging.NoOpLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class EventGenerationServiceTest {

    @Test
    public void collectsEventsWithinItsLimitsAndPublishesTheTimesliceToItsSubscriber() {
        AgentSchedulerManagerTest.initSchedulers();
        EventGenerationService service = new EventGenerationService(new NoOpLogger(), 600000,
                AgentSchedulerManager.getAgentGlobalScheduler(),
                new ControllerTimeSkewHandler(new NoOpLogger(), "127.0.0.1", 1, "1", null, true));
        final List<EventsForTimeslice> published = new ArrayList<EventsForTimeslice>();
        service.setEventSubscriber(new IEventSubscriber() {
            public boolean publish(EventsForTimeslice events) {
                published.add(events);
                return true;
            }

            public boolean isReady() {
                return true;
            }
        });

        // All 25 events are for BT 7, and only 21 of them are expected to be kept.
        for (int i = 0; i < 25; i++) {
            service.addBTEvent(7, new BTEventData());
        }
        service.addMachineEvent(new MachineEventData());
        for (int i = 0; i < 120; i++) {
            service.addApplicationEvent(new AgentEventData(System.currentTimeMillis(), NotificationSeverity.INFO,
                    EventType.AGENT_EVENT, new HashMap<String, String>(), "event " + i));
        }
        // The node's limit must already be reached once all 145 events have been added.
        assertTrue(service.isEventQueueLimitReached());
        // The flush publishes synchronously: the assertions right below read the result without
        // waiting.
        service.flush();

        assertEquals(1, published.size());
        EventsForTimeslice events = published.get(0);
        assertEquals(21, events.getBtEvents().size());          // at most 20 (+1) per BT
        assertEquals(1, events.getMachineEvents().size());
        // the node's limit of 100 (+1) events, then one "limit reached" event
        assertEquals(101 - 22 + 1, events.getApplicationEvents().size());
        // The end timestamp is a multiple of 60000 ms, that is, it falls on a whole minute.
        assertEquals(0, events.getTimesliceEndTimestamp().getTime() % 60000);
    }
}
