/*
 * Builds the request objects the Java agent sends to the controller, and wraps controller replies
 * in the matching request types. Outgoing requests are built straight from host, port, machine id
 * and logger; configuration requests also carry the agent type from the AgentProperties singleton
 * and a fixed map of supported features. Five reply types are built reflectively through
 * getResponseObj, which resets a warning counter on success and passes any piggyback object to
 * every handler registered beforehand. The other replies are constructed directly, so they skip
 * piggyback handling and let constructor exceptions reach the caller. Multi-app app-wide
 * configuration is not supported.
 */
package com.fenvetra.ee.agent.appagent.kernel.controller;

import com.fenvetra.ee.agent.appagent.kernel.AgentProperties;
import com.fenvetra.ee.agent.appagent.kernel.nonboot.spi.IAgentRESTRequestFactory;
import com.fenvetra.ee.agent.commonservices.IResponsePiggyBackObjectHandler;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.AppAgentConfigurationBinaryRequest;
import com.fenvetra.ee.rest.controller.request.AppAgentNodeNameRequest;
import com.fenvetra.ee.rest.controller.request.BTRegistrationBinaryRequest;
import com.fenvetra.ee.rest.controller.request.EventDataRequest;
import com.fenvetra.ee.rest.controller.request.FileUploadRequest;
import com.fenvetra.ee.rest.controller.request.MarkNodeHistoricalRequest;
import com.fenvetra.ee.rest.controller.request.MetricDataBinaryRequest;
import com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.SnapshotDataBinaryRequest;
import com.fenvetra.ee.rest.controller.request.SystemAgentRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.SystemAgentReregistrationRequest;
import com.fenvetra.ee.rest.controller.request.TopSummaryStatsBinaryRequest;
import com.fenvetra.ee.rest.controller.request.TransientEventDataRequest;
import com.fenvetra.ee.rest.controller.request.spi.IAgentRequest;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentConfigurationRequest;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentNodeNameRequest;
import com.fenvetra.ee.rest.controller.request.spi.IBTRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.spi.IEventDataRequest;
import com.fenvetra.ee.rest.controller.request.spi.IFileUploadRequest;
import com.fenvetra.ee.rest.controller.request.spi.IMetricDataRequest;
import com.fenvetra.ee.rest.controller.request.spi.IMetricRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.spi.IMultiAppAppWideConfigurationRequest;
import com.fenvetra.ee.rest.controller.request.spi.ISnapshotDataRequest;
import com.fenvetra.ee.rest.controller.request.spi.ISystemAgentRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.spi.ISystemAgentReregistrationRequest;
import com.fenvetra.ee.rest.controller.request.spi.ITransientEventDataRequest;
import com.fenvetra.ee.rest.controller.request.spi.controller.ITopSummaryStatsControllerRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class JavaAgentRESTRequestFactory implements IAgentRESTRequestFactory {

    /**
     * Filled by registerResponsePiggyBackObjectHandler; the concurrent queue keeps handlers in
     * registration order and lets one thread add a handler while another iterates.
     */
    private ConcurrentLinkedQueue<IResponsePiggyBackObjectHandler> piggyBackObjectHandlers;
    /* limits the number of warnings issued about unreadable responses */
    private static final int BAD_RESPONSE_MAX_WARNINGS = 5;
    /**
     * Counts consecutive ResponseReadException failures in getResponseObj; any reply built
     * successfully there resets it to zero, so warnings resume after a good response.
     */
    private int numBadResponseWarningsIssued = 0;

    /*
     * Features advertised to the controller in configuration requests.
     */
    private final Map<String, Boolean> agentSupportedFeatures;

    /**
     * The feature map is filled once here, and every configuration request built later is given
     * this same map.
     */
    public JavaAgentRESTRequestFactory() {
        piggyBackObjectHandlers = new ConcurrentLinkedQueue<IResponsePiggyBackObjectHandler>();
        agentSupportedFeatures = new HashMap<String, Boolean>();
        agentSupportedFeatures.put("backend-config-v2", true);
        agentSupportedFeatures.put("transaction-match-point-config-v2", true);

    }

    /**
     * Logger comes first in this constructor, while several request constructors below take it
     * last, so argument order must be checked per class.
     */
    @Override
    public IAppAgentNodeNameRequest getAppAgentNodeNameRequest(String controllerHost, int port,
                                                               String machineId, ILogger logger) {
        return new AppAgentNodeNameRequest(logger, controllerHost, port, machineId);
    }

    /**
     * Built directly rather than through getResponseObj, so any piggyback object in a node-name
     * reply never reaches the registered handlers.
     */
    @Override
    public IAppAgentNodeNameRequest getAppAgentNodeNameResponse(IHttpExecutionResponse response, ILogger iLogger) {
        return new AppAgentNodeNameRequest(response, iLogger);
    }

    @Override
    public IAppAgentConfigurationRequest getAppAgentConfigurationRequest(String controllerHost, int port,
                                                                         String machineId, ILogger logger) {
        // The agent type comes from the AgentProperties singleton, whose install manager must
        // already be set or getAgentType throws a NullPointerException.
        AppAgentConfigurationBinaryRequest configRequest =
                new AppAgentConfigurationBinaryRequest(logger, controllerHost, port, machineId);
        configRequest.setAgentType(AgentProperties.getInstance().getAgentType());
        // Advertises both features put in the constructor, each mapped to true.
        configRequest.addOrUpdateSupportedFeatures(agentSupportedFeatures);
        return configRequest;
    }

    @Override
    public IMetricRegistrationRequest getMetricRegistrationRequest(String controllerHost, int port,
                                                                   String machineId, ILogger logger) {
        return new MetricRegistrationRequest(logger, controllerHost, port, machineId);
    }

    @Override
    public IMetricDataRequest getMetricDataRequest(String controllerHost, int port, String machineId, ILogger logger) {
        // Host, port and machine id come first and the logger last here, unlike the binary
        // requests built with the logger first.
        return new MetricDataBinaryRequest(controllerHost, port, machineId, logger);
    }

    @Override
    public IBTRegistrationRequest getBTRegistrationRequest(String controllerHost, int port, String machineId,
                                                           ILogger logger) {

        return new BTRegistrationBinaryRequest(logger, controllerHost, port, machineId);
    }

    @Override
    public ISnapshotDataRequest getSnapshotDataRequest(String controllerHost, int port, String machineId,
                                                       ILogger logger) {
        return new SnapshotDataBinaryRequest(logger, controllerHost, port, machineId);
    }

    @Override
    public IEventDataRequest getEventDataRequest(String controllerHost, int port, String machineId, ILogger logger) {
        return new EventDataRequest(controllerHost, port, machineId, logger);
    }

    @Override
    public ITransientEventDataRequest getTransientEventDataRequest(String controllerHost, int port, String machineId,
                                                                   ILogger logger) {
        return new TransientEventDataRequest(controllerHost, port, machineId, logger);
    }

    @Override
    public ISystemAgentRegistrationRequest getSystemAgentRegistrationRequest(String controllerHost, int port,
                                                                             ILogger logger) {
        return new SystemAgentRegistrationRequest(controllerHost, port, logger);
    }

    @Override
    public ISystemAgentReregistrationRequest getSystemAgentReregistrationRequest(String controllerHost, int port,
                                                                                 String machineId, ILogger logger) {
        return new SystemAgentReregistrationRequest(controllerHost, port, machineId, logger);
    }

    @Override
    public ISystemAgentReregistrationRequest getSystemAgentReregistrationRequest(String controllerHost, int port,
                                                                                 String machineId, String agentId, ILogger logger) {
        // Same as the overload above but also passes an agent id.
        return new SystemAgentReregistrationRequest(controllerHost, port, machineId, agentId, logger);
    }

    @Override
    public IAppAgentConfigurationRequest getAppAgentConfigurationResponse(IHttpExecutionResponse response, ILogger logger)
            throws ResponseReadException {

        // Reflective path: when the wrapper cannot be built the result is null rather than a
        // thrown ResponseReadException, so callers must handle null.
        return (IAppAgentConfigurationRequest) this.getResponseObj(AppAgentConfigurationBinaryRequest.class, response, logger);
    }

    @Override
    public IMetricRegistrationRequest getMetricRegistrationResponse(String responseBody, ILogger logger) throws ResponseReadException {
        // Built from the raw body string and outside getResponseObj, so any exception from the
        // constructor propagates to the caller and no piggyback handling happens.
        return new MetricRegistrationRequest(responseBody, logger);
    }

    @Override
    public IMetricDataRequest getMetricDataResponse(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {
        return (IMetricDataRequest) this.getResponseObj(MetricDataBinaryRequest.class, response, logger);
    }

    @Override
    public IBTRegistrationRequest getBTRegistrationResponse(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {

        return (IBTRegistrationRequest) this.getResponseObj(BTRegistrationBinaryRequest.class, response, logger);
    }

    @Override
    public ISnapshotDataRequest getSnapshotDataResponse(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {
        return (ISnapshotDataRequest) this.getResponseObj(SnapshotDataBinaryRequest.class, response, logger);
    }

    @Override
    public IEventDataRequest getEventDataResponse(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {

        return (IEventDataRequest) this.getResponseObj(EventDataRequest.class, response, logger);
    }

    @Override
    public ITransientEventDataRequest getTransientEventDataResponse(IHttpExecutionResponse response, ILogger logger)
            throws ResponseReadException {
        // Constructed directly, so this reply neither resets the bad-response counter nor
        // dispatches piggyback data.
        return new TransientEventDataRequest(response, logger);
    }

    @Override
    public ISystemAgentRegistrationRequest getSystemAgentRegistrationResponse(IHttpExecutionResponse response, ILogger logger)
            throws ResponseReadException {
        // Only the response body is handed to the wrapper; nothing else from the HTTP response is
        // used here.
        return new SystemAgentRegistrationRequest(response.getResponseBody(), logger);
    }

    @Override
    public ISystemAgentReregistrationRequest getSystemAgentReregistrationResponse(IHttpExecutionResponse response, ILogger logger)
            throws ResponseReadException {
        return new SystemAgentReregistrationRequest(response.getResponseBody(), logger);
    }

    @Override
    public IFileUploadRequest getFileUploadRequest(String controllerHost, int port, String machineId, ILogger logger,
                                                   List<NameValuePair> paramsList) {
        return new FileUploadRequest(controllerHost, port, machineId, logger, paramsList);
    }

    @Override
    public ITopSummaryStatsControllerRequest getTopSummaryStatsControllerRequest(ILogger logger, String controllerHost,
                                                                                 int port, String machineId) {
        return new TopSummaryStatsBinaryRequest(logger, controllerHost, port, machineId);
    }

    @Override
    public ITopSummaryStatsControllerRequest getTopSummaryStatsControllerResponse(IHttpExecutionResponse response, ILogger logger)
            throws ResponseReadException {
        // Direct construction again: exceptions propagate and no piggyback handlers run.
        return new TopSummaryStatsBinaryRequest(response, logger);
    }

    @Override
    public void registerResponsePiggyBackObjectHandler(IResponsePiggyBackObjectHandler piggyBackObjectHandler) {
        // A handler sees only piggyback objects from replies parsed after it is added; earlier
        // ones are not replayed.
        piggyBackObjectHandlers.add(piggyBackObjectHandler);
    }

    /**
     * Instantiates responseClz through its public constructor taking exactly
     * (IHttpExecutionResponse, ILogger), then hands any piggyback object to the handlers. A class
     * lacking that constructor, or whose instance is not an IAgentRequest, ends in the generic
     * catch. Every failure returns null instead of throwing.
     */
    private Object getResponseObj(Class responseClz, IHttpExecutionResponse response, ILogger logger) {

        try {
            final Constructor<?> ctor = responseClz.getConstructor(new Class[]{IHttpExecutionResponse.class, ILogger.class});

            Object responseObj = ctor.newInstance(response, logger);
            // The reset happens as soon as construction succeeds, before the piggyback check, so a
            // later failure inside this try still leaves the counter at zero.
            numBadResponseWarningsIssued = 0;

            // check if this request object has piggy back data.
            ResponsePiggyBackObject responsePiggyBackObject = ((IAgentRequest) responseObj).getPiggyBackObject();

            // Handlers run only when the reply actually carries a piggyback object.
            if (null != responsePiggyBackObject) {
                // The guard avoids building the message string when debug logging is off.
                if (logger.isDebugEnabled()) {
                    logger.debug("received piggyback from [" + responseClz + "]");
                }
                // Handlers run synchronously on the calling thread; an exception from any of them
                // lands in the Throwable catch, so the already built reply is logged as an error
                // and null is returned instead.
                handlePiggyBackObject(responsePiggyBackObject);
            }

            return responseObj;
        } catch (InvocationTargetException ite) {
            // Constructor exceptions arrive wrapped; unwrapping the cause lets a read failure be
            // told apart from other errors.
            Throwable t = ite.getCause();
            if (t instanceof ResponseReadException) {
                //allow only a few notices of these conditions
                if (numBadResponseWarningsIssued++ < BAD_RESPONSE_MAX_WARNINGS) {
                    // The post-increment compares the old count with 5, so counts 0 through 4 each
                    // warn: five consecutive failures log a warning and the sixth onward are
                    // silent at warn level until a success resets the count.
                    logger.warn("ResponseReadException creating Response Wrapper [" + responseClz.getSimpleName() + "], : " + t.toString());
                }
                // The full stack trace goes to debug for every read failure, including those whose
                // warning was suppressed.
                if (logger.isDebugEnabled()) {
                    logger.debug(t.toString(), t);
                }
            } else {
                // Any other constructor failure is logged as an error every time, with no limit,
                // and leaves the counter unchanged.
                logger.error("Error creating Response Wrapper [" + responseClz.getSimpleName() + "], : ", ite);
            }
        } catch (Throwable e) {
            // Catches reflection failures such as a missing constructor or a failed cast, and
            // exceptions thrown by piggyback handlers.
            logger.error("Error creating Response Wrapper [" + responseClz.getSimpleName() + "], : ", e);
        }

        // Common result for every failure path above.
        return null;
    }
    /**
     * Calls each registered handler in turn with the same object; with none registered the
     * piggyback object is simply dropped.
     */
    private void handlePiggyBackObject(ResponsePiggyBackObject responsePiggyBackObject) {
        Iterator<IResponsePiggyBackObjectHandler> it = piggyBackObjectHandlers.iterator();
        while(it.hasNext()){
            it.next().handleResponsePiggyBackObject(responsePiggyBackObject);
        }
    }

    @Override
    public IMultiAppAppWideConfigurationRequest getMultiAppAppWideConfigurationRequest(String controllerHost, int controllerPort, String machineId, ILogger logger) {
        // Always throws; this factory cannot produce multi-app app-wide configuration requests or
        // replies.
        throw new UnsupportedOperationException("Java agent does not support getMultiAppAppWideConfigurationRequest");
    }

    @Override
    public IMultiAppAppWideConfigurationRequest getMultiAppAppWideConfigurationResponse(IHttpExecutionResponse response, ILogger logger) {
        throw new UnsupportedOperationException("Java agent does not support getMultiAppAppWideConfigurationResponse");
    }
    
    @Override
    public MarkNodeHistoricalRequest getMarkNodeHistoricalRequest(String controllerHost,
			int controllerPort, String machineId, String nodeIdString,
			ILogger logger) {
		// nodeIdString moves to the last constructor argument, after the logger, unlike the
		// method's own parameter order.
		return new MarkNodeHistoricalRequest(controllerHost, controllerPort, machineId, logger,nodeIdString);
	}
}
