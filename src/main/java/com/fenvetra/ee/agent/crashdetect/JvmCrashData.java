/*
 * Holds the data for one JVM crash: node id, machine id, event details, the analyzer that produced
 * them and the files to upload. The constructor stores the map and the list as given, and the
 * getters return those same objects, so they stay shared with the caller that built this object.
 */
package com.fenvetra.ee.agent.crashdetect;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * A naive encapsulation of JVM Crash Data.
 *
 */
public class JvmCrashData
{
    private final long nodeId;
    private final String machineId;
    private final Map<String, String> eventDetailsMap;
    private final ICrashAnalyzer crashAnalyzer;
    /**
     * May be null or empty; nothing here checks it.
     */
    private final List<File> filesToUpload;

    public JvmCrashData(long nodeId, String machineId, Map<String, String> eventDetailsMap,
                        ICrashAnalyzer crashAnalyzer, List<File> filesToUpload)
    {
        this.nodeId = nodeId;
        this.machineId = machineId;
        this.eventDetailsMap = eventDetailsMap;
        this.crashAnalyzer = crashAnalyzer;
        this.filesToUpload = filesToUpload;
    }

    public long getNodeId()
    {
        return nodeId;
    }

    public String getMachineId()
    {
        return machineId;
    }

    public Map<String, String> getEventDetailsMap()
    {
        return eventDetailsMap;
    }

    public ICrashAnalyzer getCrashAnalyzer()
    {
        return crashAnalyzer;
    }

    public List<File> getFilesToUpload()
    {
        return filesToUpload;
    }
}
