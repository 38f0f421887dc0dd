package com.fenvetra.ee.controller.api.constants;

/**
 * Database Monitoring Constants
 */
public final class DBMonitorConstants
{

    // TODO: This thing is a holding place for every database constant
    // in the world. We should have something for the UI and back-end in
    // different class paths.
    public static final String DB_APP_NAME = "Database Monitoring";
    
    public static final String DBAGENT_DEFAULT_NAME = "Default Database Agent";
    
    public static final String DBAGENT_NAME_PROPERTY_NAME = "dbagent-name";

    // Prefix of the generated backup agent name for a DB agent in standalone mode: Backup Database Agent <machine name>
    public static final String DBAGENT_GENERATED_BACKUP_AGENT_NAME_PREFIX = "Backup Database Agent ";
    
    public static final String DBAGENT_LAUNCH_ID_PROPERTY_NAME = "dbagent-launch-id";
    public static final String AGENT_ID_PROPERTY_NAME = "agent-id";

    public static final String DBAGENT_HOST_NAME_PROPERTY_NAME = "dbagent-host-name";
    public final static String DBAGENT_MACHINE_ID = "DBAGENT_MACHINE_ID";
    // Number of CPU units corresponding to 1 license unit.
    public static final int CPU_CORE_PER_LICENSE_UNIT = 8;

    // A DBMON: prefix for cached config properties accepted by SIM
    public final static String DBMON_PREFIX = "dbmon:";
    public final static String DBMON_HOST_PREFIX = "host:";
    public final static String DBMON_PORT_PREFIX = "port:";
    
    public static final String DBAGENT_NODE_ID = "DBAGENT_NODE_ID";
    public static final String DB_AGENT_TIER_NAME = "Fake DB Agent Tier";
}
