/*
 * Adds six metric notifications to the base sender's methods: registration succeeded or failed,
 * invalid metric names, a timeslice that was dropped, and metric sends that succeeded or failed.
 */
package com.fenvetra.ee.agent.debug;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsForTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.debug.spi.IAgentDebugEventSenderBase;

import java.util.List;
import java.util.Set;

/**
 * Sender of agent debug events about metric registration and metric sending.
 *
 */
public interface IAgentDebugEventSender extends IAgentDebugEventSenderBase
{

    /**
     * Paired with sendMetricRegistrationEvent, which takes the metrics that registered instead of
     * those that failed.
     */
    void sendMetricRegistrationFailedEvent(
        List<AgentRawMetricData> unregisteredMetrics);


    /**
     * Invalid metrics are passed as a set of names.
     */
    void sendInvalidMetricsEvent(Set<String> invalidMetrics);


    void sendMetricRegistrationEvent(List<AgentRawMetricData> registeredMetrics);


    void sendMetricDebugEventDropped(MetricsForTimeslice removed);


    void sendMetricSendFailureEvent(MetricsForTimeslice metrics);


    void sendMetricSendEvent(MetricsForTimeslice metrics);

}
