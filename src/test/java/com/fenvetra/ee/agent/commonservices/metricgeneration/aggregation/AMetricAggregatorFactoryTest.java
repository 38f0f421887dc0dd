/*
 * Tests AppMetricAggregatorFactory's metric limit, its lookup of aggregators and the split
 * aggregateAll makes between registered and unregistered metrics, plus what purge does to a
 * metric. Identifiers are built by id() with fixed time rollup, cluster rollup and hole handling,
 * so only the name and the aggregator type vary between them.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.RawMetrics;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricIdentifier;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporter;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricOverflowException;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.util.logging.NoOpLogger;

import org.junit.Test;

public class AMetricAggregatorFactoryTest {

    private static AgentRawMetricIdentifier id(String name, MetricAggregatorType type) {
        return new AgentRawMetricIdentifier(name, type, MetricTimeRollupType.AVERAGE,
                MetricClusterRollupType.INDIVIDUAL, MetricHoleHandlingType.REGULAR_COUNTER);
    }

    @Test
    public void metricsBeyondTheLimitOverflowAndRegisteredOnesMoveToRegisteredData() throws Exception {
        AppMetricAggregatorFactory factory = new AppMetricAggregatorFactory(new NoOpLogger(), null, 2);
        AgentRawMetricIdentifier a = id("a", MetricAggregatorType.AVERAGE);
        IMetricReporter reporter = factory.safeGetAggregator(a);
        // A second lookup for "a" with a different aggregator type must return the same reporter,
        // so lookup goes by name.
        assertSame(reporter, factory.safeGetAggregator(id("a", MetricAggregatorType.ADVANCED_AVERAGE)));
        factory.safeGetAggregator(id("b", MetricAggregatorType.SUM)).report(5);
        try {
            // With a limit of 2, "a" and "b" use it up, so a third name must throw
            // MetricOverflowException.
            factory.safeGetAggregator(id("c", MetricAggregatorType.SUM));
            fail("a third metric exceeds the limit of 2");
        } catch (MetricOverflowException expected) {
        }

        reporter.report(4);
        // Neither metric has an id yet, so both come back unregistered and none registered.
        RawMetrics first = factory.aggregateAll(0, new NoOpLogger());
        assertEquals(0, first.getRegisteredMetrics().length);
        assertEquals(2, first.getUnregisteredMetrics().length);

        // Setting the id on the same identifier object the factory holds is enough to make "a"
        // count as registered at the next aggregation.
        a.setId(42);                       // the controller gave "a" its id
        reporter.report(6);
        RawMetrics second = factory.aggregateAll(0, new NoOpLogger());
        assertEquals(1, second.getRegisteredMetrics().length);
        assertEquals(42, second.getRegisteredMetrics()[0].getMetricIdentifier().getId());
        // The sum is 6, not 4 + 6 = 10, because each aggregateAll covers only the reports made
        // since the previous call.
        assertEquals(6, second.getRegisteredMetrics()[0].getMetricValue().getSum());
        assertEquals(1, factory.getRegisteredMetrics().length);
    }

    @Test
    public void aMetricTheControllerRejectedIsNotSentAgain() throws Exception {
        AppMetricAggregatorFactory factory = new AppMetricAggregatorFactory(new NoOpLogger(), null, 10);
        AgentRawMetricIdentifier rejected = id("rejected", MetricAggregatorType.SUM);
        IMetricReporter reporter = factory.safeGetAggregator(rejected);
        reporter.report(1);
        assertEquals(1, factory.aggregateAll(0, new NoOpLogger()).getUnregisteredMetrics().length);

        // After purge, a report through the old reporter must no longer appear among the
        // unregistered metrics.
        factory.purge(rejected);
        reporter.report(1);
        assertEquals(0, factory.aggregateAll(0, new NoOpLogger()).getUnregisteredMetrics().length);
    }
}
