/*
 * Holds the string keys and the XML tag and attribute names used by metric registration requests,
 * and inherits the app agent request constants.
 */
package com.fenvetra.ee.rest.controller.request.spi;

public class MetricRegistrationRequestConstants extends AppAgentRequestConstants
{
  public static final String NAME = "name";
  public static final String ID = "id";
  public static final String METRIC = "metric";
  public static final String INVALID_METRIC = "invalid-metric";
  /**
   * Response code and execution output names match the getExecutionCode and getExecutionOutput
   * results of the metric registration interface.
   */
  public static final String RESPONSE_CODE = "response-code";
  public static final String EXECUTION_OUTPUT = "execution-output";
  /**
   * Same string value as ID, so code that looks up "id" matches under either constant.
   */
  public static final String ID_ATTR = "id";
  /**
   * Same string value as METRIC, so the element name and the property key cannot drift apart
   * without a change here.
   */
  public static final String METRIC_TAG = "metric";
  public static final String METRICS = "metrics";
  /**
   * The rollup, hole-fill and agent-type attribute names are plain strings, and nothing here
   * checks their values.
   */
  public static final String TIME_ROLLUP_TYPE_ATTR = "time-rollup-type";
  public static final String CLUSTER_ROLLUP_TYPE_ATTR = "cluster-rollup-type";
  public static final String HOLE_FILL_TYPE_ATTR = "hole-fill-type";
  public static final String AGENT_TYPE_ATTR = "agent-type";
  public static final String LITE_ALERT_CONFIG_ID = "lite-alert-config-id";
}
