/*
 * Request to delete a named monitor. When built from a servlet request, the monitor name is taken
 * from the last url segment. When built from a machine id and name, the url is set to the monitor
 * path plus the name and the HTTP operation to DELETE. Node name and the unmanaged flag are stored
 * as simple named arguments.
 */
package com.fenvetra.ee.rest.agent.request;

import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.util.httpclient.HttpOperation;
import com.fenvetra.ee.util.logging.ILogger;

import javax.servlet.http.HttpServletRequest;

/**
 * Monitor Delete REST request
 */
@Deprecated
public class MonitorDeleteRequest extends AAgentRequest{
    public static final String MONITOR_DELETE_URL_SUFFIX = "/agent/monitor/";
    public static final String NODE_NAME="node-name";
    public static final String IS_UNMANAGED="is-managed";
    private String monitorName;
    /**
     * Takes the text after the last slash: "/agent/monitor/disk" gives "disk". With no slash,
     * lastIndexOf returns -1 and the whole url is used.
     */
    public MonitorDeleteRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, logger);
        monitorName = url.substring(url.lastIndexOf("/")+1,url.length());
    }

    public MonitorDeleteRequest(long machineId, String monitorName, ILogger logger) {
        super(machineId, logger);
        this.monitorName = monitorName;
        url = MONITOR_DELETE_URL_SUFFIX + monitorName;
        operation = HttpOperation.DELETE;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setNodeName (String name){
        addArgumentWithNoAttributes(NODE_NAME,name);
    }
    public String getNodeName(){
        return getValueForArgument(NODE_NAME);
    }
    public void setIsUnManaged(boolean unmanaged){
        addArgumentWithNoAttributes(IS_UNMANAGED,String.valueOf(unmanaged));
    }
    /**
     * Boolean.parseBoolean gives false for a missing value or any text other than "true", ignoring
     * case.
     */
    public boolean isUnmanaged(){
        return Boolean.parseBoolean(getValueForArgument(IS_UNMANAGED));
    }
}
