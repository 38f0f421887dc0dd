/*
 * Runs the agent side of transient sessions with the controller on a fixed-rate polling task. Each
 * poll fetches operations from the controller into workQueue, runs them one at a time, gathers
 * events from the handlers and the async callback into eventsToSend, and sends them; the
 * controller's reply can carry more operations, which go back into workQueue. activeSessions holds
 * at most one session ID per session type, and activityTimestamps holds the last activity per
 * type. Polling starts with the first session and is cancelled once no type has a timestamp left.
 */
package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.IControllerTimeSkewHandler;
import com.fenvetra.ee.agent.util.javalang.ADLong;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.OPERATIONS;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTSnapshotConfig;
import com.fenvetra.ee.events.ITransientOperationInfo;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.javaspecific.collections.ADConcurrentHashMap;
import com.fenvetra.ee.util.javaspecific.collections.ADIterator;
import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class ATransientEventChannel {

    protected final ILogger logger;
    /**
     * Handler per session type; session start and end look it up without a null check, so a type
     * that reaches those paths needs an entry.
     */
    protected Map<SESSION_TYPE, ITransientSessionOperationsHandler> handlers;
    /**
     * Operations from the controller waiting for the polling task to run them.
     */
    LinkedBlockingQueue<ITransientOperationInfo> workQueue;
    /**
     * Events waiting to be sent; filled by handleOperations, the async callback and handler
     * polling, and drained on each send.
     */
    LinkedBlockingQueue<TransientEventData> eventsToSend;

    private static final int DEFAULT_POLLING_FREQUENCY_IN_MILLIS = 1000; //1 seconds
    private final static int DEFAULT_MAX_INACTIVITY_TIME_PERIOD_IN_MILLIS = 1800000; // 30 mins

    /**
     * Idle limit per session type; a type idle longer than this is ended by the polling task.
     */
    int keepAliveTimeInMillis = DEFAULT_MAX_INACTIVITY_TIME_PERIOD_IN_MILLIS;
    /**
     * While true the polling task returns at once; cleared when a session starts or on hotEnable.
     */
    volatile boolean stopRunning = false;

    private IAgentScheduledExecutorService scheduler;
    /**
     * Non-null exactly while a polling task is scheduled; isChannelActive relies on it.
     */
    private volatile IAgentScheduledFuture pollerFuture;
    /**
     * Current session ID per session type.
     */
    ADConcurrentHashMap<SESSION_TYPE, String> activeSessions;
    /**
     * Last activity time per session type; once empty, the polling task stops the channel.
     */
    ADConcurrentHashMap<SESSION_TYPE, ADLong> activityTimestamps;

    protected IControllerTimeSkewHandler timeSkewHandler;

    private Callback transientOperationCallback;

    protected ATransientEventChannel(ILogger logger, IControllerTimeSkewHandler controllerTimeSkewHandler,
                                     Map<SESSION_TYPE, ITransientSessionOperationsHandler> handlers, IAgentScheduledExecutorService scheduler) {
        this.logger = logger;
        this.timeSkewHandler = controllerTimeSkewHandler;
        this.handlers = handlers;
        activeSessions = new ADConcurrentHashMap<SESSION_TYPE, String>(1);
        activityTimestamps = new ADConcurrentHashMap<SESSION_TYPE, ADLong>(1);
        workQueue = new LinkedBlockingQueue<ITransientOperationInfo>();
        eventsToSend = new LinkedBlockingQueue<TransientEventData>();
        this.scheduler = scheduler;
        // The callback writes into this same eventsToSend queue, so async results go out on the
        // next send.
        this.transientOperationCallback = new Callback(this, eventsToSend);
    }

    /**
     * Registers the operation's session when its type has none. If the type already holds a
     * different ID, that session is ended and the call repeats, so the new session replaces it;
     * the same ID already present changes nothing.
     */
    private final void startSession(ITransientOperationInfo transientOperationInfo) {

        SESSION_TYPE sessionType = EnumHelper.getEnum(SESSION_TYPE.class, transientOperationInfo.getSessionType());
        // putIfAbsent is atomic, so of two callers racing on one type only one starts a session.
        String presentSessionID = activeSessions.putIfAbsent(sessionType, transientOperationInfo.getSessionId());

        if (presentSessionID == null) {
            startSessionInternal(transientOperationInfo.getSessionId(), sessionType);
        } else {
            String existingSessionID = activeSessions.get(sessionType);
            if (null != existingSessionID && !(existingSessionID.equals(transientOperationInfo.getSessionId()))) {
                stopSession(existingSessionID, sessionType);
                // stopSession removed the old ID, so this repeat's putIfAbsent normally succeeds
                // and starts the new session.
                startSession(transientOperationInfo);
            }
        }

    }

    /**
     * Clears stopRunning so a disabled channel resumes, stamps activity so the new session is not
     * expired straight away, schedules polling when none is scheduled and tells the type's
     * handler.
     */
    private final void startSessionInternal(String newSessionId, SESSION_TYPE sessionType) {
        this.stopRunning = false;
        activityTimestamps.put(sessionType, new ADLong(ClockUtils.getCurrentTime()));
        if (!isChannelActive()) {
            startChannel(DEFAULT_POLLING_FREQUENCY_IN_MILLIS);
        }
        notifyOperationHandlers(newSessionId, sessionType, EnumHelper.getNameForEnumConstant(OPERATIONS.START_SESSION, OPERATIONS.START_SESSION));
        logger.info("Started session for sessionType [" + sessionType + "]");
    }

    /**
     * Runs the operations on the caller's thread and queues their synchronous results; sending
     * waits for the next poll.
     */
    public <T extends ITransientOperationInfo> void handleOperations(List<T> operations) {
        CollectionHelper.addAll(eventsToSend, executeOperations(operations));
    }

    /**
     * Only START_SESSION and END_SESSION reach the handler; any other operation name is ignored.
     */
    private void notifyOperationHandlers(String sessionID, SESSION_TYPE sessionType, String operationName) {
        OPERATIONS operation = EnumHelper.getEnum(OPERATIONS.class, operationName);

        ITransientSessionOperationsHandler handler = handlers.get(sessionType);

        switch (operation) {
            case START_SESSION:
                handler.startSession(sessionID);
                break;
            case END_SESSION:
                handler.endSession(sessionID);
                break;
            default:
        }
    }

    private boolean isChannelActive() {
        boolean isChannelActive = false;
        if (pollerFuture != null) {
            isChannelActive = true;
        }
        return isChannelActive;
    }

    /**
     * Sets stopRunning first so any later run of the task returns at once, then cancels and clears
     * pollerFuture so the next session start schedules a new task. When reached from
     * checkForInActivity, it cancels the task that is running it.
     */
    final void stopChannel() {
        stopRunning = true;
        if (null != pollerFuture) {
            cancelPollingTask(pollerFuture);
            pollerFuture = null;
        }
        logger.info("######### Stopped the transient event channel ########");

    }

    /**
     * Cancels with interruption allowed; subclasses can override how the task is cancelled.
     */
    protected void cancelPollingTask(IAgentScheduledFuture pollerFuture) {
        pollerFuture.cancel(true);
    }

    private final void startChannel(int pollingFrequencyInMillis) {
        // Zero initial delay, so the first poll runs at once, then repeats every
        // pollingFrequencyInMillis (1000 ms as started here).
        pollerFuture = scheduler.scheduleAtFixedRate(new EventChannelPollingTask(this), 0, pollingFrequencyInMillis, AgentTimeUnit.MILLISECONDS);
        logger.info("########  Started the transient event channel ########");
    }


    /**
     * Acts only when sessionId matches the ID stored for the type: the handler gets END_SESSION,
     * then the session and its timestamp are dropped. A mismatch or no session only logs a
     * warning.
     */
    protected void stopSession(String sessionId, SESSION_TYPE sessionType) {
        String existingSessionID = activeSessions.get(sessionType);
        if (null != existingSessionID && existingSessionID.equals(sessionId)) {
            notifyOperationHandlers(sessionId, sessionType, EnumHelper.getNameForEnumConstant(OPERATIONS.END_SESSION, OPERATIONS.END_SESSION));
            activeSessions.remove(sessionType);
            activityTimestamps.remove(sessionType);
            logger.info("Ended session for sessionType [" + sessionType + "]");
        } else {
            logger.warn("Session type [" + sessionType + "] with session ID does not exist.");
        }
    }


    /**
     * Lets an already scheduled polling task do work again; it schedules nothing itself.
     */
    public void hotEnable() {
        stopRunning = false;
    }

    /**
     * Halts polling work without cancelling the task, ends each active session through its
     * handler, then empties both maps and both queues so no queued operation or event remains.
     */
    public void hotDisable() {
        stopRunning = true;
        ADIterator<SESSION_TYPE> it = activeSessions.keySetIterator();
        while (it.hasNext()) {
            SESSION_TYPE sessionType = it.next();
            ITransientSessionOperationsHandler handler = handlers.get(sessionType);
            // Uses the ID the handler reports; if it differs from the stored one, stopSession only
            // warns, and the clear below still drops the session.
            stopSession(handler.getSessionID(), sessionType);
        }
        activeSessions.clear();
        activityTimestamps.clear();
        eventsToSend.clear();
        workQueue.clear();
    }

    /**
     * START_SESSION and END_SESSION only change sessions and yield no event. Any other operation
     * runs against its type's current session; when the type has no session or a different ID, the
     * request's session is started or swapped in first. Only non-null synchronous results are
     * returned.
     */
    private <T extends ITransientOperationInfo> Collection<TransientEventData> executeOperations(List<T> requests) {
        List<TransientEventData> result = new ArrayList<TransientEventData>();

        for (ITransientOperationInfo operationInfo : requests) {
            SESSION_TYPE sessionType = EnumHelper.getEnum(SESSION_TYPE.class, operationInfo.getSessionType());
            OPERATIONS operation = EnumHelper.getEnum(OPERATIONS.class, operationInfo.getOperation());
            TransientEventData event;

            logOperationsReceived(operationInfo);

            String sessionID = activeSessions.get(sessionType);

            if (OPERATIONS.START_SESSION == (operation)) {
                startSession(operationInfo);
            } else if (OPERATIONS.END_SESSION == operation) {
                stopSession(operationInfo.getSessionId(), sessionType);
            } else if (null != sessionID && sessionID.equals(operationInfo.getSessionId())) {
                event = executeOperationInternal(operationInfo);
                if (null != event) {
                    result.add(event);
                }
            } else {
                // Example: the type holds S1 and an operation for S2 arrives; startSession ends
                // S1, starts S2, then the operation runs under S2.
                startSession(operationInfo);
                event = executeOperationInternal(operationInfo);
                if (null != event) {
                    result.add(event);
                }
            }
        }

        return result;
    }

    /**
     * Builds the line only when info logging is on. A BT snapshot config as first parameter adds
     * its name and entry point type; a null or empty parameter list is marked EMPTY, and other
     * parameters add nothing.
     */
    protected void logOperationsReceived(ITransientOperationInfo operationInfo) {

        StringBuilder sb = new StringBuilder();

        if (logger.isInfoEnabled()) {
            StringOperations.resetLength(sb);
            sb.append("Received operation [")
                    .append(operationInfo.getOperation()).append("], ")
                    .append("sessionType [")
                    .append(operationInfo.getSessionType()).append("], ")
                    .append("opId [")
                    .append(operationInfo.getOpId()).append("]");

            if (operationInfo.getNvpList() != null && operationInfo.getNvpList().length > 0) {
                ITransientOperationParameters[] params = operationInfo.getNvpList();
                if (params[0] instanceof TransientBTSnapshotConfig) {
                    TransientBTSnapshotConfig config = (TransientBTSnapshotConfig) params[0];
                    sb.append(", param [")
                            .append(config.getBtName()).append(", ").append(config.getEntryPointType()).append("]");
                }
            } else {
                sb.append("  opParams = EMPTY");
            }

            logger.info(sb.toString());
        }
    }


    /**
     * Stamps activity for the type, then runs asynchronously when the operation asks for it or the
     * handler is LIVE_MODE, with results coming later through the callback; otherwise runs
     * synchronously and returns the handler's event. Returns null for async runs, no handler or no
     * event.
     */
    private TransientEventData executeOperationInternal(ITransientOperationInfo operationInfo) {
        SESSION_TYPE sessionType = EnumHelper.getEnum(SESSION_TYPE.class, operationInfo.getSessionType());
        ITransientSessionOperationsHandler handler = handlers.get(sessionType);
        if (null != handler) {
            activityTimestamps.put(sessionType, new ADLong(ClockUtils.getCurrentTime()));
            if (operationInfo.shouldExecuteAsynchronously() || (handler.getTransientOperationsSessionType() == SESSION_TYPE.LIVE_MODE)) {
                handler.executeOperationAsynchronously(operationInfo, transientOperationCallback);
            } else {
                TransientEventData event = handler.executeOperationSynchronously(operationInfo);
                if (null != event) {
                    return event;
                }
            }
        }
        return null;
    }

    /**
     * @param logger The logger that is in use.
     * @return A List of Operations received from Controller.
     */
    protected abstract List<ITransientOperationInfo> getOperationsFromController(ILogger logger) throws Exception;

    /**
     * Send the eventsToSend to the controller.
     *
     * @param eventsToSend List of events to be sent to the controller.
     */
    protected abstract List<ITransientOperationInfo> sendEventsToController(List<TransientEventData> eventsToSend, ILogger logger) throws Exception;

    /**
     * One poll cycle for the channel; the two lists are scratch buffers reused and cleared across
     * runs.
     */
    static class EventChannelPollingTask implements IAgentRunnable {
        final List<TransientEventData> _eventsToSend = new ArrayList<TransientEventData>();
        final List<ITransientOperationInfo> _requestsToExecute = new ArrayList<ITransientOperationInfo>();
        private final ATransientEventChannel channel;

        EventChannelPollingTask(ATransientEventChannel channel) {
            this.channel = channel;
        }

        public void run() {
            if (channel.logger.isTraceEnabled()) {
                channel.logger.trace("ENTER " + ReflectionUtilityCommon.getName(EventChannelPollingTask.class) + ".run()");
            }

            try {
                // Skips all work while disabled but keeps the task scheduled.
                if (channel.stopRunning) {
                    return;
                }

                // Operations run and events are sent before the idle check, so activity from this
                // cycle is stamped before sessions are judged idle.
                handleOperations();
                sendEvents();
                checkForInActivity();
            } catch (Throwable e) {
                channel.logger.error("Error in transient event processing loop :  ", e);
            } finally {
                if (channel.logger.isTraceEnabled()) {
                    channel.logger.trace("EXIT " + ReflectionUtilityCommon.getName(EventChannelPollingTask.class) + ".run()");
                }
            }
        }

        /**
         * A failed fetch is logged and queued operations still run. Each drained operation runs
         * alone in its own try, so one failure does not skip the rest, and events are sent right
         * after each.
         */
        private void handleOperations() {

            //get operations from controller, parse them into workQueue
            _requestsToExecute.clear();
            try {
                List<ITransientOperationInfo> operations = channel.getOperationsFromController(channel.logger);
                handleNewOperationsArrived(operations);
            } catch (Exception e) {
                channel.logger.error("Error occurred while receiving operations from controller : ", e);
            }

            //process operations from workqueue
            if (!channel.workQueue.isEmpty()) {
                channel.workQueue.drainTo(_requestsToExecute);
                for (ITransientOperationInfo op : _requestsToExecute) {
                    try {
                        List<ITransientOperationInfo> opList = CollectionHelper.asList(op);
                        Collection<TransientEventData> result = channel.executeOperations(opList);
                        CollectionHelper.addAll(channel.eventsToSend, result);
                        // This send can return more operations; they enter workQueue and run on a
                        // later poll, since this batch was drained already.
                        sendEvents();
                    } catch (Exception e) {
                        channel.logger.error("Error occurred while executing transient operation - " +
                                " Session Type: " + op.getSessionType() +
                                " Operation Id: " + op.getOpId() +
                                " Operation: " + op.getOperation(), e);
                    }
                }
            }
        }

        /**
         * Logs the names of arriving operations, passing a length limit of 1024 to the formatter,
         * then queues them; null or empty input does nothing.
         */
        private void handleNewOperationsArrived(List<ITransientOperationInfo> operations) {
            if (null != operations && operations.size() > 0) {

                List<String> ops = new ArrayList<String>(operations.size());
                for (ITransientOperationInfo operation : operations) {
                    ops.add(operation.getOperation());
                }

                if (channel.logger.isInfoEnabled()) {
                    final int maxLength = 1024;
                    channel.logger.info("New operations arrived: " + ArrayUtils.objectArrayListToString((ArrayList) ops, maxLength));
                }
                CollectionHelper.addAll(channel.workQueue, operations);
            }
        }

        /**
         * Pulls pending events from each handler, stamping activity for each type that had any,
         * then drains the shared queue into one batch for the controller and queues any operations
         * in the reply. Exceptions are logged.
         */
        private void sendEvents() {
            try {
                //get events from all handlers and add to global queue
                for (ITransientSessionOperationsHandler operationsHandler : channel.handlers.values()) {
                    List<TransientEventData> eventsToSend = operationsHandler.getEventsToSend();
                    if (null != eventsToSend && eventsToSend.size() > 0) {
                        SESSION_TYPE sessionType = operationsHandler.getTransientOperationsSessionType();
                        channel.activityTimestamps.put(sessionType, new ADLong(ClockUtils.getCurrentTime()));
                        CollectionHelper.addAll(channel.eventsToSend, eventsToSend);
                    }
                }

                //send all events to controller
                if (!channel.eventsToSend.isEmpty()) {
                    channel.eventsToSend.drainTo(_eventsToSend);
                    List<ITransientOperationInfo> operations = channel.sendEventsToController(_eventsToSend, channel.logger);
                    handleNewOperationsArrived(operations);
                    _eventsToSend.clear();
                }

            } catch (Exception e) {
                channel.logger.error("Error occurred during sending events : ", e);
            }
        }

        /**
         * Ends each session type idle longer than keepAliveTimeInMillis. Example: limit 1,800,000
         * ms, last activity at 0, now 1,800,001; the gap exceeds the limit, so the session ends. A
         * timestamp whose type has no session is just dropped.
         */
        private void checkForInActivity() {
            long currentTime = ClockUtils.getCurrentTime();
            StringBuilder sb = new StringBuilder();
            ADIterator<SESSION_TYPE> it = channel.activityTimestamps.keySetIterator();
            while (it.hasNext()) {
                SESSION_TYPE sessionType = it.next();
                ADLong lastActivityTime = channel.activityTimestamps.get(sessionType);
                if (currentTime - lastActivityTime.get() > channel.keepAliveTimeInMillis) {
                    StringOperations.setLength(sb, 0);
                    String sessionID = channel.activeSessions.get(sessionType);
                    if (null == sessionID) {
                        channel.activityTimestamps.remove(sessionType);
                        continue;
                    }
                    ITransientSessionOperationsHandler handler = channel.handlers.get(sessionType);
                    handler.endSession(sessionID);
                    sb.append("Transient Session for ")
                            .append("sessionType [").append(sessionType).append("] ")
                            .append("will be stopped due to expiration of Max Inactivity Period [").append(channel.keepAliveTimeInMillis).append("] ms");
                    channel.logger.info(sb.toString());
                    channel.stopSession(sessionID, sessionType);
                }
            }
            // Covers sessions ended by expiry, by END_SESSION or by hotDisable, so the channel
            // stops once the last session closes for any reason.
            if (channel.activityTimestamps.isADCHMEmpty()) {
                channel.logger.info("No active sessions exist. The transient event channel will be terminated.");
                channel.stopChannel();
            }
        }
    }

    /**
     * Given to asynchronous handlers; every delivery, even an empty one, counts as activity for
     * its type, and non-empty results join the shared send queue for the next send.
     */
    static class Callback implements ITransientSessionOperationCallback {
        private final ATransientEventChannel channel;
        private LinkedBlockingQueue<TransientEventData> eventsToSend;

        Callback(ATransientEventChannel channel, LinkedBlockingQueue<TransientEventData> eventsToSend) {
            this.channel = channel;
            this.eventsToSend = eventsToSend;
        }

        public void addOperationResults(SESSION_TYPE sessionType, Set<TransientEventData> eventsToSend) {
            channel.activityTimestamps.put(sessionType, new ADLong(ClockUtils.getCurrentTime()));
            if (eventsToSend.size() > 0) {
                CollectionHelper.addAll(this.eventsToSend, eventsToSend);
            }
        }
    }
}
