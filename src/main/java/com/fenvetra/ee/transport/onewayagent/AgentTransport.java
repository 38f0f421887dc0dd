package com.fenvetra.ee.transport.onewayagent;

import com.fenvetra.ee.rest.RESTResponse;
import com.fenvetra.ee.rest.controller.request.OneWayAgentPayloadRequest;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.logging.ILogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Agent-side transport responsible for polling a controller for requests.
 */
@Deprecated
public class AgentTransport
{

/**
 * Specifies the period (in seconds) that the agent polls
 * the controller for requests/responses
 */
public static final String ONE_WAY_AGENT_POLLING_PERIOD_PROPERTY = "com.fenvetra.onewayagent.polling.period";

public static final long MIN_AGENT_POLLING_PERIOD_SEC = 1L;
public static final long MAX_AGENT_POLLING_PERIOD_SEC = 30L;

/**
 * Output of the immediate response telling the controller that an
 * asynchronous request was delivered to its handler
 */
public static final String ASYNC_RESPONSE_OUTPUT = "Async request delivered to handler";

private final ILogger logger;

private final String controllerHost;
private final int controllerPort;
private final String machineId;

private final OneWayAgentPoller poller;

public AgentTransport(String controllerHost, int controllerPort,
                      String machineId, ILogger logger)
{
    if (controllerHost == null)
    {
        throw new NullPointerException("controller host is null");
    }
    if (controllerPort <= 0)
    {
        throw new IllegalArgumentException(
                "controller port is illegal: " + controllerPort);
    }
    if (machineId == null)
    {
        throw new NullPointerException("machine id is null");
    }
    if (logger == null)
    {
        throw new NullPointerException("logger is null");
    }

    this.controllerHost = controllerHost;
    this.controllerPort = controllerPort;
    this.machineId = machineId;
    this.logger = logger;

    long pollingPeriodSecs =
            Long.getLong(ONE_WAY_AGENT_POLLING_PERIOD_PROPERTY, 2);
    this.poller = new OneWayAgentPoller(pollingPeriodSecs);
}

public void start()
{
    this.poller.start();
    this.logger.info("One-way agent transport is started");
}

public void shutdown()
{
    this.poller.shutdown();
    this.logger.info("One-way agent transport is stopped");
}

public void registerServerRequestHandlerFactory(
        IServerRequestHandlerFactory handlerFactory)
{
    this.poller.addRequestHandlerFactory(handlerFactory);
}

private class OneWayAgentPoller
{

    private final OneWayAgentPollingTask pollingTask;

    private final long pollingPeriodMsecs;
    private final Map<String, IServerRequestHandlerFactory> locatorId2RequestHandlerFactory;

    private final OneWayAgentExecutor requestExecutor;

    private final ScheduledExecutorService scheduler;

    private volatile boolean shutdown;
    private volatile ScheduledFuture future;


    public OneWayAgentPoller(long pollingPeriodSecs)
    {
        if ((pollingPeriodSecs < MIN_AGENT_POLLING_PERIOD_SEC) ||
            (pollingPeriodSecs > MAX_AGENT_POLLING_PERIOD_SEC))
        {
            throw new IllegalStateException(
                    "One-way agent polling period is outside range of " +
                     MIN_AGENT_POLLING_PERIOD_SEC + "-" +
                     MAX_AGENT_POLLING_PERIOD_SEC + " sec: " +
                     pollingPeriodSecs);
        }
        AgentTransport.this.logger.info(
                "One-way agent polling period is set to " + pollingPeriodSecs +
                 " sec");
        this.pollingPeriodMsecs = pollingPeriodSecs * 1000;

        this.locatorId2RequestHandlerFactory =
                new HashMap<String, IServerRequestHandlerFactory>();

        ThreadFactory requestExecutorFactory = new ThreadFactory()
        {

            public Thread newThread(Runnable r)
            {
                Thread thread = new Thread(r,
                        "One-Way Agent Request Handler Thread");
                thread.setDaemon(true);
                return thread;
            }
        };

        // fixed pool of two threads with unlimited keep-alive time
        this.requestExecutor = new OneWayAgentExecutor(2, 2, Long.MAX_VALUE,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(100),
                requestExecutorFactory, new ThreadPoolExecutor.AbortPolicy());

        this.scheduler = Executors.newScheduledThreadPool(1,
                new ThreadFactory()
                {

                    public Thread newThread(Runnable r)
                    {
                        Thread thread = new Thread(r,
                                "One-Way Agent Poller Thread");
                        thread.setDaemon(true);
                        thread.setUncaughtExceptionHandler(
                                new Thread.UncaughtExceptionHandler()
                                {

                                    public void uncaughtException(Thread t,
                                                                  Throwable e)
                                    {
                                        AgentTransport.this.logger.error(
                                                "One-way agent transport polling thread terminated abruptly",
                                                e);
                                    }
                                });
                        return thread;
                    }
                }
        );

        this.pollingTask = new OneWayAgentPollingTask(this.requestExecutor,
               this.pollingPeriodMsecs);
    }

    public void addRequestHandlerFactory(
            IServerRequestHandlerFactory handlerFactory)
    {
        if (handlerFactory == null)
        {
            throw new NullPointerException(
                    "server request handler factory is null");
        }
        String locatorId = handlerFactory.getLocatorId();
        if (locatorId == null)
        {
            throw new NullPointerException("locator id is null");
        }
        if (this.locatorId2RequestHandlerFactory.containsKey(locatorId))
        {
            throw new IllegalArgumentException(
                    "locator id is not unique: " + locatorId);
        }
        this.locatorId2RequestHandlerFactory.put(locatorId, handlerFactory);
    }

    public void start()
    {
        if (this.shutdown)
        {
            throw new IllegalStateException(
                    "poller has already been shut down");
        }

        // start core thread immediately
        this.requestExecutor.prestartAllCoreThreads();

        // start scheduled polling thread
        this.pollingTask.setHandlerFactories(this.locatorId2RequestHandlerFactory);
        this.future = this.scheduler.scheduleWithFixedDelay(this.pollingTask,
                0L, this.pollingPeriodMsecs, TimeUnit.MILLISECONDS);
    }

    public void shutdown()
    {
        // indicate to polling task that it should no longer run when it wakes up
        this.pollingTask.setNotRunning();

        // cancel the future, interrupting the polling task if it is running
        if (this.future != null)
        {
            this.future.cancel(true);
        }

        // shutdown scheduler
        this.scheduler.shutdown();

        // interrupt any request handlers that may be running
        this.requestExecutor.shutdownNow();

        this.shutdown = true;
    }

}

private class OneWayAgentPollingTask implements Runnable
{

    private final OneWayAgentExecutor requestExecutor;
    private final long pollingPeriodMsecs;

    private final LinkedBlockingQueue<ResponseWrapper> responseQueue;

    private final List<ResponseWrapper> responseLocalCache;

    private Map<String, IServerRequestHandlerFactory> handlerFactories =
            Collections.emptyMap();

    private volatile boolean running;

    public OneWayAgentPollingTask(OneWayAgentExecutor requestExecutor,
                                  long pollingPeriodMsecs)
    {
        this.requestExecutor = requestExecutor;
        this.pollingPeriodMsecs = pollingPeriodMsecs;
        this.responseQueue = new LinkedBlockingQueue<ResponseWrapper>();
        this.responseLocalCache = new LinkedList<ResponseWrapper>();
        this.running = true;
    }

    public void setHandlerFactories(Map<String, IServerRequestHandlerFactory> handlerFactories)
    {
        this.handlerFactories = Collections.unmodifiableMap(
                new HashMap<String, IServerRequestHandlerFactory>(handlerFactories));
    }

    public void setNotRunning()
    {
        this.running = false;
    }

    public void run()
    {

        List<ResponseWrapper> responseLocalCache = this.responseLocalCache;
        boolean hasMoreRequestsToProcess = true;

        try
        {
            while (hasMoreRequestsToProcess)
            {
                if (!this.running)
                {
                    break;
                }

                // get responses from in memory queue into a local
                // cache for sending to the controller
                if (!this.responseQueue.isEmpty())
                {
                    this.responseQueue.drainTo(responseLocalCache);
                }

                // create new request to send to the controller
                // along with responses for agent requests
                OneWayAgentPayloadRequest oneWayServerRequest =
                        new OneWayAgentPayloadRequest(
                                controllerHost,
                                controllerPort,
                                machineId,
                                logger);

                // set responses in the request
                oneWayServerRequest.setAgentResponses(responseLocalCache);

                // send request to controller
                HttpExecutionResponse response =
                        oneWayServerRequest.sendRequest();

                // loop will end when controller returns no requests
                // and no responses are pending
                List<RequestWrapper> requests = Collections.emptyList();

                // if request is OK, create new responses to controller requests and store in the queue
                if (response.getStatusCode() == 200)
                {
                    // clear responses that were sent to the controller
                    responseLocalCache.clear();

                    OneWayAgentPayloadRequest oneWayServerResponse =
                            new OneWayAgentPayloadRequest(
                                    response.getResponseBodyAsStream(),
                                    logger);

                    // first check to see if controller was okay with the request
                    RESTResponse controllerResponse =
                            oneWayServerResponse.getControllerResponse();
                    if (controllerResponse.isSuccessfullyExecuted())
                    {
                        // generates new responses and adds responses to queue
                        requests = oneWayServerResponse.getControllerRequests();

                        // handle controller requests; will only attempt to handle requests
                        // if we have handlers for them
                        handleServerRequests(this.handlerFactories, requests);
                    } else {
                        // controller did not execute the request successfully
                        logger.error("Failed to poll controller for requests: " +
                                controllerResponse.getExecutionOutput());
                    }
                }

                // now check again to see whether we should break out of the loop, and
                // if not, wait for new responses for pollingPeriodMsecs
                try
                {
                    if ((requests.isEmpty()) && (this.responseQueue.isEmpty()))
                    {
                        hasMoreRequestsToProcess = false;
                    }
                    else
                    {
                        final CountDownLatch latch = new CountDownLatch(1);
                        final long waitTimeMsecs = 250L;
                        int maxNumLoops = (int) (pollingPeriodMsecs /
                                                 waitTimeMsecs);
                        int numLoops = 0;
                        while ((numLoops < maxNumLoops) &&
                               (this.responseQueue.isEmpty()))
                        {
                            // break up into smaller wait times
                            // to prevent unlimited delay of sending responses back
                            latch.await(waitTimeMsecs, TimeUnit.MILLISECONDS);

                            numLoops++;
                        }
                        hasMoreRequestsToProcess = !this.responseQueue.isEmpty();
                    }
                }
                catch (InterruptedException e)
                {
                    // keep looping so that any responses accumulated so far
                    // are sent back to the controller
                    hasMoreRequestsToProcess = true;
                }
            }
        }
        catch (Throwable e)
        {
            AgentTransport.this.logger.error(
                    "One-way agent encountered exception while polling", e);
        }
    }

    private void handleServerRequests(
            Map<String, IServerRequestHandlerFactory> handlerFactories,
            List<RequestWrapper> requests) throws Exception
    {

        if (requests.isEmpty())
        {
            return;
        }

        for (RequestWrapper request : requests)
        {

            IServerRequestHandlerFactory handlerFactory =
                    handlerFactories.get(request.getLocatorId());

            // response error message if we detect any problems with the request
            String errorMessage = null;

            // if there is no handler that can deal with the request, send a failure
            // response to the controller and skip handling this request
            if (handlerFactory == null)
            {
                errorMessage =
                        "Ignoring server request since no handler is registered with locator id: " +
                         request.getLocatorId();
                AgentTransport.this.logger.error(errorMessage);
            }
            else
            {

                AServerRequestHandler handler =
                        handlerFactory.newHandlerInstance();
                AgentTransport.this.logger.info(
                        "Agent transport is handling server request with handler: " +
                         handler.getClass().getSimpleName() +
                         "; locator id=" + request.getLocatorId());

                // set the fields in the handler for the request
                // and for the handler to send responses back to controller
                handler.setServerRequest(request);
                handler.setResponseQueue(this.responseQueue);
                handler.setAgentContext(controllerHost, controllerPort,
                        machineId);

                // check if we are dealing with async request; if so immediately send
                // a response for it indicating that it was delivered to the handler
                boolean isAsyncResponse =
                        handler.isServerResponseAsynchronous();

                try
                {
                    this.requestExecutor.execute(handler);
                    if (isAsyncResponse)
                    {
                        HttpExecutionResponse response =
                                RESTResponse.createSuccessResponse(
                                        ASYNC_RESPONSE_OUTPUT);
                        this.responseQueue.add(new ResponseWrapper(response, request));
                    }
                }
                catch (RejectedExecutionException e)
                {
                    // we have hit the maximum size of the queue; let controller
                    // know about the failure
                    errorMessage =
                            "Agent request handling queue rejected handler execution; " +
                             "remaining queue capacity=" +
                             this.requestExecutor.getQueue()
                                    .remainingCapacity();
                    AgentTransport.this.logger.error(errorMessage, e);
                }
            }

            // schedule a failure response if one was encountered above
            if (errorMessage != null)
            {
                HttpExecutionResponse failureResponse =
                        new HttpExecutionResponse();
                failureResponse.setStatusCode(500);
                failureResponse.setExceptionHappened(true);
                failureResponse.setExceptionMessage(errorMessage);
                this.responseQueue.add(new ResponseWrapper(failureResponse,
                        request));
            }
        }
    }
}
}
