/*
 * Local contract for reading AMetricTreeItem arrays for a database server named by a string,
 * either every metric or those matching a query string.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.AMetricTreeItem;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
public interface IDBServerMetricQueryManager
{
    public AMetricTreeItem[] getAllDBMetricsForServer(String dbServerName) throws ServerException;

    public AMetricTreeItem[] getDBMetrics(String dbServerName, String query) throws ServerException;
}
