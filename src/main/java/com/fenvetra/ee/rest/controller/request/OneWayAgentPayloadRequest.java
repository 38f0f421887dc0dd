/*
 * Carries agent responses to the controller and the controller's queued requests back to the agent
 * in a single exchange. The agent sets a contains-responses flag and, when there are responses, a
 * Java-serialized list as a binary part named "responses". The controller reads these with
 * getAgentResponses. Its reply writes two serialized objects in a fixed order: a success response
 * body string, then the request list. The InputStream constructor reads them back in that same
 * order.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.rest.RESTResponse;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.transport.onewayagent.RequestWrapper;
import com.fenvetra.ee.transport.onewayagent.ResponseWrapper;
import com.fenvetra.ee.util.io.FileUtil;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.serialize.LookAheadObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OneWayAgentPayloadRequest extends AControllerRequest {

  public static String ONE_WAY_AGENT_PAYLOAD_SUFFIX = "onewayagent";
  public static final String CONTAINS_RESPONSES = "contains-responses";

  /**
   * Shared immutable empty lists, returned instead of null when there is nothing to carry.
   */
  private static final List<ResponseWrapper> EMPTY_RESPONSE_LIST = Collections.emptyList();
  private static final List<RequestWrapper> EMPTY_REQUEST_LIST = Collections.emptyList();
  private static final int MAX_READ_BYTES = 8192;
  private static final String RESPONSES_BINARY_PART_NAME = "responses";

  /**
   * Stays the empty list unless requests are set, or a successful controller response supplies
   * them.
   */
  private List<RequestWrapper> requests = EMPTY_REQUEST_LIST;
  private RESTResponse response;

  public OneWayAgentPayloadRequest(String controllerHost, int port, String machineId, ILogger logger) {
    super(controllerHost, port, machineId, logger);
    // The controller's reply is binary serialized objects rather than text, so the response is
    // marked as streamed before the URL gets its suffix.
    setResponseStreamed(true);
    url += "/" + ONE_WAY_AGENT_PAYLOAD_SUFFIX;
  }

  public OneWayAgentPayloadRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
    super(servletRequest, logger);
  }

  public OneWayAgentPayloadRequest(ILogger logger) {
    super(logger);
  }

  public OneWayAgentPayloadRequest(InputStream responseBody, ILogger logger) throws ResponseReadException {
    super(logger);
    try {
      deserializeControllerResponse(responseBody);
    } catch (IOException e) {
      throw new ResponseReadException("exception while deserializing the controller response", e);
    }
  }

  public RESTResponse getControllerResponse() {
    return this.response;
  }

  public List<RequestWrapper> getControllerRequests() {
    return requests;
  }

  public void setControllerRequests(List<RequestWrapper> requests) {
    this.requests = requests;
  }

  /**
   * Null is rejected. An empty list only sets the flag to false and adds no binary part. The
   * object stream is flushed and closed before toByteArray, so the buffered bytes reach the byte
   * array.
   */
  public void setAgentResponses(List<ResponseWrapper> responses) throws IOException {
    if (responses == null) {
      throw new NullPointerException("responses is null");
    }
    if (responses.isEmpty()) {
      addArgumentWithNoAttributes(CONTAINS_RESPONSES, Boolean.FALSE.toString());
      return;
    }
    addArgumentWithNoAttributes(CONTAINS_RESPONSES, Boolean.TRUE.toString());
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream output = null;
    try {
      output = new ObjectOutputStream(baos);
      output.writeObject(responses);
    } finally {
      safeCloseOutputStream(output);
    }
    addBinaryPart(RESPONSES_BINARY_PART_NAME, baos.toByteArray());
  }

  public boolean containsAgentResponses() {
    return Boolean.parseBoolean(getValueForArgument(CONTAINS_RESPONSES));
  }

  /**
   * A false or missing flag returns the shared empty list without downloading parts. A true flag
   * with no "responses" part throws NullPointerException. ClassNotFoundException is wrapped in an
   * IOException that keeps it as the cause.
   */
  public List<ResponseWrapper> getAgentResponses() throws IOException {
    if (!containsAgentResponses()) {
      return EMPTY_RESPONSE_LIST;
    }
    Map<String, byte[]> parts = downloadBinaryParts();
    byte[] binaryPart = parts.get(RESPONSES_BINARY_PART_NAME);
    if (binaryPart == null) {
      throw new NullPointerException("responses binaryPart is null");
    }
    ByteArrayInputStream bais = new ByteArrayInputStream(binaryPart);
    LookAheadObjectInputStream input = null;
    try {
      input = new LookAheadObjectInputStream(bais);
      return (List<ResponseWrapper>) input.readObject();
    } catch (ClassNotFoundException e) {
      IOException exception = new IOException("unexpected exception while deserializing the responses");
      exception.initCause(e);
      throw exception;
    } finally {
      safeCloseInputStream(input);
    }
  }

  @Override
  protected int writeToResponseTracked(HttpServletResponse response) throws IOException {
    String successResponse = RESTResponse.createResponseBody("<response-code>0</response-code>", "");
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream output = null;
    try {
      output = new ObjectOutputStream(baos);
      output.writeObject(successResponse);
      output.writeObject(requests);
    } finally {
      safeCloseOutputStream(output);
    }
    try {
      response.setStatus(HttpServletResponse.SC_OK);
      // Copies the buffered bytes in chunks of MAX_READ_BYTES and returns whatever
      // FileUtil.transferContent reports.
      return FileUtil.transferContent(response.getOutputStream(), new ByteArrayInputStream(baos.toByteArray()), MAX_READ_BYTES);
    } catch (IOException e) {
      response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      safeCloseOutputStream(response.getOutputStream());
      throw e;
    }
  }

  /**
   * The request list is read only when the embedded REST response reports success. Otherwise
   * requests keeps its empty default. Both the wrapping stream and the caller's stream are closed
   * afterwards.
   */
  private void deserializeControllerResponse(InputStream requestBody) throws IOException, ResponseReadException {
    LookAheadObjectInputStream input = null;
    try {
      input = new LookAheadObjectInputStream(requestBody);
      String restResponse = (String) input.readObject();
      response = RESTResponse.readFromResponse(restResponse);
      if (response.isSuccessfullyExecuted()) {
        requests = (List<RequestWrapper>) input.readObject();
      }
    } catch (ClassNotFoundException e) {
      IOException exception = new IOException("unexpected exception while deserializing the response body");
      exception.initCause(e);
      throw exception;
    } finally {
      safeCloseInputStream(input);
      safeCloseInputStream(requestBody);
    }
  }

  /**
   * Close failures are ignored, so cleanup in a finally block never replaces the exception already
   * in flight.
   */
  private void safeCloseInputStream(InputStream input) {
    if (input != null) {
      try {
        input.close();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Flushes before closing, and ignores failures from either step, so bytes written through a
   * wrapping stream reach the underlying buffer.
   */
  private void safeCloseOutputStream(OutputStream output) {
    if (output != null) {
      try {
        output.flush();
      } catch (Exception e) {
      } finally {
        try {
          output.close();
        } catch (IOException e1) {
        }
      }
    }
  }

}
