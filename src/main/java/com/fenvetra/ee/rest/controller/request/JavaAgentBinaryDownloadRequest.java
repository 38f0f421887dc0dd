/*
 * Aims a request at the controller's file download servlet, with a query built from name–value
 * pairs that replaces the URL the base constructor built, and marks the response as streamed.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.util.logging.ILogger;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

public class JavaAgentBinaryDownloadRequest extends AControllerRequest {

    public static final String CONTROLLER_FILE_DOWNLOAD_URI = "/controller/FileDownloadServlet?";

    public JavaAgentBinaryDownloadRequest(String controllerHost, int port, String machineId, ILogger logger, List<NameValuePair> paramList) {
        super(controllerHost, port, machineId, logger);
        this.url = getUrl(CONTROLLER_FILE_DOWNLOAD_URI, paramList);
        setResponseStreamed(true);
    }

    private static String getUrl(String prefix, List<NameValuePair> paramList) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        // Each pair becomes name=value joined by "&", with raw names, UTF-8 encoded values and
        // null values empty; [("id","7")] gives "/controller/FileDownloadServlet?id=7".
        for (Iterator<NameValuePair> iterator = paramList.iterator(); iterator.hasNext();) {
            NameValuePair entry = iterator.next();
            String name = entry.getName();
            String originalValue = entry.getValue();
            String value = originalValue == null ? "" : originalValue;
            sb.append(name);
            sb.append("=");
            sb.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            if (iterator.hasNext()) {
                sb.append("&");
            }
        }
        return sb.toString();
    }
}
