package com.fenvetra.ee.rest;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.httpclient.HttpOperation;
import com.fenvetra.ee.util.httpclient.SimpleHttpClientWrapper;
import com.fenvetra.ee.util.io.FileUtil;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.xml.EscapeUtility;
import com.fenvetra.ee.util.xml.XMLParseUtility;
import com.fenvetra.ee.util.xml.XMLWriteException;
import com.fenvetra.ee.util.xml.XMLWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class RESTRequest implements RESTTagNames {

    public static final String LOG_TO_CONSOLE = "log.request.console";
    private static final IAgentAtomicInteger errorCount = new AgentAtomicIntegerImpl(0);
    protected final ILogger logger;
    protected SimpleHttpClientWrapper httpClient;
    protected String url;
    protected HttpOperation operation = HttpOperation.POST;
    protected final Map<String, java.lang.Object> payload = new HashMap<String, java.lang.Object>();
    protected final Collection<File> files = new LinkedList<File>();
    protected List<FileItem> fileItems;
    protected Map<String, byte[]> binaryParts;
    protected boolean isMultiPartRequest;
    protected boolean isCompressed;
    protected boolean isResponseStreamed;
    protected boolean logToConsole;
    protected List<RESTArgument> requestArguments = new ArrayList<RESTArgument>();
    protected SimpleRESTArguments simpleArgs;
    // for servlet requests
    protected transient HttpServletRequest servletRequest;

    /**
     * Construct a new request object with the given httpClient and logger, without a URL
     * @param httpClientWrapper httpClientWrapper responsible for post/get/puts
     * @param logger Logger
     */
    public RESTRequest(SimpleHttpClientWrapper httpClientWrapper, ILogger logger) {
        super();
        this.logger = logger;
        this.httpClient = httpClientWrapper;
    }

    public RESTRequest(String url, SimpleHttpClientWrapper httpClientWrapper, ILogger logger) {
        this(httpClientWrapper, logger);
        this.url = url;
    }

    public RESTRequest(HttpServletRequest servletRequest, SimpleHttpClientWrapper httpClientWrapper, ILogger logger) throws RequestReadException {
        this(servletRequest.getRequestURI(), httpClientWrapper, logger);
        this.servletRequest = servletRequest;
        parseServletRequest(servletRequest);
    }

    public RESTRequest(HttpExecutionRequest request, SimpleHttpClientWrapper httpClientWrapper, ILogger logger) throws RequestReadException {
        this(request.getUrl(), httpClientWrapper, logger);
        this.operation = request.getOperation();
        parseOneWayAgentServletRequest(request);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, java.lang.Object> getPayload() {
        return payload;
    }

    public HttpOperation getOperation() {
        return operation;
    }

    public Collection<File> getFiles() {
        return files;
    }

    public boolean isMultiPartRequest() {
        return isMultiPartRequest;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    public void setCompressed(boolean compressed) {
        this.isCompressed = compressed;
    }

    public boolean isResponseStreamed() {
        return isResponseStreamed;
    }

    public void setResponseStreamed(boolean responseStreamed) {
        this.isResponseStreamed = responseStreamed;
    }

    public boolean logToConsole() {
        return logToConsole;
    }

    public void setLogToConsole(boolean logToConsole) {
        this.logToConsole = logToConsole;
    }

    public List<RESTArgument> getRequestArguments() {
        return requestArguments;
    }

    public void setFileItems(List<FileItem> fileItems)
    {
        this.fileItems = fileItems;
    }

    public List<FileItem> getFileItems()
    {
        return fileItems;
    }

    public void addArgument(String name, String value, Map<String, String> attributes)
    {
        RESTArgument argument = new RESTArgument(name, value, attributes, RESTArgumentType.STRING);
        requestArguments.add(argument);
    }

    public void addArgumentWithNoAttributes(String name, String value)
    {
        RESTArgument argument = new RESTArgument(name, value, null, RESTArgumentType.STRING);
        requestArguments.add(argument);
    }

    public void addArgumentWithAttributesOnly(String name, Map<String, String> attributes)
    {
        RESTArgument argument = new RESTArgument(name, null, attributes, RESTArgumentType.STRING);
        requestArguments.add(argument);
    }

    public void addArgumentWithSingleNameValueAttributeOnly(String name, String attrName, String attrValue)
    {
        Map<String, String> args = new HashMap<>();
        args.put ("name", attrName);
        args.put ("value", attrValue);
        addArgument(name, null, args);
    }

    public void addArgumentWithFileTypeSingleNameValueAttributeOnly(String name, String attrName, String attrValue, File file)
    {
        Map<String, String> args = new HashMap<>();
        args.put ("name", attrName);
        args.put ("value", attrValue);
        addFileArgument(name, null, args);
        addFile(file);
    }

    public void addFileArgument(String name, String value, Map<String, String> attributes)
    {
        RESTArgument argument = new RESTArgument(name, value, attributes, RESTArgumentType.FILE);
        requestArguments.add(argument);
    }

    public void addFileArgument(String name, String value, Map<String, String> attributes, File file)
    {
        RESTArgument argument = new RESTArgument(name, value, attributes, RESTArgumentType.FILE);
        requestArguments.add(argument);
        addFile(file);
    }

    public void addFileArgumentWithValueOnly(String name, String value)
    {
        RESTArgument argument = new RESTArgument(name, value, null, RESTArgumentType.FILE);
        requestArguments.add(argument);
    }

    public void addFileArgumentWithAttributesOnly(String name, Map<String, String> attributes)
    {
        RESTArgument argument = new RESTArgument(name, null, attributes, RESTArgumentType.FILE);
        requestArguments.add(argument);
    }

    public void addComplexArgument(String name, String value, Map<String, String> attributes, Element element, RESTArgumentType type)
    {
        RESTArgument argument = new RESTArgument(name, value, attributes, type);
        if (type == RESTArgumentType.XML)
        {
            argument.setCustomData(element);
        }
        requestArguments.add(argument);
    }

    public void addXMLArgument(String name, Element element)
    {
        addComplexArgument(name, null, null, element, RESTArgumentType.XML);
    }

    public void addXMLArgumentAsString(String name, Map<String, String> attributes, String element)
    {
        RESTArgument argument = new RESTArgument(name, null, attributes, RESTArgumentType.XML);
        argument.setCustomDataAsString(element);
        requestArguments.add(argument);
    }

    public void addXMLArgumentAsString(String name, String element)
    {
        addXMLArgumentAsString(name, null, element);
    }

    public void addFile(File file) {
        this.isMultiPartRequest = true;
        files.add(file);
    }

    public void addBinaryPart(String fileName, byte[] binPart) {
        if (binaryParts == null) {
            binaryParts = new HashMap<>();
            this.isMultiPartRequest = true;
        }
        binaryParts.put(fileName, binPart);
    }

    public HttpExecutionResponse sendRequest() {
        if (RESTRequestTrackingManager.restRequestTrackingEnabled()) {
            long start = System.nanoTime();
            HttpExecutionResponse response = sendRequestTracked();
            long end = System.nanoTime();
            RESTRequestTrackingManager.reportSendRequest(this.getClass(), start, end, (int) response.getRequestContentLength());
            checkForResponseError(response);
            return response;
        } else {
            return sendRequestTracked();
        }
    }

    private void checkForResponseError(HttpExecutionResponse response) {
        if( response.isExceptionHappened() && !response.isConnectionLimitActive()) {
            logger.error("Error in processing REST Request for url '" + url + "' - " + response.getExceptionMessage());
        }
    }

    private HttpExecutionResponse sendRequestTracked() {
        HttpExecutionRequest request = null;
        try {
            request = generateRequest();
        } catch (IOException e) {
            logger.error("Error in generating REST request", e);
            return createHttpErrorResponse(e.getMessage());
        }
        if (httpClient == null) {
            logger.error ("HttpClient has not be setup for class type: " + this.getClass());
        } else {

            int errorCount = getErrorCount();
            if (isRequestOverConnectionLimit(errorCount)) {
                HttpExecutionResponse httpErrorResponse = createHttpErrorResponse("Connection back off limitation in effect: " + request.getUrl());
                httpErrorResponse.setConnectionLimitActive();
                logger.debug(httpErrorResponse.getExceptionMessage());
                return httpErrorResponse;
            }

            HttpExecutionResponse response = httpClient.executeHttpOperation(request, logger);

            if( response.isExceptionHappened() || response.getStatusCode() == HttpServletResponse.SC_SERVICE_UNAVAILABLE) {
                incrementErrorCount();
            } else if ( errorCount != 0 ) {
                clearErrorCount();
            }

            if ( !request.isResponseStreamed() && !request.isResponseInBinary()) {
                if (logToConsole) {
                    if (response.getResponseBody() != null) {
                        System.out.println("Response Received ->\n\n" + response.getResponseBody() + "\nfor URL [" + url + "]");
                    } else {
                        System.out.println("No Response Received from controller/Could not connect to controller \n\n for URL [" + url + "]");
                    }
                }

                if (logger.isDebugEnabled()) {
                    logger.debug("REST Response Received - URL [" + url + "]\n" + response.getResponseBody());
                }
            }
            return response;
        }

        return null;
    }

    protected void incrementErrorCount() {
        errorCount.incrementAndGet();
    }

    protected void clearErrorCount() {
        errorCount.set(0);
    }

    protected int getErrorCount() {
        return errorCount.get();
    }

    protected boolean isRequestOverConnectionLimit(int errorCount) {
        return false;
    }

    private HttpExecutionResponse createHttpErrorResponse(String errMsg) {
        HttpExecutionResponse response = new HttpExecutionResponse();
        response.setExceptionHappened(true);
        response.setExceptionMessage(errMsg);
        return response;
    }

    protected HttpExecutionRequest generateRequest() throws IOException {
        HttpExecutionRequest request = null;
        String xmlPayload = generatePayload();
        logRequest(xmlPayload);
        if (!isMultiPartRequest) {
            request = new HttpExecutionRequest(url, xmlPayload, operation);
        } else {
            request = new HttpExecutionRequest(url, xmlPayload, operation);
            if (files != null) {
              request.setFiles(files.toArray(new File[files.size()]));
            }
            if (binaryParts != null) {
              request.setBinaryParts(binaryParts);
            }
        }
        if (isCompressed) {
            request.setCompressed(true);
        }
        if (isResponseStreamed) {
            request.setResponseStreamed(true);
        }
        return request;
    }

    private void logRequest(String xmlPayload) {
        if (!logToConsole && !logger.isDebugEnabled()) {
            return;
        }
        xmlPayload = xmlPayload.replaceAll("<account-key>[\\s\\S]*?<\\/account-key>", "<account-key>****</account-key>");
        if (logToConsole) {
            System.out.println("Sending REST request - URL [" + url + "]\n" + xmlPayload);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Sending REST request - URL [" + url + "]\n" + xmlPayload);
        }
    }

    public int writeToResponse(HttpServletResponse response) throws IOException {
        if (RESTRequestTrackingManager.restRequestTrackingEnabled()) {
            long start = System.nanoTime();
            writeToResponseTracked(response);
            long end = System.nanoTime();
            RESTRequestTrackingManager.reportWriteResponse(this.getClass(), start, end, getByteCount());
            return getByteCount();
        } else {
            return writeToResponseTracked(response);
        }
    }

    protected int writeToResponseTracked(HttpServletResponse response) throws IOException {
        PrintWriter writer = null;
        try {
            String responseBody = generatePayload();
            if (logger.isDebugEnabled()) {
                logger.debug("Sending Response - >\n\n" + responseBody);
            }
            // write the message
            response.setStatus(HttpServletResponse.SC_OK);
            writer = response.getWriter();

            int length = responseBody.getBytes(response.getCharacterEncoding()).length;
            response.setContentLength(length);
            writer.print(responseBody);
            writer.flush();
            return length;
        } catch (IOException e) {
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            throw e;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ex) {
                    logger.warn("Error in closing stream ", ex);
                }
            }
        }
    }

    /**
     * Programmatically generates the REST XML payload based on the arguments added to the request
     * Each RESTArgument will be rendered to XML via delegation
     * @see RESTArgument
     * @return String containing the XML payload
     * @throws IOException
     * @see com.fenvetra.ee.rest.RESTRequest#getXMLRepresentationForArgument(com.fenvetra.ee.rest.RESTArgument,com.fenvetra.ee.util.logging.ILogger)
     */
    public String generatePayload() throws IOException {
        StringBuilder buffer = new StringBuilder("<request>");
        for (RESTArgument requestArgument : requestArguments)
        {

            String xmlRepresentation = getXMLRepresentationForArgument(requestArgument, logger);

            buffer.append("\n").append(xmlRepresentation);
        }
        buffer.append("\n").append("</request>").append("\n");
        return buffer.toString();
    }

    /**
     * Renders an argument to Its XML representation
     * Arguments are defaulted to be string types. They have a name, a value and a set of name-value attributes
     * If the argument has a value, it is written as the element's escaped text content
     * If the argument has no value, generate the XML element with just the attributes and self close the element
     * XML Arguments are just String Arguments that do not have a value but a valid XML element representation through the custom data field
     * @param requestArgument argument to be serialized
     * @param logger Logger
     * @return String ( not null)
     * @throws IOException
     */
    static String getXMLRepresentationForArgument(RESTArgument requestArgument, ILogger logger) throws IOException {
                String name = requestArgument.getName();

                String value = requestArgument.getValue();
                Map<String, String> attributes = requestArgument.getAttributes();
                RESTArgumentType argType = requestArgument.getType();
                //<element attribute-name-1
                StringBuilder buffer = new StringBuilder();

                buffer.append("<").append(name);
                if (attributes != null) {
                    Iterator<Entry<String, String>> iterator = attributes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Entry<String, String> entry = iterator.next();
                        String attribute = entry.getKey();
                        String attributeValue = entry.getValue();
                        String escapedAttributeValue = EscapeUtility.XML.escape(attributeValue);
                        buffer.append("\t").append(attribute).append("=").append("\"").append(escapedAttributeValue).append("\"");
                    }
                }

                if (argType != RESTArgumentType.STRING) {
                    buffer.append("\t").append("rest-argument-type").append("=").append("\"").append(argType).append("\"");
                }

                if (value == null) {
                    //attribute-value />
                    if (argType == RESTArgumentType.XML) {
                        buffer.append(">");
                        buffer.append("\n");
                        String serializedElement;
                        if (requestArgument.getCustomData() != null) {
                            try {
                                serializedElement = XMLWriter.getStringRepresentationForElement(requestArgument.getCustomData());
                            } catch (XMLWriteException e) {
                                logger.warn("Error Serializing XML Argument", e.getCause());
                                throw new IOException(e.getLocalizedMessage());
                            }
                        } else {
                            serializedElement = requestArgument.getCustomDataAsString();
                        }
                        buffer.append("\t");
                        buffer.append(serializedElement);
                        buffer.append("</").append(name).append(">");
                        buffer.append("\n");
                    } else {
                        buffer.append("/>");
                    }
                } else {
                    buffer.append(">");
                    buffer.append(EscapeUtility.XML.escape(value)).append("</").append(name).append(">");
                }
                return buffer.toString();
    }


    /**
     * Parses the servletRequest and populates
     * the {@link #fileItems} field and the {@link #requestArguments} field of this instance
     *
     * @param servletRequest servlet request to parse
     * @throws RequestReadException
     */
    protected void parseServletRequest(HttpServletRequest servletRequest) throws RequestReadException {
        if (RESTRequestTrackingManager.restRequestTrackingEnabled()) {
            long start = System.nanoTime();
            parseServletRequestTracked(servletRequest);
            long end = System.nanoTime();
            RESTRequestTrackingManager.reportReadRequest(this.getClass(), start, end, getByteCount());
        } else {
            parseServletRequestTracked(servletRequest);
        }
    }

    protected void parseServletRequestTracked(HttpServletRequest servletRequest) throws RequestReadException {
        if (servletRequest.getMethod().equalsIgnoreCase("DELETE")
                || servletRequest.getMethod().equalsIgnoreCase("GET")) {
            return;
        }

        if (ServletFileUpload.isMultipartContent(servletRequest)) { // multi part requests
            // such as file uploads
            logger.debug("Parsing servlet multipart request.");
            isMultiPartRequest = true;
            parseMultiPartRequest(servletRequest);
        } else {
            // simple request
            logger.debug("Parsing servlet simple request.");
            parseSimpleRequest(servletRequest);
        }
        createSimpleArguments();
    }

    private void parseOneWayAgentServletRequest (HttpExecutionRequest request) throws RequestReadException{

        Document xmlDoc;
        try {
            xmlDoc = XMLParseUtility.getXmlDocumentFromString(request.getRequestBody());
            addArgumentsFromXMLPayload(xmlDoc);
        } catch (SAXException e) {
            logger.warn("Error parsing XML REST request ", e);
            throw new RequestReadException(e);
        } catch (IOException e) {
            logger.warn("Error reading REST request ", e);
            throw new RequestReadException(e);
        } catch (ParserConfigurationException e) {
            logger.warn("Error reading REST request, Parser configuration error ", e);
            throw new RequestReadException(e);
        }
        createSimpleArguments();
        if (request.getBinaryParts() != null)
        {
            Map<String, byte[]> binaryParts = request.getBinaryParts();
            for (Entry<String,byte[]> entry : binaryParts.entrySet()) {
                String name = entry.getKey();
                byte[] part = entry.getValue();
                addBinaryPart (name, part);
            }

        }

        if (request.getFiles() != null)
        {
            for (File file : request.getFiles()) {
                addFile (file);
            }
        }
    }

    /**
     * This method attempts to pick out the XML payload from a request
     * @param servletRequest
     * @throws RequestReadException
     */
    protected void parseSimpleRequest(HttpServletRequest servletRequest) throws RequestReadException {
        if (ServletFileUpload.isMultipartContent(servletRequest)) {
            throw new RequestReadException("Cannot read Multipart request");
        }
        InputStream in;
        try {
            in = servletRequest.getInputStream();
            if (logger.isDebugEnabled()) {
                byte[] requestContent = FileUtil.inputStreamToByteArray(in);
                logger.debug("Received request " + servletRequest.getRequestURI() + " -> " + new String(requestContent));
                in = new ByteArrayInputStream(requestContent);
            }

        } catch (IOException e) {
            logger.warn("Error reading REST request ", e);
            throw new RequestReadException(e);
        }
        Document xmlDoc;
        try {
            xmlDoc = XMLParseUtility.getXmlDocumentFromInputStream(in);
            addArgumentsFromXMLPayload(xmlDoc);
        } catch (SAXException e) {
            logger.warn("Error parsing XML reading REST request ", e);
            throw new RequestReadException(e);
        } catch (IOException e) {
            logger.warn("Error reading REST request ", e);
            throw new RequestReadException(e);
        } catch (ParserConfigurationException e) {
            logger.warn("Error reading REST request, Parser configuration error ", e);
            throw new RequestReadException(e);
        }
    }

    /**
     * This method attempts to pick out all the needed data from a request when the POST request type is Multipart
     * @param servletRequest
     * @throws RequestReadException
     */
    protected void parseMultiPartRequest(
            HttpServletRequest servletRequest) throws RequestReadException {
        // set up the MIME parser
        DiskFileItemFactory factory = new DiskFileItemFactory();
        factory.setSizeThreshold(1024 * 50);

        ServletFileUpload upload = new ServletFileUpload(factory);
        upload.setFileSizeMax(1024 * 1024 * 100);


        List<FileItem> items;
        try {
                items = upload.parseRequest(servletRequest);
                String requestBodyStr = items.get(0).getString();
                logger.debug("Request body string read XML  in parseMultiPartRequest:" + requestBodyStr);

                Document xmlDoc = XMLParseUtility.getXmlDocumentFromString(requestBodyStr);
                addArgumentsFromXMLPayload(xmlDoc);
                logger.debug("file items received-" + items);
                setFileItems(items);
        } catch (FileUploadException e) {
            logger.warn("Error downloading files", e);
            throw new RequestReadException(e);
        } catch (SAXException e) {
            throw new RequestReadException(e);
        } catch (IOException e) {
            logger.warn("Error reading request",e);
            throw new RequestReadException(e);
        } catch (ParserConfigurationException e) {
            throw new RequestReadException(e);
        }
    }

    /**
     * Downloads only the BINARY parts from the ${fileItems} : The first part in the above list, is assumed to be the XML part - not a binary part
     * @return Map<String, byte[]>, the key is the file item name and the value is the content of the BINARY part
     * @throws IOException
     */
    public Map<String, byte[]> downloadBinaryParts() throws IOException {
        logger.debug("Getting Binary parts for [" + url + "]");
        Map<String, byte[]> binaryParts = new HashMap<>();
        if (fileItems != null) {
            for (int i = 0; i < fileItems.size(); i++) {
                if (i == 0) { //This is where the XML is present
                    continue;
                }
                binaryParts.put(fileItems.get(i).getName(), fileItems.get(i).get());
            }
        }
        return binaryParts;
    }

    /**
     * Takes a parsed XML tree and adds one RESTArgument object per top level element in the document
     * The top level element will be considered to be the name and attributes and value if present
     * The RESTArgument will be built using the details present in the document element
     * @param xmlDoc xml DOM Document
     */
    protected void addArgumentsFromXMLPayload(Document xmlDoc) {
        List<Element> directChildElements = XMLParseUtility.getListOfDirectSiblingsForNode(xmlDoc.getDocumentElement());
        for (Element element : directChildElements) {
            String name = XMLParseUtility.getElementName(element);
            String value = XMLParseUtility.getElementValue(element);
            Map<String, String> attributes = XMLParseUtility.getAttributeMapForElement(element);
            String argTypeStr = attributes.remove("rest-argument-type");
            if (argTypeStr == null) {
                addArgument(name, value, attributes);
            } else {
                RESTArgumentType argType = RESTArgumentType.valueOf(argTypeStr);
                addComplexArgument(name, value, attributes, element, argType);
            }
        }
    }

    /**
     * Initializes the SimpleRESTArguments instance in the current Objcet
     * Call this method after adding all required arguments to the request object
     * Once this method is called, adding further arguments to the request object will have no effect on the SimpleRESTArguments instance
     */
    public void createSimpleArguments() {
        simpleArgs = new SimpleRESTArguments(requestArguments);
    }

    protected void createSimpleArguments(String customKeyAttr, String customValueAttr)
    {
        simpleArgs= new SimpleRESTArguments(requestArguments, customKeyAttr, customValueAttr);
    }

    /**
     * This method will only return the value of STRING type arguments
     * @param argName Argument name for which the value needs to be returned. If Multiple arguments have the same name, the value of the first argument found
     * @return Return the argument value or null if there is no argument by that name or the argument does not have a value
     */
    public String getValueForArgument(String argName) {
        if (simpleArgs != null) {
            return simpleArgs.getValueForArgument(argName);
        } else {
            return null;
        }
    }

    /**
     * This method will only return the value of XML type arguments
     * @param argName Argument name for which the XML value needs to be returned. If Multiple arguments have the same name, the value of the first argument found is returned
     * @return Return the argument value or null if there is no argument by that name or the argument does not have a custom data field
     */

    public Element getXMLValueForArgument(String argName) {
        if (simpleArgs != null) {
            return simpleArgs.getCustomDataForArgument(argName);
        } else {
            return null;
        }
    }

    /**
     * The method will only look for STRING type arguments and return the attribute value for the attribute with the given name that appears first for the given argument name
     * @param argName Argument Name to search for
     * @param attributeName Argument Attribute Name to search for and return the value of
     * @return The argument attribute value or null
     */
    public String getAttributeValueForStringTypeArgument(String argName, String attributeName) {
        return getAttributeValueForArgumentType(argName, attributeName, RESTArgumentType.STRING);
    }

    /**
     * The method will only look for FILE type arguments and return the attribute value for the attribute with the given name that appears first for the given argument name
     * @param argName Argument Name to search for
     * @param attributeName Argument Attribute Name to search for and return the value of
     * @return The argument attribute value or null
     */
    public String getAttributeValueForFileTypeArgument(String argName, String attributeName) {
        return getAttributeValueForArgumentType(argName, attributeName, RESTArgumentType.FILE);
    }

    private String getAttributeValueForArgumentType(String argName, String attributeName, RESTArgumentType argType) {
        if (simpleArgs == null) {
            return null;
        }
        Map<String, String> nameValuePairsForArgument = simpleArgs.getNameValuePairsForTypeForArgument(argName, argType);
        if (nameValuePairsForArgument != null) {
            return nameValuePairsForArgument.get(attributeName);
        } else {
            return null;
        }
    }

    /**
     * Return a view of the attribute pairs as a Map of Strings
     * Name is the key, value is the value
     * @param argName Argument Name for which to look for the additional attribute pairs. All additional Name-Value attribute tuples will be returned for the given name
     * @param type Argument type to look for
     * @return Map<String,String>, or null if the simple arguments have not been created
     */
    public Map<String, String> getNameValueAttributeMapForArgument(String argName, RESTArgumentType type) {
        if (simpleArgs != null) {
            return simpleArgs.getNameValuePairsForTypeForArgument(argName, type);
        } else {
            return null;
        }
    }

    protected int getByteCount() {
        return 0;
    }

    /**
     * @return for servlet requests
     */
    public HttpServletRequest getServletRequest() {
        return servletRequest;
    }

    public SimpleHttpClientWrapper getHttpClient() {
        return httpClient;
    }

    public void setHttpClient(SimpleHttpClientWrapper httpClientWrapper) {
        this.httpClient = httpClientWrapper;
    }
}
