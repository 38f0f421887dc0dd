/*
 * Declares a factory for the agent's REST exchanges with the controller. For most kinds of
 * exchange, one method builds an outgoing request from a base URL and a retry count, usually with
 * the machine name. A matching method wraps the HTTP reply in the same request type so that its
 * result can be read. Most parse-side methods declare ResponseReadException for replies that
 * cannot be read. A handler for objects piggybacked on responses can also be registered.
 */
package com.fenvetra.ee.agent.appagent.kernel.nonboot.spi;

import com.fenvetra.ee.agent.commonservices.IResponsePiggyBackObjectHandler;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.MarkNodeHistoricalRequest;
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
import com.fenvetra.ee.rest.controller.request.spi.ITopSummaryStatsRequest;
import com.fenvetra.ee.rest.controller.request.spi.ITransientEventDataRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.List;

public interface IAgentRESTRequestFactory
{
    /**
     * Request builders mostly share the order baseURL, retryCount, machineName, logger; final on a
     * parameter of an interface method has no effect on implementations.
     */
    public IAppAgentConfigurationRequest getAppAgentConfigurationRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    public IMetricRegistrationRequest getMetricRegistrationRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    public IMetricDataRequest getMetricDataRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    public IBTRegistrationRequest getBTRegistrationRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    public ISnapshotDataRequest getSnapshotDataRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    public IEventDataRequest getEventDataRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    public ITransientEventDataRequest getTransientEventDataRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    /**
     * This builder is the only one with no machine name argument.
     */
    public ISystemAgentRegistrationRequest getSystemAgentRegistrationRequest(String baseURL, final int retryCount, ILogger logger);

    public ISystemAgentReregistrationRequest getSystemAgentReregistrationRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    /**
     * This overload adds a node name to the reregistration request; both overloads return the same
     * type and share one response parser.
     */
    public ISystemAgentReregistrationRequest getSystemAgentReregistrationRequest(String baseURL, final int retryCount, String machineName, String nodeName, ILogger logger);

    /**
     * Also takes a list of name-value pairs; unlike most builders, it has no response method
     * declared for its type.
     */
    public IFileUploadRequest getFileUploadRequest(String baseURL, final int retryCount, String machineName, ILogger logger, List<NameValuePair> nameValuePairList);

    /**
     * Breaks the common argument order by taking the logger first, so call sites must follow this
     * order.
     */
    public ITopSummaryStatsRequest getTopSummaryStatsControllerRequest(ILogger logger, String baseURL, final int retryCount, String machineName);

    public IAppAgentNodeNameRequest getAppAgentNodeNameRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    public IMultiAppAppWideConfigurationRequest getMultiAppAppWideConfigurationRequest(String baseURL, final int retryCount, String machineName, ILogger logger);

    /**
     * Returns a concrete class rather than an interface, takes the previous application name, and
     * has no response counterpart here.
     */
    public MarkNodeHistoricalRequest getMarkNodeHistoricalRequest(String baseURL,int retryCount, String machineName, String oldApplication, ILogger logger);

    /**
     * Response parsers return the request type of the same exchange, built from the executed HTTP
     * reply, and declare ResponseReadException for a reply that fails to read.
     */
    public IAppAgentConfigurationRequest getAppAgentConfigurationResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    /**
     * This is the only parser that takes the reply body as a String instead of an
     * IHttpExecutionResponse, so the caller must read the body first.
     */
    public IMetricRegistrationRequest getMetricRegistrationResponse(String responseString, ILogger logger) throws ResponseReadException;

    public IMetricDataRequest getMetricDataResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    public IBTRegistrationRequest getBTRegistrationResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    public ISnapshotDataRequest getSnapshotDataResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    public IEventDataRequest getEventDataResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    public ITransientEventDataRequest getTransientEventDataResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    public ISystemAgentRegistrationRequest getSystemAgentRegistrationResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    public ISystemAgentReregistrationRequest getSystemAgentReregistrationResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    public ITopSummaryStatsRequest getTopSummaryStatsControllerResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger) throws ResponseReadException;

    /**
     * This parser and the next declare no ResponseReadException, so neither can report a read
     * failure as a checked exception.
     */
    public IAppAgentNodeNameRequest getAppAgentNodeNameResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger);

    public IMultiAppAppWideConfigurationRequest getMultiAppAppWideConfigurationResponse(IHttpExecutionResponse httpExecutionResponse, ILogger logger);

    /**
     * Registers the handler for objects piggybacked on responses; whether it replaces or adds to
     * earlier handlers is left to the implementation.
     */
    public void registerResponsePiggyBackObjectHandler(IResponsePiggyBackObjectHandler responsePiggyBackObjectHandler);
}
