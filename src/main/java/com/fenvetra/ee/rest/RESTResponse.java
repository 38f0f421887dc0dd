package com.fenvetra.ee.rest;

import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.xml.EscapeUtility;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import org.w3c.dom.Document;

/**
 * The status answer of a REST call: {@code <response>} with a {@code <response-code>} (0 = success,
 * 1 = error) and the {@code <execution-output>} text.
 */
public class RESTResponse {

    public static final String RESPONSE_TAG = "response";
    public static final String RESPONSE_CODE_TAG = "response-code";
    public static final String EXECUTION_OUTPUT_TAG = "execution-output";
    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE = 1;

    private final int responseCode;
    private final String executionOutput;

    private RESTResponse(int responseCode, String executionOutput) {
        this.responseCode = responseCode;
        this.executionOutput = executionOutput;
    }

    /**
     * @param innerXml        elements to put in the response, e.g. {@code <response-code>0</response-code>}
     * @param executionOutput text of the {@code <execution-output>} element
     */
    public static String createResponseBody(String innerXml, String executionOutput) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("<").append(RESPONSE_TAG).append(">\n");
        if (innerXml != null) {
            buffer.append(innerXml).append("\n");
        }
        buffer.append("<").append(EXECUTION_OUTPUT_TAG).append(">");
        if (executionOutput != null) {
            buffer.append(EscapeUtility.XML.escape(executionOutput));
        }
        buffer.append("</").append(EXECUTION_OUTPUT_TAG).append(">\n");
        buffer.append("</").append(RESPONSE_TAG).append(">\n");
        return buffer.toString();
    }

    /**
     * @throws ResponseReadException if the text is not a response document
     */
    public static RESTResponse readFromResponse(String xml) throws ResponseReadException {
        try {
            Document doc = XMLParseUtility.getXmlDocumentFromString(xml);
            String code = XMLParseUtility.getTextForTagForElement(doc.getDocumentElement(), RESPONSE_CODE_TAG);
            String output = XMLParseUtility.getTextForTagForElement(doc.getDocumentElement(), EXECUTION_OUTPUT_TAG);
            int responseCode = code == null ? ERROR_CODE : Integer.parseInt(code.trim());
            return new RESTResponse(responseCode, output);
        } catch (Exception e) {
            throw new ResponseReadException("Unable to read REST response", e);
        }
    }

    /**
     * @return a 200 response whose body is a successful REST response with this output
     */
    public static HttpExecutionResponse createSuccessResponse(String executionOutput) {
        HttpExecutionResponse response = new HttpExecutionResponse();
        response.setStatusCode(200);
        response.setResponseBody(createResponseBody("<" + RESPONSE_CODE_TAG + ">" + SUCCESS_CODE + "</" + RESPONSE_CODE_TAG + ">", executionOutput));
        return response;
    }

    public boolean isSuccessfullyExecuted() {
        return responseCode == SUCCESS_CODE;
    }

    public String getExecutionOutput() {
        return executionOutput;
    }
}
