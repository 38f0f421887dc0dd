/*
 * Gathers string keys shared by the debug event code: listener type names, a skipped-transform
 * event name, two dotted setting names for a messaging host and port, two topic names, and groups
 * of status event names. The class holds only public static final strings and has no behaviour.
 * Matching is on the literal values, so changing a value breaks agreement with any peer that uses
 * it, while renaming a constant leaves the value unchanged.
 */
package com.fenvetra.ee.agent.debug.events;

public class AgentDebugConstants {
  //Listeners Types
  public static final String TARGET_NODE = "target_node";
  public static final String QUERY = "query";
  public static final String TRANSACTION_LISTENER = "transaction_listener";
  public static final String SNAPSHOT_LISTENER = "snapshot_listener";
  public static final String METRIC_LISTENER = "metric_listener";
  public static final String LOG_LISTENER = "log_listener";
  public static final String AGENT_LISTENER = "agent_listener";
  public static final String BACKEND_LISTENER = "backend_listener";
  public static final String EVENT_LISTENER = "event_listener";
  public static final String CONFIG_LISTENER = "config_listener";
  public static final String BT_CHANNEL_LISTENER = "bt_channel_listener";
  public static final String TRANSFORMATION_LISTENER = "transformation_listener";
  /**
   * The value omits the word channel that appears in the constant name; matching uses the value.
   */
  public static final String TRANSIENT_CHANNEL_LISTENER = "transient_listener";
  public static final String TOP_SUMMARY_STAT_LISTENER = "tss_listener";

  //Other Event Types
  public static final String SKIPPED_TRANSFORM = "skip_transform";

    /**
     * These are setting names, not settings; each one names where a host or a port value is looked
     * up.
     */
    public static final String MQ_HOST = "appdynamics.agent.debug.jms.host";
    public static final String MQ_PORT = "appdynamics.agent.debug.jms.port";

    /**
     * Two topics separate command requests from generic agent events.
     */
    public final static String TOPIC_COMMAND_REQUEST = "command_request_topic";
    public final static String TOPIC_AGENT_GENERIC_EVENT = "agent_generic_events_topic";

    public static final String SELF_RESOLUTION_DETECT = "self_resolution_detect";
    public static final String SELF_RESOLUTION_NOTIFY = "self_resolution_notify";

    public static final String BCIFIXER_RUN = "bcifixer_run";
    public static final String BCIFIXER_RETRANSFORMED = "bcifixer_retransformed";

    public static final String ADD_DETECTED = "add_detected";
    public static final String ADD_REGISTERED = "add_registered";
      
    /**
     * The ALD and OIT groups follow the same shape: enabled, running, failure, stopped, disabled,
     * collection detected and collection registered. Their values differ only by prefix.
     */
    public static final String ALD_ENABLED = "ald_enabled";
    public static final String ALD_RUNNING = "ald_running";
    public static final String ALD_FAILURE = "ald_failure";
    public static final String ALD_STOPPED = "ald_stopped";
    public static final String ALD_DISABLED = "ald_disabled";
    public static final String ALD_COLLECTION_DETECTED = "ald_collection_detected";
    public static final String ALD_COLLECTION_REGISTERED = "ald_collection_registered";

    public static final String OIT_ENABLED = "oit_enabled";
    public static final String OIT_RUNNING = "oit_running";
    public static final String OIT_FAILURE = "oit_failure";
    public static final String OIT_STOPPED = "oit_stopped";
    public static final String OIT_DISABLED = "oit_disabled";
    public static final String OIT_COLLECTION_DETECTED = "oit_collection_detected";
    public static final String OIT_COLLECTION_REGISTERED = "oit_collection_registered";


    /**
     * This is the only value here that uses hyphens instead of underscores, and matching is by
     * exact string.
     */
    public static final String FLUSH_AGENT_STATE = "flush-agent-state";
    
}
