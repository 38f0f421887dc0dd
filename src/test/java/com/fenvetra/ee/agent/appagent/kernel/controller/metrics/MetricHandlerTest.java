/*
 * Drives MetricHandler's sum, observation, average, custom and availability reports, plus two
 * percentile algorithms, into a MetricGenerationService, then checks what a recording subscriber
 * receives for one timeslice. The service is built disabled with a 100 ms interval. All values are
 * reported, then the service is enabled and the test waits up to 10 seconds for a publish.
 * RecordingSubscriber gives metrics ids from 100 upward on registration and appends "register" and
 * "publish" to the shared calls list. It synchronizes on that list because the test thread reads
 * it while the service writes it. On each publish it stores every registered metric's value in
 * sent, keyed by name.
 */
package com.fenvetra.ee.agent.appagent.kernel.controller.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricGenerationService;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AppMetricAggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.IMetricAggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.APercentileAlgorithm;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.ExtendedPSquareAlgorithm;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.QuantileDigestAlgorithm;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.IMetricSubscriber;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsForTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricIdentifier;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.ControllerTimeSkewHandler;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManager;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManagerTest;
import com.fenvetra.ee.controller.api.constants.AgentDiagnosticMetrics;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.logging.NoOpLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MetricHandlerTest {

    private final List<String> calls = new ArrayList<String>();
    private final Map<String, RawMetricValue> sent = new HashMap<String, RawMetricValue>();

    @Test
    public void reportedValuesAreAggregatedRegisteredAndPublishedPerTimeslice() throws Exception {
        // The schedulers must exist before the service is built, because it is handed
        // AgentSchedulerManager.getInstance().
        AgentSchedulerManagerTest.initSchedulers();
        NoOpLogger log = new NoOpLogger();
        // The last argument is the metric limit, as in AMetricAggregatorFactoryTest; 100 is well
        // above the eight names reported here.
        AppMetricAggregatorFactory factory = new AppMetricAggregatorFactory(log, null, 100);
        int reporterInterval = MetricGenerationService.defaultReporterIntervalMs;
        // The static default is set to 100 only around the constructor and restored right after,
        // so other tests keep the original value.
        MetricGenerationService.defaultReporterIntervalMs = 100;
        // created disabled, so no aggregation runs before all values are reported
        MetricGenerationService service = new MetricGenerationService(new AgentAtomicIntegerImpl(5), 100, log,
                new ControllerTimeSkewHandler(log, "127.0.0.1", 1, "1", null, true), AgentType.APP_AGENT, factory,
                true, AgentSchedulerManager.getInstance());
        MetricGenerationService.defaultReporterIntervalMs = reporterInterval;
        service.setMetricSubscriber(new RecordingSubscriber());
        MetricHandler handler = new MetricHandler(service);

        handler.reportSumMetric("T|Sum", 3);
        handler.reportSumMetric("T|Sum", 4);
        handler.reportSumMetric("T|Obs", 1000);           // later reported as observation: type mismatch for that one
        handler.reportObservationMetric("T|Obs", 5);      // ignored: the metric is a sum
        // T|Avg first gets one value of 10 (count 1, sum 10), then a custom report of sum 50 over
        // count 2 with min 20 and max 30, which gives sum 60, count 3 and max 30 below.
        handler.reportAverageMetric("T|Avg", 10);
        handler.reportMetric("T|Avg", 50, 2, 20, 30, MetricAggregatorType.AVERAGE, MetricTimeRollupType.AVERAGE,
                MetricClusterRollupType.INDIVIDUAL);
        // The availability value of 1 is expected to be published with a current value of 100.
        handler.reportMetric(AgentDiagnosticMetrics.APP_AGENT_AVAIL_METRIC, 1, MetricAggregatorType.AVAILABILITY,
                MetricTimeRollupType.AVERAGE, MetricClusterRollupType.INDIVIDUAL);
        // Each algorithm registers its first and second percentile aggregators as derived metrics
        // named with the suffixes |50 and |95.
        APercentileAlgorithm psquare = percentiles(factory, new ExtendedPSquareAlgorithm(new double[] {0.5, 0.95}, log), "T|PSq");
        APercentileAlgorithm qdigest = percentiles(factory, new QuantileDigestAlgorithm(new double[] {0.5, 0.95}, log), "T|QD");
        // The values 1000 down to 1 are fed in descending order, so the true median is about 500
        // and the 95th percentile about 950; assertNear allows 20 either way.
        for (int i = 1000; i >= 1; i--) {
            psquare.report(i);
            qdigest.report(i);
        }
        // Aggregation can only start from here, after every value above has been reported.
        service.switchMetricServiceDisabled(false);

        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            synchronized (calls) {
                if (calls.contains("publish")) {
                    break;
                }
            }
            Thread.sleep(50);
        }
        // The service is shut down before the assertions so no later publish can change sent or
        // calls while they are read.
        service.shutdown();
        synchronized (calls) {
            // Metrics must be registered, and so get ids, before the first publish that carries
            // them.
            assertEquals("register then publish", "register", calls.get(0));
            assertEquals("publish", calls.get(1));
        }
        // The two sum reports, 3 + 4, give 7.
        assertEquals(7, sent.get("T|Sum").getSum());
        // T|Obs keeps the sum type of its first report, so its sum stays 1000.
        assertEquals(1000, sent.get("T|Obs").getSum());
        assertEquals(60, sent.get("T|Avg").getSum());
        assertEquals(3, sent.get("T|Avg").getCount());
        assertEquals(30, sent.get("T|Avg").getMax());
        assertEquals(100, sent.get(AgentDiagnosticMetrics.APP_AGENT_AVAIL_METRIC).getCurrent());
        for (String p : new String[] {"T|PSq", "T|QD"}) {
            assertNear(p, 500, sent.get(p + "|50").getCurrent());
            assertNear(p, 950, sent.get(p + "|95").getCurrent());
            // Each percentile metric counts all 1000 reported values.
            assertEquals(1000, sent.get(p + "|95").getCount());
        }
    }

    /**
     * Passes when the actual value lies within 20 of the expected one, in either direction.
     */
    private static void assertNear(String what, long expected, long actual) {
        assertTrue(what + ": " + actual, Math.abs(expected - actual) <= 20);
    }

    private static APercentileAlgorithm percentiles(AppMetricAggregatorFactory factory, APercentileAlgorithm algorithm, String name) {
        factory.registerDerivedAggregator(id(name + "|50"), algorithm.getIndividualPercentileAggregator(0));
        factory.registerDerivedAggregator(id(name + "|95"), algorithm.getIndividualPercentileAggregator(1));
        return algorithm;
    }

    private static AgentRawMetricIdentifier id(String name) {
        return new AgentRawMetricIdentifier(name, MetricAggregatorType.PERCENTILE, MetricTimeRollupType.AVERAGE,
                MetricClusterRollupType.INDIVIDUAL, MetricHoleHandlingType.REGULAR_COUNTER);
    }

    private class RecordingSubscriber implements IMetricSubscriber {
        private long nextId = 100;

        public List<AgentRawMetricData> registerMetrics(List<AgentRawMetricData> metrics, IMetricAggregatorFactory f) {
            for (AgentRawMetricData m : metrics) {
                m.getMetricIdentifier().setId(nextId++);
            }
            synchronized (calls) {
                calls.add("register");
            }
            return metrics;
        }

        public void publish(MetricsForTimeslice metrics) {
            for (AgentRawMetricData m : metrics.getMetrics().getRegisteredMetrics()) {
                // Every published registered metric must carry an id that this subscriber
                // assigned, which start at 100.
                assertTrue(m.getMetricIdentifier().getId() >= 100);
                sent.put(m.getMetricIdentifier().getName(), m.getMetricValue());
            }
            synchronized (calls) {
                calls.add("publish");
            }
        }

        public boolean isInitialized() {
            return true;
        }

        public void hotEnable() {
        }

        public void hotDisable() {
        }
    }
}
