/*
 * Parses the resolution JSON once, in the constructor, into a controller info, a unique host id
 * and account info, and keeps them for the getters. A failure at any stage leaves the remaining
 * values null instead of throwing, so callers should check isValidAgentResolutionInfo before use.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Decodes the agent resolution JSON found in cloud instance user data, either at the top level or under
 * "agent-resolution": controller-host, controller-port, controller-ssl-enabled, unique-host-id, account-name,
 * account-access-key. Every getter returns null when its values are absent or invalid.
 */
public class AgentResolutionDecoder {

    private final ILogger logger;
    private ControllerInfo controllerInfo;
    private String uniqueHostIdentifier;
    private AgentAccountInfo agentAccountInfo;

    /**
     * Any exception during parsing, such as from malformed JSON, is logged at info level and
     * swallowed; values decoded before the failure are kept.
     */
    public AgentResolutionDecoder(String json, ILogger logger) {
        this.logger = logger;
        try {
            decode(json);
        } catch (Exception e) {
            logger.info("Could not decode agent resolution info: " + e.getMessage());
        }
    }

    private void decode(String json) {
        if (StringOperations.isEmptyAfterTrim(json)) {
            return;
        }
        // Text that is not JSON at all throws here and ends up in the constructor's catch.
        JsonElement parsed = JsonParser.parseString(json);
        // A top-level array or primitive is ignored, leaving every value null.
        if (!parsed.isJsonObject()) {
            return;
        }
        JsonObject root = parsed.getAsJsonObject();
        // When the nested object is present, keys at the top level are no longer read.
        if (root.has("agent-resolution") && root.get("agent-resolution").isJsonObject()) {
            root = root.getAsJsonObject("agent-resolution");
        }
        // The memento yields null unless all three values are usable: host "ctl", port "8090" and
        // ssl "false" give a controller info, while port "80a" gives null.
        ControllerInfo.ControllerInfoMemento memento = new ControllerInfo.ControllerInfoMemento(
                text(root, "controller-host"), text(root, "controller-port"), text(root, "controller-ssl-enabled"));
        controllerInfo = memento.getControllerInfo();
        uniqueHostIdentifier = text(root, "unique-host-id");
        String accountName = text(root, "account-name");
        String accountAccessKey = text(root, "account-access-key");
        // Account info is built only when both name and key are present, and it is marked as not
        // specified.
        if (accountName != null && accountAccessKey != null) {
            agentAccountInfo = new AgentAccountInfo(accountName, accountAccessKey, false);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Decoded agent resolution info: " + controllerInfo + ", host id " + uniqueHostIdentifier);
        }
    }

    /**
     * Returns trimmed text for a string, number or boolean value, and null for a missing key, JSON
     * null, an object, an array or blank text.
     */
    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return null;
        }
        String s = e.getAsString();
        return StringOperations.isEmptyAfterTrim(s) ? null : s.trim();
    }

    /**
     * All three parts must have decoded for the info to count as valid.
     */
    public boolean isValidAgentResolutionInfo() {
        return controllerInfo != null && uniqueHostIdentifier != null && agentAccountInfo != null;
    }

    public ControllerInfo getControllerHostInfo() {
        return controllerInfo;
    }

    public String getUniqueHostIdentifier() {
        return uniqueHostIdentifier;
    }

    public AgentAccountInfo getAgentAccountInfo() {
        return agentAccountInfo;
    }
}
