/*
 * Lists the fixed set of root categories a metric tree can start from.
 */
package com.fenvetra.ee.controller.api.constants;

public enum MetricTreeRootType {
  OVERALL_APP_PERF, BT_PERF, IPS, APP_INFRA_PERF, ERRORS,EUM,NPM,
  MOBILE,
  EUM_1_0,
  BACKENDS, SERVICE_END_POINTS,
  DATABASE, ANALYTICS, ADVANCED_NETWORK
  
}
