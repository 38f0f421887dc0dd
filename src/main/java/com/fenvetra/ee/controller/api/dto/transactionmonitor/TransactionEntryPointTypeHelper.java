/*
 * Answers questions about entry point types, keyed by type string, from a table built once when
 * the class loads. The static block first maps each agent-group key string to a set of AgentType
 * values. It then hands that map and an empty map to
 * TransactionEntryPointTypeHelperLanguageSpecific, which fills in a TypeFields for each annotated
 * type string. The filled map is wrapped as unmodifiable and never changes afterwards. The lookup
 * methods treat an unknown string as false or null rather than failing. The default-type mapping
 * uses a fixed switch on AgentType and does not use the table.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.version.AgentVersion;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for the TransactionEntryPointType DTO
 */
@TSCodeGen(exclude = true)
public class TransactionEntryPointTypeHelper {

    /**
     * Assigned once, at the end of the static block. Every lookup method reads only this map.
     */
    private static final Map<String, TypeFields> entryPointTypeToFields;

    /**
     * These agent strings are the keys looked up with the agentTypes value of each
     * GenericEntryPointType annotation, so they must match those values.
     */
    public static final String JAVA_AGENT = "javaAgent";
    public static final String DOT_NET_AGENT = "dotNetAgent";
    public static final String PHP_AGENT = "phpAgent";
    public static final String NODEJS_AGENT = "nodeJsAgent";
    public static final String OLD_NATIVE_AGENT = "oldNativeAgent";
    public static final String NATIVE_AGENT = "nativeAgent";
    public static final String PYTHON_AGENT = "pythonAgent";
    public static final String RUBY_AGENT = "rubyAgent";

    static {

        // Keys are the agent-group strings declared below and values are sets of AgentType. The
        // language-specific filler looks up each annotation's agentTypes value here.
        Map<String, Set<AgentType>> entryPointTypeToAgentTypes = new HashMap<String, Set<AgentType>>();

        Set<AgentType> javaAgentOnly = new HashSet<AgentType>();
        javaAgentOnly.add(AgentType.APP_AGENT);
        entryPointTypeToAgentTypes.put(JAVA_AGENT, javaAgentOnly);

        Set<AgentType> dotNetAgentOnly = new HashSet<AgentType>();
        dotNetAgentOnly.add(AgentType.DOT_NET_APP_AGENT);
        entryPointTypeToAgentTypes.put(DOT_NET_AGENT, dotNetAgentOnly);

        Set<AgentType> phpAgentOnly = new HashSet<AgentType>();
        phpAgentOnly.add(AgentType.PHP_APP_AGENT);
        entryPointTypeToAgentTypes.put(PHP_AGENT, phpAgentOnly);

        Set<AgentType> nodeJSAgentOnly = new HashSet<AgentType>();
        nodeJSAgentOnly.add(AgentType.NODEJS_APP_AGENT);
        entryPointTypeToAgentTypes.put(NODEJS_AGENT, nodeJSAgentOnly);

        Set<AgentType> oldNativeAgentOnly = new HashSet<AgentType>();
        oldNativeAgentOnly.add(AgentType.NATIVE_APP_AGENT);
        entryPointTypeToAgentTypes.put(OLD_NATIVE_AGENT, oldNativeAgentOnly);

        // This is the only group with more than one member. A type annotated with the native group
        // key lists all five of these agent types as relevant.
        Set<AgentType> nativeAgents = new HashSet<AgentType>();
        nativeAgents.add(AgentType.NATIVE_SDK);
        nativeAgents.add(AgentType.NATIVE_DYNAMIC);
        nativeAgents.add(AgentType.NATIVE_WEB_SERVER);
        nativeAgents.add(AgentType.GOLANG_SDK);
        nativeAgents.add(AgentType.WMB_AGENT);
        entryPointTypeToAgentTypes.put(NATIVE_AGENT, nativeAgents);

        Set<AgentType> pythonAgentOnly = new HashSet<AgentType>();
        pythonAgentOnly.add(AgentType.PYTHON_APP_AGENT);
        entryPointTypeToAgentTypes.put(PYTHON_AGENT, pythonAgentOnly);

        Set<AgentType> rubyAgentOnly = new HashSet<AgentType>();
        rubyAgentOnly.add(AgentType.RUBY_APP_AGENT);
        entryPointTypeToAgentTypes.put(RUBY_AGENT, rubyAgentOnly);

        // Filled only by the call below, and wrapped once the call returns. All group entries must
        // be put in before that call, because the filler reads them while it builds each
        // TypeFields. A group key with no entry gives that type a null agent set.
        Map<String, TypeFields> tempEntryPointTypeToField = new HashMap<String, TypeFields>();

        TransactionEntryPointTypeHelperLanguageSpecific.setTypeFieldsFromAnnotation(tempEntryPointTypeToField, entryPointTypeToAgentTypes);

        entryPointTypeToFields = CollectionHelper.unmodifiableMap(tempEntryPointTypeToField);
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private TransactionEntryPointTypeHelper() { }

    public static Set<String> getTransactionEntryPointTypes() {
        return CollectionHelper.getAllKeys(entryPointTypeToFields);
    }

    /**
     * Builds the key set on each call and returns its size.
     */
    public static int getNumberOfTransactionEntryPointTypes() {
        return getTransactionEntryPointTypes().size();
    }

    public static String getDefaultLegacyType() {
        return TransactionEntryPointTypeHelperLanguageSpecific.getDefaultLegacyType();
    }

    public static boolean isAutoDiscoveryEnabled(final String entryPointType) {
        if (entryPointTypeToFields.containsKey(entryPointType)) {
            return entryPointTypeToFields.get(entryPointType).isAutoDiscoveryEnabled;
        }
        // Don't throw NPE in case an invalid entry point string is used
        return false;
    }

    public static boolean isLegacyType(final String entryPointType) {
        if (entryPointTypeToFields.containsKey(entryPointType)) {
            return entryPointTypeToFields.get(entryPointType).isLegacyType;
        }
        // Don't throw NPE in case an invalid entry point string is used
        return false;
    }

    public static boolean isValidType(final String entryPointType) {
        return entryPointTypeToFields.containsKey(entryPointType);
    }

    /**
     * Wraps the set with CollectionHelper.unmodifiableSet before returning it. That set is the
     * same instance held for every type that shares an agent group. Returns null for an unknown
     * type, so callers must check for it.
     */
    public static Set<AgentType> getRelevantAgentRuntimes(final String entryPointType) {
        if (entryPointTypeToFields.containsKey(entryPointType)) {
            return CollectionHelper.unmodifiableSet(entryPointTypeToFields.get(entryPointType).relevantAgentTypes);
        }
        return null;
    }

    /**
     * Returns null for an unknown type string.
     */
    public static AgentVersion getSupportedVersion(final String entryPointType) {
        if (entryPointTypeToFields.containsKey(entryPointType)) {
            return entryPointTypeToFields.get(entryPointType).supportedVersion;
        }
        return null;
    }

    /**
     * Gets the default transaction type from a agent runtime
     */
    public static String getEntryPointTypeForDefaultTransaction(AgentType agentType) {
        String transactionEntryPointTypeString = null;
        // A null agentType throws NullPointerException when the switch evaluates it. Any value not
        // listed, such as GOLANG_SDK or WMB_AGENT, reaches the default branch and throws
        // IllegalArgumentException. For example, NATIVE_WEB_SERVER maps to "WEB", while the other
        // three native agent types map to "NATIVE".
        switch (agentType) {
            case APP_AGENT:
                transactionEntryPointTypeString = "POJO";
                break;
            case DOT_NET_APP_AGENT:
                transactionEntryPointTypeString = "POCO";
                break;
            case PHP_APP_AGENT:
                transactionEntryPointTypeString = "PHP_CLI";
                break;
            case NODEJS_APP_AGENT:
                transactionEntryPointTypeString = "NODEJS_WEB";
                break;
            case PYTHON_APP_AGENT:
                transactionEntryPointTypeString = "PYTHON_WEB";
                break;
            case NATIVE_APP_AGENT:
                transactionEntryPointTypeString = "NATIVE";
                break;
            case NATIVE_SDK:
                transactionEntryPointTypeString = "NATIVE";
                break;
            case NATIVE_DYNAMIC:
                transactionEntryPointTypeString = "NATIVE";
                break;
            case NATIVE_WEB_SERVER:
                transactionEntryPointTypeString = "WEB";
                break;
            case RUBY_APP_AGENT:
                transactionEntryPointTypeString = "RUBY_RAILS";
                break;
            default:
                throw new IllegalArgumentException("Invalid agentType argument: " + agentType
                        + " - please correct or map agent type to a default entry point type.");
        }

        return transactionEntryPointTypeString;
    }

    /**
     * Returns false for an unknown type string. For a known type, the result is
     * agentVersion.greaterOrEqualsTo with that type's stored supported version, so agentVersion
     * must not be null.
     */
    public static boolean isSupportedVersion(final String entryPointType, final AgentVersion agentVersion) {
        if (entryPointTypeToFields.containsKey(entryPointType)) {
            AgentVersion supportedVersion = entryPointTypeToFields.get(entryPointType).supportedVersion;
            return agentVersion.greaterOrEqualsTo(supportedVersion);
        }
        return false;
    }

    /**
     * Holds the annotation-derived values for one entry point type. The constructor and fields are
     * package-private, so only code in this package creates or reads them. The agent set is stored
     * as given, without a copy.
     */
    public static class TypeFields {
        final boolean isAutoDiscoveryEnabled;
        final boolean isLegacyType;
        final Set<AgentType> relevantAgentTypes;
        final AgentVersion supportedVersion;

        TypeFields(final boolean isAutoDiscoveryEnabled, final boolean isLegacyType, final Set<AgentType> relevantAgentTypes, final AgentVersion supportedVersion) {
            this.isAutoDiscoveryEnabled = isAutoDiscoveryEnabled;
            this.isLegacyType = isLegacyType;
            this.relevantAgentTypes = relevantAgentTypes;
            this.supportedVersion = supportedVersion;
        }
    }
}
