/*
 * Round-trips PolicyEventDetails through PolicyEventsEncoderDecoder and checks each scalar field
 * and the triggered conditions. It uses the condition builder and comparison shared with
 * EventEncoderDecoderTest.
 */
package com.fenvetra.ee.events.translate;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.PolicyEventDetails;
import org.junit.Test;

import static com.fenvetra.ee.events.translate.EventEncoderDecoderTest.assertSameConditions;
import static com.fenvetra.ee.events.translate.EventEncoderDecoderTest.conditions;
import static org.junit.Assert.assertEquals;

/**
 * Policy event details to the flat string map and back.
 */
public class PolicyEventsEncoderDecoderTest {

    @Test
    public void policy() {
        PolicyEventsEncoderDecoder coder = new PolicyEventsEncoderDecoder();
        // The details start from an empty pair array, and every checked field is set afterwards.
        PolicyEventDetails details = new PolicyEventDetails(new NameValuePair[0]);
        details.setPolicyName("policy");
        details.setIncidentId(99);
        // The start and end times are distinct, so a start and end swapped in the encoding would
        // fail the assertions.
        details.setEvaluationStartTime(1000);
        details.setEvaluationEndTime(2000);
        details.setSummary("summary");
        details.setDescription("description");
        details.setConditions(conditions());

        PolicyEventDetails back = (PolicyEventDetails) coder.decodeEventData(coder.encodeEventData(details));

        assertEquals("policy", back.getPolicyName());
        assertEquals(99, back.getIncidentId());
        assertEquals(1000, back.getEvaluationStartTime());
        assertEquals(2000, back.getEvaluationEndTime());
        assertEquals("summary", back.getSummary());
        assertEquals("description", back.getDescription());
        assertSameConditions(details.getConditions(), back.getConditions());
    }
}
