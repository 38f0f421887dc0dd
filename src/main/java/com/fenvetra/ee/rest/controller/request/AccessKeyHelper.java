/*
 * Pulls the access key out of an HTTP Basic authorization header. It decodes the credentials,
 * splits them at the first colon and returns the password part only when the username starts with
 * the agent prefix. Each rejection and any exception is logged and yields null, so callers must
 * treat null as having no usable key.
 */
package com.fenvetra.ee.rest.controller.request;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccessKeyHelper {

    private static final Logger logger = LoggerFactory.getLogger(AccessKeyHelper.class);

    public String getAccessKey(HttpServletRequest request, String controllerMachineName) {
        try {
            String authHeader = request.getHeader("authorization");
            if (authHeader == null || !authHeader.startsWith("Basic")) {
                logger.info("Invalid authorization header from machine: " + controllerMachineName);
                return null;
            }
            // Skips the six characters of "Basic " and decodes the rest as Base64; for decoded
            // text "singularity-agent@acct1:k1" the method returns "k1".
            String decoded = new String(Base64.decodeBase64(authHeader.substring("Basic ".length())));
            int pos = decoded.indexOf(':');

            if (pos == -1) {
                logger.info("Invalid credentials from machine: " + controllerMachineName);
                return null;
            }

            String username = decoded.substring(0, pos);
            // A colon as the last character gives an empty password, not null.
            final String password = (pos == decoded.length() - 1) ? "" : decoded.substring(pos + 1);


            // Only the prefix before the account is checked; the text after '@' is not validated
            // here.
            if (!username.startsWith("singularity-agent@")) {
                logger.info("Invalid username and account from machine: " + controllerMachineName);
                return null;
            }

            return password;
        } catch (Exception e) {
            logger.warn("Error reading access key", e);
            return null;
        }
    }
}
