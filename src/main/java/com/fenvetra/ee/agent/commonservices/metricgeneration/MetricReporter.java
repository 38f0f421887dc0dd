/*
 * Buffers aggregated timeslices in a concurrent queue and, on each run, drains them in arrival
 * order to the service's subscriber. collectMetrics appends a timeslice and trims the oldest ones
 * past the configured length. run looks at the head, gets ids for its new metrics through the
 * service, publishes it, and only then removes it. The queue is the reporter's only mutable state
 * and is shared between these two methods. Each drop, send, send failure, registration and
 * registration failure is also passed to the debug event sender.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.IMetricSubscriber;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricRegistrationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricSendException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsForTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.RawMetrics;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.debug.AgentDebugEventSenderProxy;
import com.fenvetra.ee.agent.debug.IAgentDebugEventSender;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.ILogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps the aggregated timeslices until they are sent, and on each run registers the metrics new to the
 * controller and hands the timeslices, oldest first, to the service's subscriber. A timeslice that cannot be sent
 * stays queued for the next run; beyond the service's maximum queue length the oldest are dropped.
 */
public class MetricReporter implements IAgentRunnable {

    private final MetricGenerationService mgs;
    private final AgentType agentType;
    /**
     * A concurrent queue lets collectMetrics add entries while run is draining.
     */
    private final ConcurrentLinkedQueue<MetricsForTimeslice> queue = new ConcurrentLinkedQueue<MetricsForTimeslice>();

    public MetricReporter(MetricGenerationService mgs, AgentType agentType) {
        this.mgs = mgs;
        this.agentType = agentType;
    }

    public void clearQueue() {
        queue.clear();
    }

    public void collectMetrics(MetricsForTimeslice metrics) {
        queue.offer(metrics);
        // A configured length of zero or less still keeps the newest timeslice; with a maximum of
        // 3, offering a fourth polls and drops one, the oldest.
        int max = Math.max(1, mgs.getMaxPublishQueueLength());
        while (queue.size() > max) {
            MetricsForTimeslice removed = queue.poll();
            // size() and poll() are separate steps, so run may have emptied the queue in between;
            // stop trimming rather than loop on an empty queue.
            if (removed == null) {
                break;
            }
            mgs.getLogger().warn("Metric publish queue is full [" + max + "]; dropping metrics of timeslice ["
                    + removed.getTimestamp() + "]");
            debugSender().sendMetricDebugEventDropped(removed);
        }
    }

    public void run() {
        ILogger logger = mgs.getLogger();
        try {
            // Returning here leaves every queued timeslice in place; only the length cap in
            // collectMetrics still removes entries.
            if (!mgs.isMetricDataRequest()) {
                logger.trace("Metric data requests are switched off");
                return;
            }
            IMetricSubscriber subscriber = mgs.getSubscriber();
            if (subscriber == null || !subscriber.isInitialized()) {
                logger.debug("Metric subscriber is not ready; " + queue.size() + " timeslices waiting");
                return;
            }
            MetricsForTimeslice metrics;
            // peek rather than poll: the head is removed only after publish succeeds, so a failed
            // registration or send keeps it first in line for the next run. Registration must come
            // first because publish sends only the timeslice's registered metrics.
            while ((metrics = queue.peek()) != null) {
                if (!registerNewMetrics(metrics, logger)) {
                    return;
                }
                try {
                    subscriber.publish(metrics);
                    queue.poll();
                    debugSender().sendMetricSendEvent(metrics);
                } catch (MetricSendException e) {
                    logger.warn("Could not send metrics of timeslice [" + metrics.getTimestamp()
                            + "] for " + agentType + "; will retry", e);
                    debugSender().sendMetricSendFailureEvent(metrics);
                    return;
                }
            }
        } catch (Throwable t) {
            // Any other error ends this run with the remaining timeslices still queued, rather
            // than leaving run with an exception.
            logger.error("Error reporting metrics", t);
        }
    }

    /**
     * Registers the metrics of the timeslice that have no id yet and moves them to its registered metrics.
     *
     * @return false when the registration failed (the timeslice stays queued)
     */
    private boolean registerNewMetrics(MetricsForTimeslice metrics, ILogger logger) {
        RawMetrics rawMetrics = metrics.getMetrics();
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and newly
        // registered metrics are appended below.
        List<AgentRawMetricData> registered = new ArrayList<AgentRawMetricData>(Arrays.asList(rawMetrics.getRegisteredMetrics()));
        // When the service returns no metrics to register, no registration request is made and
        // only the arrays are rewritten.
        List<AgentRawMetricData> unregistered = mgs.separateUnregisteredMetrics(metrics, registered);
        if (!unregistered.isEmpty()) {
            try {
                List<AgentRawMetricData> newlyRegistered = mgs.registerMetrics(unregistered);
                for (AgentRawMetricData data : newlyRegistered) {
                    // Only metrics that came back with a positive id join this timeslice. Of three
                    // sent, if two get ids, two are added and the third is left out, because the
                    // unregistered array is emptied below.
                    if (data.getMetricIdentifier().getId() > 0) {
                        registered.add(data);
                    }
                }
                debugSender().sendMetricRegistrationEvent(newlyRegistered);
            } catch (MetricRegistrationException e) {
                logger.warn("Could not register " + unregistered.size() + " metrics; will retry", e);
                debugSender().sendMetricRegistrationFailedEvent(unregistered);
                // rawMetrics is left untouched, so the next run tries the same registration again.
                return false;
            }
        }
        // The timeslice is rewritten in place. If its publish then fails, the retry carries these
        // registered metrics and no unregistered ones.
        rawMetrics.setRegisteredMetrics(registered.toArray(new AgentRawMetricData[registered.size()]));
        rawMetrics.setUnregisteredMetrics(new AgentRawMetricData[0]);
        rawMetrics.fixDuplicateMetrics(logger);
        return true;
    }

    /**
     * The proxy instance is fetched on every call rather than stored in a field.
     */
    private static IAgentDebugEventSender debugSender() {
        return AgentDebugEventSenderProxy.getInstance();
    }
}
