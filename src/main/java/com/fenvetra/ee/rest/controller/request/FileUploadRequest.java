/*
 * Points an upload request at the controller's file upload servlet. The constructor replaces the
 * URL the base constructor built with the servlet path plus a query string made from the given
 * name–value pairs.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.rest.controller.request.spi.IFileUploadRequest;
import com.fenvetra.ee.util.logging.ILogger;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

public class FileUploadRequest extends AControllerRequest implements IFileUploadRequest {

    public FileUploadRequest(String controllerHost, int port, String machineId, ILogger logger, List<NameValuePair> paramList) {
        super(controllerHost, port, machineId, logger);
        url = getUrl("/controller/FileUploadServlet?", paramList);
    }

    private static String getUrl(String prefix, List<NameValuePair> paramList) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        // Names are appended as given, values are UTF-8 URL-encoded and null values become empty,
        // so [("a","x y"),("b",null)] gives "a=x+y&b="; an empty list leaves only the prefix
        // ending in "?".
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

    protected String getName() {
        return "File Upload Request";
    }

}
