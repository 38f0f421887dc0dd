/*
 * Looks up JMX instance names for an application, optionally narrowed by metric path or by
 * instance ids.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.JMXInstanceName;

import javax.ejb.Local;

@Local
public interface IJMXEntityManager {
    JMXInstanceName[] getJmxInstanceNameByMetricPath(long applicationId, String metricPath);

    JMXInstanceName[] getJmxInstanceNameByApp(long applicationId);

    /**
     * The ids are varargs, so calling with none passes an empty array.
     */
    JMXInstanceName[] getJmxInstanceNameByAppAndIds(long applicationId, long... jmxNameInstanceIds);
}
