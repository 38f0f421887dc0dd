/*
 * Collects the string keys for netviz configuration exchanged with the controller. The first group
 * names top-level configuration parts, and the second names fields of an agent registration
 * request. Because the interface extends TagNames, any class implementing it sees these keys
 * alongside the shared tag names.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.netviz;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public interface NetVizConfigTagNames extends TagNames {
    /**
     * The various parts of configuration as sent by the controller for the netviz 
     */
    public static final String FLOW_GROUPS_REGISTRATION_REQUEST = "NETVIZ_FLOWGROUPS_REG_REQUEST";
    public static final String FLOW_GROUPS_REGISTRATION_RESPONSE = "NETVIZ_FLOWGROUPS_REG_RESPONSE";    
    public static final String AGENT_METADATA                      = "NETVIZ_AGENT_METADATA";
    public static final String AGENT_CONFIG_ACTION                 = "NETVIZ_AGENT_CONFIG_ACTION";
    public static final String AGENT_CONFIGURATION                 = "NETVIZ_AGENT_CONFIGURATION";
    /**
     * This key has no NETVIZ_ prefix, unlike the other configuration-part keys above it.
     */
    public static final String MONITORING_DISABLED                 = "MONITORING_DISABLED";
                                                                     
    // The netviz agents registration_request
    public static final String AGENT_ID                            = "AGENT_ID";
    public static final String CONFIG_STATUS                       = "CONFIG_STATUS";    
    public static final String REGISTRATION_REQUEST                = "REGISTRATION_REQUEST";
    public static final String REGISTRATION_REQUIRED               = "REGISTRATION_REQUIRED";
    /**
     * This key's value is identical to its constant name, as with the other registration fields.
     */
    public static final String AGENT_METADATA_UPDATE_REQUESTED_BY_CONTROLLER = "AGENT_METADATA_UPDATE_REQUESTED_BY_CONTROLLER";
    public static final String IP_METADATA                            = "IP_METADATA";
    /**
     * Callers refer to this key by the name ACTIVE_FOWGROUP_IDS. Its value is
     * NETVIZ_ACTIVE_FLOWGROUPS, without an IDS suffix, so the value cannot be derived from the
     * constant name.
     */
    public static final String ACTIVE_FOWGROUP_IDS                = "NETVIZ_ACTIVE_FLOWGROUPS";
    public static final String DELETED_FLOWGROUP_IDS           = "NETVIZ_DELETED_FLOWGROUP_IDS";     
    
}
