/*
 * Forwards every IAgentDebugEventSender call to a static delegate. getInstance fills the delegate
 * once by loading a sender class by name and calling its static getInstance through reflection. If
 * anything in that lookup throws, it uses an empty proxy of the interface built by
 * ReflectionUtilityCommon instead. The forwarding methods use the delegate without checking it, so
 * getInstance or a direct assignment must set it first.
 */
package com.fenvetra.ee.agent.debug;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsForTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.debug.events.AgentDebugEvent;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;

import java.util.List;
import java.util.Set;

/**
 * Proxy for the real AgentDebugEvent sender, which is looked up by
 *  reflection.  Every call is forwarded to the delegate.
 *
 */
public class AgentDebugEventSenderProxy implements IAgentDebugEventSender
{
    /**
     * Public, static and shared by all instances. Any code may replace it, and once it is non-null
     * getInstance returns it without a lookup.
     */
    public static IAgentDebugEventSender delegate = null;

    public void sendMetricRegistrationFailedEvent(
                                   List<AgentRawMetricData> unregisteredMetrics)
    {
        delegate.sendMetricRegistrationFailedEvent(unregisteredMetrics);
    }

    public void sendInvalidMetricsEvent(Set<String> invalidMetrics)
    {
        delegate.sendInvalidMetricsEvent(invalidMetrics);
    }

    public void sendMetricRegistrationEvent(
                        List<AgentRawMetricData> registeredMetrics)
    {
        delegate.sendMetricRegistrationEvent(registeredMetrics);
    }

    public void sendMetricDebugEventDropped(MetricsForTimeslice removed)
    {
        delegate.sendMetricDebugEventDropped(removed);
    }

    public void sendMetricSendFailureEvent(MetricsForTimeslice metrics)
    {
        delegate.sendMetricSendFailureEvent(metrics);
    }

    public void sendMetricSendEvent(MetricsForTimeslice metrics)
    {
        delegate.sendMetricSendEvent(metrics);
    }

    // Falls back to an empty proxy if the real sender can't be obtained.
    public static IAgentDebugEventSender getInstance()
    {
        if (delegate == null)
        {
            try
            {
                delegate = (IAgentDebugEventSender) ReflectionUtilityCommon.
                    invokeStaticMethod(
                           Class.forName("com.fenvetra.ee.agent.debug." +
                                         "AgentDebugEventSender"),
                           "getInstance");
                    
            }
            catch (Throwable e)
            {
                // This class's own loader builds the fallback proxy, so the interface resolves the
                // same way it does for this class.
                ClassLoader classLoader = 
                    AgentDebugEventSenderProxy.class.getClassLoader();
                delegate =
                    (IAgentDebugEventSender) ReflectionUtilityCommon.
                        createEmptyProxyClass(classLoader, 
                                              IAgentDebugEventSender.class);
            }
        }
        return delegate;                             
    }

    /**
     * Returns the delegate's result unchanged.
     */
    public AgentDebugEvent onEvent(AgentDebugEvent event)
    {
        return delegate.onEvent(event);
    }

    public void sendLogEvent(String type, Object message, Throwable t)
    {
        delegate.sendLogEvent(type, message, t);
    }

    public boolean hasTransformationListener()
    {
        return delegate.hasTransformationListener();
    }
}
