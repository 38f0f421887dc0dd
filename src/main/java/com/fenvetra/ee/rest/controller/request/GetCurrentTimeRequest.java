/*
 * Asks the controller for its current time and carries the answer as XML arguments. The agent-side
 * constructor appends the suffix to the machine's base path. The string constructor parses the
 * controller's XML answer and fails on an error code. On the controller side, setTimeStamp stores
 * the time before the answer is written.
 */
package com.fenvetra.ee.rest.controller.request;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import com.fenvetra.ee.rest.RESTResponse;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * Asks the controller for its current time (used to measure the time skew between agent and controller).
 * The answer carries the time in epoch milliseconds in {@code current-time}.
 */
public class GetCurrentTimeRequest extends AControllerRequest implements IAppAgentRequest
{
    public static final String CURRENT_TIME_SUFFIX = "currenttime";
    public static final String CURRENT_TIME = "current-time";

    public GetCurrentTimeRequest(String controllerHost, int port, String machineId, ILogger logger)
    {
        super(controllerHost, port, machineId, logger);
        // With machine id m, the URL becomes /controller/instance/m/currenttime.
        url += "/" + CURRENT_TIME_SUFFIX;
    }

    public GetCurrentTimeRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException
    {
        super(servletRequest, logger);
    }

    public GetCurrentTimeRequest(ILogger logger)
    {
        super(logger);
    }

    /**
     * Reads the controller's answer.
     *
     * @throws ResponseReadException if it cannot be read or reports an error
     */
    public GetCurrentTimeRequest(String responseBody, ILogger logger) throws ResponseReadException
    {
        super(logger);
        if (responseBody == null)
        {
            throw new ResponseReadException("No response body");
        }
        // Each of the three parse failures is wrapped unchanged in a ResponseReadException.
        try
        {
            Document xmlDoc = XMLParseUtility.getXmlDocumentFromString(responseBody);
            addArgumentsFromXMLPayload(xmlDoc);
        }
        catch (SAXException e)
        {
            throw new ResponseReadException(e);
        }
        catch (IOException e)
        {
            throw new ResponseReadException(e);
        }
        catch (ParserConfigurationException e)
        {
            throw new ResponseReadException(e);
        }
        // This runs after parsing and before the lookups below, which read the parsed arguments by
        // name.
        createSimpleArguments();
        String responseCode = getValueForArgument(RESTResponse.RESPONSE_CODE_TAG);
        // Code 1 throws with the execution-output text, while 0 or a missing code passes; a
        // non-numeric code throws NumberFormatException instead.
        if (responseCode != null && Integer.parseInt(responseCode.trim()) == RESTResponse.ERROR_CODE)
        {
            throw new ResponseReadException(getValueForArgument(RESTResponse.EXECUTION_OUTPUT_TAG));
        }
    }

    /**
     * Controller side: the current time to answer with.
     */
    public void setTimeStamp(long timeStamp)
    {
        addArgumentWithNoAttributes(CURRENT_TIME, String.valueOf(timeStamp));
    }

    public boolean isTimeStampAvailable()
    {
        String value = getValueForArgument(CURRENT_TIME);
        if (value == null)
        {
            return false;
        }
        try
        {
            // The value is parsed only to check it, and the number is discarded.
            Long.parseLong(value.trim());
            return true;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    /**
     * @return the controller time in epoch milliseconds; check {@link #isTimeStampAvailable()} first
     */
    public long getTimeStamp()
    {
        // A missing value throws NullPointerException and bad text throws NumberFormatException,
        // which is why the check comes first.
        return Long.parseLong(getValueForArgument(CURRENT_TIME).trim());
    }

    public boolean isContextualLoggingEnabled()
    {
        // A missing argument gives false, since parseBoolean(null) returns false.
        return Boolean.parseBoolean(getValueForArgument(CONTEXTUAL_LOGGING));
    }
}
