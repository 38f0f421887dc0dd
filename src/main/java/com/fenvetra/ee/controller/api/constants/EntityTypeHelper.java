/*
 * Maps each EntityType constant to a human-readable display name, and turns constant names back
 * into EntityType values. A static initializer fills one private map once, when the class is first
 * initialized, with one private-constructor instance per entity type that holds its label. Nothing
 * adds to or removes from the map afterwards. getDisplayName reads that map, but toEntityTypeEnum
 * ignores it and parses the enum constant name directly. The two methods are therefore not
 * inverses: a display name such as "Tier" cannot be fed back into toEntityTypeEnum.
 */
package com.fenvetra.ee.controller.api.constants;

import java.util.HashMap;
import java.util.Map;

public class EntityTypeHelper {
    /**
     * Keyed by enum constant, with one entry per mapped type. A type with no put call below has no
     * display name, and getDisplayName returns null for it. Writes happen only in the static
     * block.
     */
    private final static Map<EntityType, EntityTypeHelper> entityTypes;

    static {
        // Each key is put exactly once below. A second put for the same key would silently replace
        // the earlier label, because a HashMap keeps only the last value for a key.
        entityTypes = new HashMap<EntityType, EntityTypeHelper>();
        entityTypes.put(EntityType.ACCOUNT, new EntityTypeHelper("Account"));
        entityTypes.put(EntityType.AGENT_CONFIGURATION, new EntityTypeHelper("Agent Configuration"));
        entityTypes.put(EntityType.ALL, new EntityTypeHelper("All"));
        entityTypes.put(EntityType.APPLICATION, new EntityTypeHelper("Application"));
        // Labels need not echo the constant name: APPLICATION_COMPONENT shows as "Tier" and
        // APPLICATION_COMPONENT_NODE as "Node". Text that matches on labels must use these
        // strings, not the enum names.
        entityTypes.put(EntityType.APPLICATION_COMPONENT, new EntityTypeHelper("Tier"));
        entityTypes.put(EntityType.APPLICATION_COMPONENT_NODE, new EntityTypeHelper("Node"));
        entityTypes.put(EntityType.APPLICATION_DIAGNOSTIC_DATA, new EntityTypeHelper("Error Rates"));
        entityTypes.put(EntityType.AUTOMATIC_LEAK_DETECTION, new EntityTypeHelper("Automatic Leak Detection"));
        entityTypes.put(EntityType.BACKEND, new EntityTypeHelper("Backend"));
        entityTypes.put(EntityType.BACKEND_DISCOVERY_CONFIG, new EntityTypeHelper("Backend Discovery Config"));
        entityTypes.put(EntityType.BUSINESS_TRANSACTION, new EntityTypeHelper("Business Transaction"));
        entityTypes.put(EntityType.BUSINESS_TRANSACTION_GROUP, new EntityTypeHelper("Business Transaction Group"));
        entityTypes.put(EntityType.CALL_GRAPH_CONFIGURATION, new EntityTypeHelper("Call Graph Configuration"));
        entityTypes.put(EntityType.CUSTOM_EXIT_POINT_DEFINITION, new EntityTypeHelper("Custom Exit Point Definition"));
        entityTypes.put(EntityType.CUSTOM_MATCH_POINT_DEFINITION, new EntityTypeHelper("Custom Match Point Definition"));
        entityTypes.put(EntityType.CUSTOM_MEMORY_STRUCTURE, new EntityTypeHelper("Custom Memory Structure"));
        entityTypes.put(EntityType.DASHBOARD, new EntityTypeHelper("Dashboard"));
        entityTypes.put(EntityType.ERROR, new EntityTypeHelper("Error"));
        entityTypes.put(EntityType.ERROR_CONFIGURATION, new EntityTypeHelper("Error Configuration"));
        entityTypes.put(EntityType.DOT_NET_ERROR_CONFIGURATION, new EntityTypeHelper("Dotnet Error Configuration"));
        entityTypes.put(EntityType.PHP_ERROR_CONFIGURATION, new EntityTypeHelper("Php Error Configuration"));
        entityTypes.put(EntityType.NODEJS_ERROR_CONFIGURATION, new EntityTypeHelper("Node.js Error Configuration"));
        entityTypes.put(EntityType.PYTHON_ERROR_CONFIGURATION, new EntityTypeHelper("Python Error Configuration"));
        entityTypes.put(EntityType.RUBY_ERROR_CONFIGURATION, new EntityTypeHelper("Ruby Error Configuration"));
        entityTypes.put(EntityType.EUM_CONFIGURATION, new EntityTypeHelper("EUM Configuration"));
        entityTypes.put(EntityType.EVENT, new EntityTypeHelper("Event"));
        entityTypes.put(EntityType.GLOBAL_CONFIGURATION, new EntityTypeHelper("Global Configuration"));
        entityTypes.put(EntityType.INCIDENT, new EntityTypeHelper("Incident"));
        entityTypes.put(EntityType.JMX_CONFIG, new EntityTypeHelper("JMX Config"));
        entityTypes.put(EntityType.MACHINE_INSTANCE, new EntityTypeHelper("Machine Instance"));
        entityTypes.put(EntityType.MEMORY_CONFIGURATION, new EntityTypeHelper("Memory Configuration"));
        entityTypes.put(EntityType.NOTIFICATION_CONFIG, new EntityTypeHelper("Notification Config"));
        entityTypes.put(EntityType.OBJECT_INSTANCE_TRACKING, new EntityTypeHelper("Object Instance Tracking"));
        // POLICY is labelled "Health Rule", another case where the label and the constant name
        // differ.
        entityTypes.put(EntityType.POLICY, new EntityTypeHelper("Health Rule"));
        entityTypes.put(EntityType.RULE, new EntityTypeHelper("Rule"));
        entityTypes.put(EntityType.SQL_DATA_GATHERER_CONFIG, new EntityTypeHelper("Sql Data Gatherer Config"));
        entityTypes.put(EntityType.STACK_TRACE, new EntityTypeHelper("Stacktrace"));
        entityTypes.put(EntityType.THREAD_TASK, new EntityTypeHelper("Thread task"));
        entityTypes.put(EntityType.TRANSACTION_MATCH_POINT_CONFIG, new EntityTypeHelper("Transaction Matchpoint config"));
        entityTypes.put(EntityType.USER, new EntityTypeHelper("User"));
        entityTypes.put(EntityType.GROUP, new EntityTypeHelper("Group"));
        entityTypes.put(EntityType.ACCOUNT_ROLE, new EntityTypeHelper("Account Role"));
        entityTypes.put(EntityType.WORKFLOW, new EntityTypeHelper("Workflow"));
        entityTypes.put(EntityType.WORKFLOW_EXCUTION, new EntityTypeHelper("Workflow execution"));
        entityTypes.put(EntityType.POJO_DATA_GATHERER_CONFIG, new EntityTypeHelper("Pojo data gatherer"));
        entityTypes.put(EntityType.HTTP_REQUEST_DATA_GATHERER_CONFIG, new EntityTypeHelper("http request data gatherer config"));
        entityTypes.put(EntityType.BASE_PAGE, new EntityTypeHelper("Page"));
        entityTypes.put(EntityType.IFRAME, new EntityTypeHelper("IFrame"));
        entityTypes.put(EntityType.VIRTUAL_PAGE, new EntityTypeHelper("Virtual Page"));
        entityTypes.put(EntityType.AJAX_REQUEST, new EntityTypeHelper("Ajax Request"));
        entityTypes.put(EntityType.INFO_POINT, new EntityTypeHelper("Information Point"));
        entityTypes.put(EntityType.MOBILE_NETWORK_REQUEST, new EntityTypeHelper("Mobile Network Request"));
        entityTypes.put(EntityType.DB_SERVER, new EntityTypeHelper("DB Server"));
        entityTypes.put(EntityType.JMX_INSTANCE_NAME, new EntityTypeHelper("JMX Instance Name"));
        entityTypes.put(EntityType.METRIC, new EntityTypeHelper("Metric"));
        entityTypes.put(EntityType.SERVICE_END_POINT, new EntityTypeHelper("Service Endpoint"));
    }

    private final String displayName;

    /**
     * Private, so the only instances are the ones created in the static block; each holds just its
     * label.
     */
    private EntityTypeHelper(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Looks the type up in the map and returns its label, e.g. EntityType.POLICY yields "Health
     * Rule". A null argument or an unmapped type finds no entry and yields null rather than
     * throwing, so callers must handle null.
     */
    public static String getDisplayName(EntityType entityType) {
        EntityTypeHelper entityTypeHelper = entityTypes.get(entityType);
        if (entityTypeHelper != null) {
            return entityTypeHelper.displayName;
        }
        return null;
    }

    /**
     * Parses an exact enum constant name through EntityType.valueOf, which is case-sensitive.
     * "APPLICATION_COMPONENT" gives APPLICATION_COMPONENT, but "Tier" or "application_component"
     * throws IllegalArgumentException. Only null input returns null.
     */
    public static EntityType toEntityTypeEnum(String entityType) {
        EntityType e = null;
        if (entityType != null) {
            e = EntityType.valueOf(entityType);
        }
        return e;
    }
}
