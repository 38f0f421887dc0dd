/*
 * Collects per-class timing and byte counts for REST request handling and writes them as a
 * periodic report to a stats log file. Callers pass a class and a start/end time pair to the
 * report methods. Each call adds to a shared tracker for that class, and one tracker is created
 * per class on first use. A single-thread scheduler runs StatsReporter at a fixed period. It reads
 * each tracker's counters, sets them back to zero, and prints per-class averages. The stats file
 * is opened once, on whichever setter call first finds tracking enabled and a log directory set,
 * so the two setters may be called in either order.
 */
package com.fenvetra.ee.rest;

import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.clock.ClockUtilsHelper;
import com.fenvetra.ee.util.exceptionop.ExceptionOperations;
import com.fenvetra.ee.util.io.IOStreamFactory;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicLongImpl;
import com.fenvetra.ee.util.javaspecific.collections.ADConcurrentHashMap;
import com.fenvetra.ee.util.javaspecific.collections.ADIterator;
import com.fenvetra.ee.util.javaspecific.scheduler.ExecutorFactory;
import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.logging.SysOutLogger;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.spi.IAgentAtomicLong;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;

import java.io.File;
import java.io.PrintStream;

public class RESTRequestTrackingManager {
    /**
     * Volatile so the scheduler thread sees changes made by the setter thread. The report methods
     * do not check this flag, so counters keep growing while tracking is off.
     */
    private static volatile boolean restRequestTrackingEnabledField = false;
    private static String logDir = null;
    /**
     * Period in seconds, used as both the initial delay and the repeat interval of the report
     * schedule. Defaults to 60.
     */
    private static IAgentAtomicInteger statsReportFrequencyInSeconds = new AgentAtomicIntegerImpl(60);
    /**
     * One tracker per reporting class. Entries are added but never removed, so a class keeps its
     * tracker across reports.
     */
    private static ADConcurrentHashMap<Class, RESTRequestTracker> trackers = new ADConcurrentHashMap<Class,
            RESTRequestTracker>();
    /**
     * Zero until the first report runs. Every later report prints the gap since the previous one.
     */
    private static long lastStatsReportTime;
    private static IAgentScheduledExecutorService scheduler = null;

    private static final String statsLogFileName = "rest-call-stats.log";
    /**
     * Stays null until setupLogger opens it. It is never reopened, so a later change of logDir
     * does not move the file.
     */
    private static PrintStream statsLogger;

    private RESTRequestTrackingManager() {
    }

    public static boolean restRequestTrackingEnabled() {
        return restRequestTrackingEnabledField;
    }

    /**
     * The logger is set up before the timer so that the new scheduler can be given a logger when
     * one can already be opened. Turning tracking off stops the scheduler but leaves the stats
     * stream open.
     */
    public static void setRestRequestTrackingEnabled(boolean restRequestTrackingEnabled) {
        restRequestTrackingEnabledField = restRequestTrackingEnabled;
        setupLogger();
        resetTimer();
    }

    public static String getLogDir() {
        return logDir;
    }

    /**
     * Setting the directory after tracking was enabled still opens the stream. In that case the
     * running scheduler keeps its null logger, but reports are printed because resetAndReportStats
     * checks statsLogger each time it runs.
     */
    public static void setLogDir(String logDir) {
        RESTRequestTrackingManager.logDir = logDir;
        setupLogger();
    }

    private static void setupLogger() {
        // All three conditions must hold. The null check makes this a one-time open.
        if (restRequestTrackingEnabledField && statsLogger == null && logDir != null) {
            statsLogger = startLogger(logDir, statsLogFileName, "REST stats");
        }
    }

    public static IAgentAtomicInteger getStatsReportFrequencyInSeconds() {
        return statsReportFrequencyInSeconds;
    }

    /**
     * Delegates so the schedule is only restarted when the value actually changes.
     */
    public static void setStatsReportFrequencyInSeconds(int statsReportFrequencyInSeconds) {
        resetFrequencyFlag(statsReportFrequencyInSeconds);
    }

    /**
     * Counts one invocation per sent request. The response side adds time and bytes without
     * counting, so a send/read pair counts as one call in the averages.
     */
    public static void reportSendRequest(Class clazz, long startTime, long endTime, int byteCount) {
            RESTRequestTracker tracker = getTracker(clazz);
            tracker.invocationCount.incrementAndGet();
            tracker.sendRequestTime.addAndGet(endTime - startTime);
            tracker.requestBytesCount.addAndGet(byteCount);
    }

    /**
     * No invocation is counted here. Its time is averaged over the invocations counted by the
     * request methods.
     */
    public static void reportReadResponse(Class clazz, long startTime, long endTime, int byteCount) {
            RESTRequestTracker tracker = getTracker(clazz);
            tracker.readResponseTime.addAndGet(endTime - startTime);
            tracker.responseBytesCount.addAndGet(byteCount);
    }

    /**
     * Server-side counterpart of reportSendRequest. It counts an invocation and adds request time
     * and bytes.
     */
    public static void reportReadRequest(Class clazz, long startTime, long endTime, int byteCount) {
            RESTRequestTracker tracker = getTracker(clazz);
            tracker.invocationCount.incrementAndGet();
            tracker.readRequestTime.addAndGet(endTime - startTime);
            tracker.requestBytesCount.addAndGet(byteCount);
    }

    public static void reportWriteResponse(Class clazz, long startTime, long endTime, int byteCount) {
            RESTRequestTracker tracker = getTracker(clazz);
            tracker.writeResponseTime.addAndGet(endTime - startTime);
            tracker.responseBytesCount.addAndGet(byteCount);
    }

    /**
     * Fast path is a plain lookup. On a miss, two threads may both build a tracker. The code
     * treats a null result from putIfAbsent as "newTracker was stored". Otherwise it uses the
     * tracker already in the map and drops its own, so all callers share one tracker per class.
     */
    private static RESTRequestTracker getTracker(Class clazz) {
        RESTRequestTracker tracker = trackers.get(clazz);
        if (tracker == null) {
            RESTRequestTracker newTracker = new RESTRequestTracker();
            tracker = trackers.putIfAbsent(clazz, newTracker);
            if (tracker == null) {
                tracker = newTracker;
            }
        }
        return tracker;
    }

    /**
     * Running totals since the last report. Times are summed as end minus start, and the report
     * divides them by 1,000,000 to print milliseconds.
     */
    private static final class RESTRequestTracker {
        IAgentAtomicInteger invocationCount = new AgentAtomicIntegerImpl();
        IAgentAtomicLong sendRequestTime = new AgentAtomicLongImpl();
        IAgentAtomicLong readResponseTime = new AgentAtomicLongImpl();
        IAgentAtomicLong readRequestTime = new AgentAtomicLongImpl();
        IAgentAtomicLong writeResponseTime = new AgentAtomicLongImpl();
        IAgentAtomicInteger requestBytesCount = new AgentAtomicIntegerImpl();
        IAgentAtomicInteger responseBytesCount = new AgentAtomicIntegerImpl();
    }

    /**
     * Stops the current stats reporting schedule and, if tracking is enabled, starts a new one.
     */
    private static void resetTimer() {
        // Clears any previous scheduler first, so each call leaves at most one scheduler in the
        // field.
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
        if (restRequestTrackingEnabledField) {
            ILogger logger = null;
            // The scheduler gets a logger over the stats file only if that file is already open.
            // Otherwise it gets null.
            if (statsLogger != null) {
                logger = new SysOutLogger(ReflectionUtilityCommon.getClassSimpleName(RESTRequestTrackingManager.class),
                        statsLogger);
            }
            scheduler = ExecutorFactory.newScheduledThreadPool(1, logger);
            scheduler.scheduleAtFixedRate(new StatsReporter(), statsReportFrequencyInSeconds.get(),
                    statsReportFrequencyInSeconds.get(), AgentTimeUnit.SECONDS);
        }
    }

    /**
     * Scheduled task body. Each run produces one report.
     */
    static class StatsReporter implements IAgentRunnable {
        public void run() {
            resetAndReportStats();
        }
    }

    private static void resetAndReportStats() {
        // A run that is already queued when tracking is turned off does nothing.
        if (!restRequestTrackingEnabledField) {
            return;
        }
        StringBuilder report = new StringBuilder(2000);
        long currentTime = ClockUtils.getCurrentTime();
        report.append("\n###############################################################");
        report.append("\nReport Time: ").append(ClockUtilsHelper.getDateFromLong(currentTime));
        // The difference is divided by 1000 and labelled seconds, with integer division
        // truncating. For example, a gap of 61,500 gives 61 seconds.
        if (lastStatsReportTime > 0) {
            report.append("\nTime since last report: ").append((currentTime - lastStatsReportTime) / 1000).append(" " +
                    "seconds");
        }
        lastStatsReportTime = currentTime;

        for (ADIterator<Class> it = trackers.keySetIterator(); it.hasNext(); ) {
            Class clazz = it.next();
            RESTRequestTracker tracker = trackers.get(clazz);
            // getAndSet(0) reads and clears each counter in one step, so every report covers only
            // the window since the previous one. Float values let the averages below keep their
            // fraction.
            float invocationCount = tracker.invocationCount.getAndSet(0);
            float sendRequestTime = tracker.sendRequestTime.getAndSet(0);
            float readResponseTime = tracker.readResponseTime.getAndSet(0);
            float readRequestTime = tracker.readRequestTime.getAndSet(0);
            float writeResponseTime = tracker.writeResponseTime.getAndSet(0);
            int requestBytes = tracker.requestBytesCount.getAndSet(0);
            int responseBytes = tracker.responseBytesCount.getAndSet(0);
            // Classes with only response-side activity, or none at all, are left out of the
            // report. Their counters are still cleared.
            if (invocationCount == 0) {
                // no request call captured
                continue;
            }
            report.append("\n").append(ReflectionUtilityCommon.getClassSimpleName(clazz)).append(", Invocations=")
                    .append((int) invocationCount);
            if (sendRequestTime != 0) {
                // Example: a total of 5,000,000 over 2 invocations gives 5,000,000 / 2 / 1,000,000
                // = 2.5 ms.
                float avgSendRequestOverhead = sendRequestTime / invocationCount / 1000000;
                report.append(", Avg SendRequest Time=").append(avgSendRequestOverhead).append(" ms");
            }
            if (readResponseTime != 0) {
                float avgReadResponseOverhead = readResponseTime / invocationCount / 1000000;
                report.append(", Avg ReadResponse Time=").append(avgReadResponseOverhead).append(" ms");
            }
            if (readRequestTime != 0) {
                float avgReadRequestOverhead = readRequestTime / invocationCount / 1000000;
                report.append(", Avg ReadRequest Time=").append(avgReadRequestOverhead).append(" ms");
            }
            if (writeResponseTime != 0) {
                float avgWriteResponseOverhead = writeResponseTime / invocationCount / 1000000;
                report.append(", Avg WriteResponse Time=").append(avgWriteResponseOverhead).append(" ms");
            }
            if (requestBytes > 0) {
                report.append(", Request Bytes=").append(requestBytes).append(" bytes");
            }
            if (responseBytes > 0) {
                report.append(", Response Bytes=").append(responseBytes).append(" bytes");
            }
        }
        // the log directory may not be set yet
        if (statsLogger != null) {
            // The whole report is written in one print call.
            statsLogger.print(report);
        }
    }

    /**
     * Always returns a usable stream. If the directory is not writable, or opening the file
     * throws, three notices go to standard out and a stream over a null output stream is returned,
     * so callers can print without checking.
     */
    private static PrintStream startLogger(String logDir, String logFileName, String description) {
        PrintStream logger;
        try {
            File logFile = new File(logDir, logFileName);
            if (new File(logDir).canWrite()) {
                PrintStream printStream = IOStreamFactory.createPrintStream(IOStreamFactory
                        .createFileOutputStream(logFile, false), true);
                logger = printStream;
            } else {
                System.out.println("Singularity Agent: Error occurred while creating file [" + logFile.getAbsolutePath
                        () + "] to log " + description + ".");
                System.out.println("Singularity Agent: Please check for permissions in the " + logDir + " " +
                        "directory.");
                System.out.println("Singularity Agent: " + description + " will not be logged, does not affect core agent functionality");
                logger = IOStreamFactory.createPrintStream(IOStreamFactory.createNullOutputStream());
            }
        } catch (Exception e) {
            ExceptionOperations.printStackTrace(e);
            System.out.println("Singularity Agent: Error occurred while creating file [" + logFileName + "] to log " +
                    description + ".");
            System.out.println("Singularity Agent: Please check for permissions in the " + logDir + " directory.");
            System.out.println("Singularity Agent: " + description + " will not be logged, does not affect core agent functionality");
            logger = IOStreamFactory.createPrintStream(IOStreamFactory.createNullOutputStream());
        }
        // The header is written to whichever stream was chosen, including the null one.
        logger.println("#############################################################");
        logger.println("Starting " + description + " Logging at " + ClockUtilsHelper.getDateFromLong(ClockUtils
                .getCurrentTime()));
        logger.println("#############################################################");
        return logger;
    }

    /**
     * Updates the stats report frequency if it changed, and then restarts the timer if tracking is enabled.
     *
     * @param frequency The stats report period in seconds
     */
    private static void resetFrequencyFlag(int frequency) {
        // An unchanged value does not restart the timer. If tracking is off, the new value is only
        // stored and takes effect when tracking is next enabled.
        if (statsReportFrequencyInSeconds.get() != frequency) {
            statsReportFrequencyInSeconds.set(frequency);
            if (restRequestTrackingEnabledField) {
                resetTimer();
            }
        }
    }

}
