/*
 * Runs metric aggregation and reporting for the agent. The constructor builds one MetricReporter
 * and one MetricAggregator and schedules both at fixed rates on executors from the scheduler
 * manager, except for the DB_AGENT type. It then applies the initial disabled state. On each tick
 * the aggregator reads the volatile flags through the is* getters and hands a timeslice to the
 * reporter. When the controller time skew changes, the aggregator calls rescheduleAggregatorTask
 * so that later runs line up with skew-adjusted minute boundaries. Metric registration runs
 * through separateUnregisteredMetrics and then registerMetrics, which assigns ids from a local
 * sequence in test mode or through the subscriber.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration;

import com.fenvetra.ee.agent.commonservices.IPropertyChangeListener;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AMetricAggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.IMetricAggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.IMetricSubscriber;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricRegistrationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsForTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporterFactory;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.ControllerTimeSkewSnapshot;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.IControllerTimeSkewHandler;
import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerManager;
import com.fenvetra.ee.agent.configuration.spi.IAgentSchedulerManager;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.system.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * This service is responsible for: <ul><li>Aggregation of Metrics</li> <li>Publishing Metrics to Controller</li></ul>
 */
public class MetricGenerationService implements IPropertyChangeListener, IMetricGenerationService {
    /**
     * These carry no data, only identity. MetricAggregator passes them as the notifyObservers
     * argument at the start and end of every run, including runs that fail, so observers can tell
     * the two events apart with ==.
     */
    public static final Object METRIC_AGGREGATOR_RUN_END = new Object();
    public static final Object METRIC_AGGREGATOR_RUN_BEGIN = new Object();
    /**
     * Read only in getReportingIntervalMs, which the constructor calls once, so changing the
     * property later has no effect on a running service.
     */
    private static final String METRIC_INTERVAL_PROP_NAME = "appdynamics.metric.reporting.interval";
    /**
     * Used only in rescheduleAggregatorTask, both as the half-minute threshold and as the
     * one-minute push to the next boundary.
     */
    private static final long MILLISECONDS_PER_MINUTE = 60 * 1000;

	private final AMetricAggregatorFactory metricAggregatorFactory;

	private MetricAggregator metricAggregator;

    private final int aggregationFrequencyInMillis;

    /**
     * Mutable and shared by all instances; a change only affects services constructed afterwards,
     * because reporterIntervalMs is computed once in the constructor.
     */
    public static int defaultReporterIntervalMs = 10000;

    public int reporterIntervalMs;

    private ILogger logger;

    private final MetricReporter metricReporter;

    private final IControllerTimeSkewHandler skewHandler;

    /**
     * Held as an atomic supplied by the caller, so getMaxPublishQueueLength returns the current
     * value of that shared instance on every call rather than a copy taken at construction.
     */
    private final IAgentAtomicInteger maxPublishQueueLength;


    /**
     * Stays null for DB_AGENT because nothing is scheduled; shutdown and finalize check for null
     * before cancelling.
     */
    private IAgentScheduledFuture metricsReporterScheduledFuture;

    /**
     * Replaced by rescheduleAggregatorTask each time the skew snapshot changes; null for DB_AGENT.
     */
    private IAgentScheduledFuture aggregatorScheduledFuture;

    /**
     * If set to true, metrics are given local sequential ids instead of being registered through the subscriber.
     */
    private boolean testMode;

    /**
     * For use only in testMode. Holds metric id sequence.
     */
    private long testModeMetricIDSequence;

    public static final String METRIC_DATA_REQUEST = "metric-data-request";
    public static final String METRIC_DATA_AGGREGATION = "metric-data-aggregation";

    /**
     * Toggled by the {@link #METRIC_DATA_REQUEST} property.
     */
    private volatile boolean metricDataRequest = true;
    /**
     * Toggled by the METRIC_DATA_AGGREGATION property; when false, each scheduled MetricAggregator
     * run returns early. Volatile so that a change made by propertyChanged on one thread is seen
     * by the aggregator thread.
     */
    private volatile boolean metricDataAggregation = true;

    /**
     * Set while the service is hot-disabled; blocks metric data aggregation.
     */
    private volatile boolean blockMetricDataAggregation;

    /**
     * Set through setMetricSubscriber after construction; hotDisable and hotEnable skip forwarding
     * while it is null.
     */
    private IMetricSubscriber subscriber;

    private final IAgentSchedulerManager schedulerManager;

    /**
     * The aggregator and reporter tasks are not scheduled for the database agent.
     */
    private final AgentType agentType;
    
    @Override
    public IControllerTimeSkewHandler getSkewHandler()
    {
    	return skewHandler;
    }
    
    @Override
    public IMetricReporterFactory getMetricReporterFactory()
    {
    	//the aggregator factory also serves as the reporter factory
    	return metricAggregatorFactory;
    }
    
  	@Override
  	public ILogger getLogger() {
  		return logger;
  	}

  	@Override
  	public int getMaxPublishQueueLength() {
  		return maxPublishQueueLength.get();
  	}

    @Override
    public boolean isMetricDataRequest() {
        return metricDataRequest;
    }

    public MetricGenerationService(IAgentAtomicInteger maxPublishQueueLength, int aggregationFrequencyInMillis, ILogger logger, IControllerTimeSkewHandler skewHandler, AgentType agentType, AMetricAggregatorFactory aggregatorFactory, boolean isServiceDisabled, IAgentSchedulerManager schedulerManager) {

        this.logger = logger;
        this.skewHandler = skewHandler;
        metricAggregatorFactory = aggregatorFactory;
        this.aggregationFrequencyInMillis = aggregationFrequencyInMillis;
        this.schedulerManager = schedulerManager;
        this.agentType = agentType;

        this.maxPublishQueueLength = maxPublishQueueLength;
        logger.info("Initialized with maxPublishQueueLength [" + maxPublishQueueLength + "], aggregationFrequencyInMillis [" + aggregationFrequencyInMillis + "]");

        // Created before scheduling and before switchMetricServiceDisabled, because hotDisable
        // clears this reporter's queue.
        metricReporter = new MetricReporter(this, agentType);

        // Requires logger to be assigned first, since a malformed property value is logged from
        // getReportingIntervalMs.
        this.reporterIntervalMs = getReportingIntervalMs();

        IAgentScheduledExecutorService metricsReporterScheduler = schedulerManager.getAgentMetricReporter();

        if (agentType != AgentType.DB_AGENT) {
            metricsReporterScheduledFuture = metricsReporterScheduler.scheduleAtFixedRate(metricReporter,
                    reporterIntervalMs, reporterIntervalMs, AgentTimeUnit.MILLISECONDS);
        }

        IAgentScheduledExecutorService metricAggregatorScheduler = schedulerManager.getAgentMetricAggregator();

        metricAggregator = new MetricAggregator(this);
        // The first run waits for the smaller of the time to the next unskewed minute and the
        // frequency. At 12:00:42.500 the boundary is 17,500 ms away, so the first run comes at
        // 17,500 with a 60,000 frequency and at 15,000 with a 15,000 frequency. Later runs realign
        // to skew through rescheduleAggregatorTask.
        long aggregatorDelay = Math.min(timeToNextMinuteBoundary(false, null), aggregationFrequencyInMillis);
        if (agentType != AgentType.DB_AGENT) {
            aggregatorScheduledFuture = metricAggregatorScheduler.scheduleAtFixedRate(metricAggregator, aggregatorDelay, aggregationFrequencyInMillis, AgentTimeUnit.MILLISECONDS);
        }
        // Applied after both tasks are scheduled; when disabled, hotDisable sets the blocking
        // flag, so scheduled aggregator runs return immediately until hotEnable.
        switchMetricServiceDisabled(isServiceDisabled);

    }

    public MetricGenerationService(int maxInactiveTimeSlicesAllowed, int maxPublishQueueLength, int aggregationFrequencyInMillis, ILogger logger, IControllerTimeSkewHandler skewHandler, AgentType agentType, AMetricAggregatorFactory aggregatorFactory, boolean isServiceDisabled) {
        // Wraps the int limit in a new atomic and uses the singleton scheduler manager.
        this(new AgentAtomicIntegerImpl(maxPublishQueueLength), aggregationFrequencyInMillis, logger, skewHandler, agentType, aggregatorFactory, isServiceDisabled, AgentSchedulerManager.getInstance());
    }

	@Override
	public IMetricSubscriber getSubscriber() {
  		return subscriber;
  	}

    /**
     * Returns the metric reporting interval to be used by the agent. The default value of this is 10000 MS.
     * It can be overridden by the system property 'appdynamics.metric.reporting.interval', to which 1000 MS is added.
     *
     * @return reporterIntervalMs - the reporting interval to be used by the agent
     */
    private int getReportingIntervalMs() {
        int returnValue = defaultReporterIntervalMs;
        String overrideReportingValue = SystemUtils.getProperty(METRIC_INTERVAL_PROP_NAME);

        if(overrideReportingValue != null) {
            try {

                // Example: a property value of "5000" yields 6000 ms. A non-numeric value is
                // logged and the 10000 ms default is kept.
                returnValue = Integer.parseInt(overrideReportingValue) + 1000;
            }
            catch(NumberFormatException e) {

                if (logger != null) {
                      logger.error(String
                            .format("Invalid %s property value: %s", METRIC_INTERVAL_PROP_NAME, overrideReportingValue));
                }

            }
        }

        return returnValue;
    }

    @Override
    public void setMetricSubscriber(IMetricSubscriber subscriber) {
        this.subscriber = subscriber;
    }

	@Override
	public void propertyChanged(String propertyName, String newPropertyValue) {
        // Property names other than these two are ignored.
        if (propertyName.equals(METRIC_DATA_REQUEST)) {
            metricDataRequest = StringOperations.safeParseBoolean(newPropertyValue, true);
        } else if (propertyName.equals(METRIC_DATA_AGGREGATION)) {
            metricDataAggregation = StringOperations.safeParseBoolean(newPropertyValue, true);
        }
    }

    public void hotDisable() {
        if (subscriber != null) {
            subscriber.hotDisable();
        }
        // The flag is set before the queue and aggregators are cleared, so aggregator runs that
        // start from here on return early instead of refilling them.
        blockMetricDataAggregation = true;
        metricReporter.clearQueue();
        metricAggregatorFactory.clearAllAggregators();
    }

    public void hotEnable() {
        if (subscriber != null) {
            subscriber.hotEnable();
        }
        // Cleared data is not restored; aggregation resumes with the next scheduled tick.
        blockMetricDataAggregation = false;
    }

    public void switchMetricServiceDisabled(boolean isDisabled) {
        logger.info("Metric Service is : [" + (isDisabled ? "disabled" : "enabled") + "].");
        if (isDisabled) {
            hotDisable();
        } else {
            hotEnable();
        }
    }

    @Override
    public List<AgentRawMetricData> separateUnregisteredMetrics(MetricsForTimeslice metricsForTimeslice,
                                                                List<AgentRawMetricData> registeredMetrics) {
        // Splits the unregistered array by id. Entries with id 0 are returned, and entries with
        // any other id are appended to the caller's registeredMetrics list, which this method
        // mutates. For ids [0, 7, 0], two entries are returned and one is appended.
        AgentRawMetricData[] unregisteredMetrics = metricsForTimeslice.getMetrics().getUnregisteredMetrics();
        List<AgentRawMetricData> verifiedUnregisteredMetrics = new ArrayList<AgentRawMetricData>();
        if (unregisteredMetrics.length > 0) {
            for (AgentRawMetricData unregisteredMetric : unregisteredMetrics) {
                if (unregisteredMetric.getMetricIdentifier().getId() == 0) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("adding unregistered metric " + unregisteredMetric.getMetricIdentifier().getName());
                    }
                    verifiedUnregisteredMetrics.add(unregisteredMetric);
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("adding registered metric " + unregisteredMetric.getMetricIdentifier().getName());
                    }
                    registeredMetrics.add(unregisteredMetric);
                }
            }
        }
        return verifiedUnregisteredMetrics;
    }

	@Override
	public boolean isTestMode() {
        return testMode;
    }

	@Override
	public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

	@Override
	public IMetricAggregatorFactory getMetricAggregatorFactory() {
		return metricAggregatorFactory;
	}

	@Override
	public MetricReporter getMetricReporter() {
		return metricReporter;
	}


	@Override
	public boolean isBlockMetricDataAggregation() {
        return blockMetricDataAggregation;
    }

	@Override
	public boolean isMetricDataAggregation() {
        return metricDataAggregation;
    }

    /**
     * Register metrics on the timeslice
     *
     * @param verifiedUnregisteredMetrics
     * 		 - list of AgentRawMetricData
     * @return List of newly registered metric data
     * @throws MetricRegistrationException
     * 		 - if the subscriber fails to register the metrics
     */
    @Override
    public List<AgentRawMetricData> registerMetrics(List<AgentRawMetricData> verifiedUnregisteredMetrics) throws MetricRegistrationException {
        // augment the timeslice with registered ids
        if (testMode) {
            for (AgentRawMetricData metric : verifiedUnregisteredMetrics) {
                // The counter is per service and pre-incremented, so the first call with three
                // metrics assigns 1, 2 and 3, and the next call starts at 4. The same list is
                // returned with its ids set in place.
                metric.getMetricIdentifier().setId(++testModeMetricIDSequence);
            }
            return verifiedUnregisteredMetrics;
        } else if (verifiedUnregisteredMetrics != null && verifiedUnregisteredMetrics.size() > 0) {
            // The aggregator factory is passed along with the metrics. A null or empty list skips
            // the subscriber and yields an empty serializable list.
            return subscriber.registerMetrics(verifiedUnregisteredMetrics, metricAggregatorFactory);

        } else
            return CollectionHelper.emptySerializableList();
    }

    /**
     * Attaches an observer which needs to be notified on the start/end of the metric eggregator
     *
     * @param observer
     */
    @Override
    public void addObserverForMetricAggregator(Observer observer) {

        // rescheduleAggregatorTask reuses this same aggregator instance, so observers stay
        // attached across rescheduling.
        metricAggregator.addObserver(observer);
    }


    @Override
    public void removeObserverForMetricAggregator(Observer observer) {

        metricAggregator.deleteObserver(observer);
    }

    @Override
    public void shutdown() {
        if (logger.isInfoEnabled()) {
            logger.info("shutdown metric generation service.");
        }
        // hotDisable runs first, blocking aggregation and clearing queued data, before both tasks
        // are cancelled with interruption.
        hotDisable();

        // stop the aggregator
        if (aggregatorScheduledFuture != null) {
            aggregatorScheduledFuture.cancel(true);
        }

        // stop the reporter
        if (metricsReporterScheduledFuture != null) {
            metricsReporterScheduledFuture.cancel(true);
        }
    }


    @Override
    protected void finalize() throws Throwable {
        try {
            try {
                super.finalize();
            } finally {
                // Cancels both tasks even if super.finalize throws; any error in this block is
                // swallowed.
                if (aggregatorScheduledFuture != null) {
                    aggregatorScheduledFuture.cancel(true);
                }
                if (metricsReporterScheduledFuture != null) {
                    metricsReporterScheduledFuture.cancel(true);
                }
            }
        } catch (Throwable e) {
            // errors during finalization are ignored
        }
    }

    /**
     * Method gets the time to next minute, optionally considering the clock skew
     *
     * @param useSkew
     * @param snapshot
     * @return
     */
    private long timeToNextMinuteBoundary(boolean useSkew, ControllerTimeSkewSnapshot snapshot) {
        long currentTime = ClockUtils.getCurrentTime();
        currentTime = useSkew ? snapshot.adjustForSkew(currentTime) : currentTime;
        // Example: unskewed 12:00:42.500 gives 17,500 ms. With useSkew the controller-adjusted
        // time is used instead, so the boundary is the controller's minute and snapshot must be
        // non-null.
        return ClockUtils.roundUpTimestampToNextMinute(currentTime) - currentTime;
    }

    /**
     * Method cancels the current aggregator task and reschedules it based on the given snapshot,
     * starting at the next skew-adjusted minute boundary.
     *
     * @param snapshot
     */
    public void rescheduleAggregatorTask(ControllerTimeSkewSnapshot snapshot) {
        if (agentType != AgentType.DB_AGENT) {
            // This is called from the finally block of MetricAggregator.run, so passing false lets
            // that in-progress run finish instead of interrupting the thread that is doing the
            // rescheduling.
            aggregatorScheduledFuture.cancel(false);
            long timeToNextMinute = timeToNextMinuteBoundary(true, snapshot);
            // if the next boundary is within half a minute, start at the one after it
            long adjustedTimeToNextMinute = timeToNextMinute > MILLISECONDS_PER_MINUTE / 2 ? timeToNextMinute : timeToNextMinute + MILLISECONDS_PER_MINUTE;

            // The same aggregator is reused, so its lastAggregatedTime carries over and its
            // 15-second minimum gap between runs still applies to the first rescheduled run.
            aggregatorScheduledFuture = schedulerManager.getAgentMetricAggregator().scheduleAtFixedRate(metricAggregator, adjustedTimeToNextMinute, aggregationFrequencyInMillis, AgentTimeUnit.MILLISECONDS);
            logger.info("MetricAggregation re-scheduled at " + adjustedTimeToNextMinute + " every " + aggregationFrequencyInMillis);
        }
    }

    /**
     * Getter method for retrieving handle to reporter's scheduled future. To be used for testing only.
     *
     * @return Handle to reporter's scheduled future
     */
    protected IAgentScheduledFuture getMetricsReporterScheduledFuture() {
        // Null for DB_AGENT, because the reporter is never scheduled.
        return metricsReporterScheduledFuture;
    }

    /**
     * Getter method for retrieving handle to aggregators's scheduled future. To be used for testing only.
     *
     * @return Handle to aggregator's scheduled future
     */
    protected IAgentScheduledFuture getAggregatorScheduledFuture() {
        // Returns whichever future the last reschedule installed.
        return aggregatorScheduledFuture;
    }
	
}
