/*
 * Records a JVM's pid, node placement, controller connection details, command-line options and
 * environment in one object. write saves the whole object with Java serialization to
 * nodeDirectory/conf/nodeName/processPersistenceFile.ser, and read restores it and reattaches a
 * logger, because the logger is transient and comes back null. createDetectedJVM turns a restored
 * record into a DetectedJVM that links back to the record. locateProcessPersistenceFileForPid
 * scans the subdirectories of a directory for a record whose pid matches. Read failures are logged
 * and returned as null rather than thrown.
 */
package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.agent.resolver.AgentRegistrationInfo;
import com.fenvetra.ee.agent.util.StringEncoder;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.serialize.LookAheadObjectInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable object to contain all the information about an application JVM that the Agent needs
 *
 */
public class JVMProcessPersistenceFile implements Serializable
{
    /**
     * Kept fixed so that records written earlier still deserialize; if it changes, existing files
     * fail to read, and read then logs the error and returns null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * getFile and the pid scan both use this name, so the scan finds exactly the files that write
     * produces.
     */
    private static final String FILE_NAME = "processPersistenceFile.ser";
    private final long pid;
    private final long nodeID;
    private final String nodeDirectory;
    private final String appName;
    private final String tierName;
    private final String nodeName;
    private final String homeDirectory;
    private final String machineId;
    private final String controllerHost;
    private final String accountKey;
    private final String versionDirectory;
    private final String uniqueHostId;
    private final int controllerPort;
    private final String[] javaCommandLineOptions;
    private final Map<String, String> environmentVars;
    /**
     * Set once in the constructor and serialized with the rest of the object, so a restored record
     * carries its build time, not the time it was read.
     */
    private final long timeCreated;
    /**
     * Not written to the file, so readObject leaves it null; the private read sets it right after
     * deserializing, before any method that logs can run.
     */
    private transient ILogger logger;

    public JVMProcessPersistenceFile(long pid, String nodeDirectory, String appName, String tierName, String nodeName, String homeDirectory,
                                     String machineId, String uniqueHostId, long nodeID, String controllerHost, int controllerPort, String accountKey,
                                     String[] javaCommandLineOptions, Map<String, String> environmentVars, String versionDirectory,
                                     ILogger logger)
    {
        this.pid = pid;
        this.nodeDirectory = nodeDirectory;
        this.appName = appName;
        this.tierName = tierName;
        this.nodeName = nodeName;
        this.homeDirectory = homeDirectory;
        this.machineId = machineId;
        this.uniqueHostId = uniqueHostId;
        this.nodeID = nodeID;
        this.controllerHost = controllerHost;
        this.controllerPort = controllerPort;
        this.accountKey = accountKey;
        this.javaCommandLineOptions = javaCommandLineOptions;
        // A copy, so later changes to the caller's map don't alter the record; a null map makes
        // the HashMap constructor throw NullPointerException.
        this.environmentVars = new HashMap<String, String>(environmentVars);
        this.versionDirectory = versionDirectory;
        this.timeCreated = System.currentTimeMillis();
        this.logger = logger;
    }

    public long getPid()
    {
        return pid;
    }

    /**
     * The path comes from nodeDirectory and nodeName alone. A missing file makes this a no-op, and
     * a failed delete only logs a warning.
     */
    public void delete()
    {
        File persistenceFile = getFile(nodeDirectory, nodeName);
        if (persistenceFile.exists())
        {
            if (!persistenceFile.delete())
            {
                logger.warn("Unable to delete JVM process persistence file " + persistenceFile.getAbsolutePath());
            }

        }
    }

    /**
     * Overwrites any earlier file at the same path. No exception reaches the caller, so a caller
     * can't tell from the return whether the write succeeded.
     */
    public void write()
    {
        File persistenceFile = getFile(nodeDirectory, nodeName);

        try
        {
            // Create the directory if it doesn't exist
            File directory = persistenceFile.getParentFile();
            // For example, nodeDirectory /opt/agent and nodeName n1 need /opt/agent/conf/n1 to
            // exist before the stream is opened; mkdirs creates every missing level.
            if (!directory.exists())
            {
                if (!directory.mkdirs())
                {
                    logger.warn("Unable to create directory " + directory.getAbsolutePath() + ".  Cannot write JVM process persistence file");
                    return;
                }
            }

            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(persistenceFile));
            try
            {
                oos.writeObject(this);
            }
            finally
            {
                // Closing in finally releases the file handle even when writeObject throws, before
                // the catch below deletes the file.
                oos.close();
            }
        }
        catch (IOException e)
        {
            logger.error("Unable to write JVM process persistence file " + persistenceFile.getAbsolutePath(), e);
            // Removes a partly written file, so a later read or pid scan doesn't find a truncated
            // record.
            delete();
        }
    }

    public DetectedJVM createDetectedJVM(StringEncoder stringEncoder)
    {
        // Registration info is built only from the app, tier and node names; the controller,
        // account and machine fields are not passed on to the DetectedJVM.
        AgentRegistrationInfo regInfo = new AgentRegistrationInfo(appName, tierName, nodeName, false);
        DetectedJVM returnObject = new DetectedJVM(pid, nodeDirectory, homeDirectory,
                                      javaCommandLineOptions, environmentVars, regInfo,
                                      timeCreated, stringEncoder, logger);
        // Back-link so the DetectedJVM can reach the record it was built from.
        returnObject.setProcessPersistenceFile(this);
        return returnObject;
    }

    /**
     * Returns null when no file exists, when the path is a directory, or when deserializing fails.
     */
    public static JVMProcessPersistenceFile read(String nodeDirectory, String nodeName, ILogger logger)
    {
        JVMProcessPersistenceFile returnObject = null;
        File persistenceFile = getFile(nodeDirectory, nodeName);
        if (persistenceFile != null && persistenceFile.exists() && !persistenceFile.isDirectory())
        {
            returnObject = read(persistenceFile, logger);
        }
        return returnObject;
    }

    private static JVMProcessPersistenceFile read(File persistenceFile, ILogger logger)
    {
        JVMProcessPersistenceFile returnObject = null;
        try
        {
            FileInputStream fis = new FileInputStream(persistenceFile);
            LookAheadObjectInputStream iis;
            try
            {
                // If building the wrapper throws, the raw stream is closed here, because only the
                // wrapper is closed in the finally below.
                iis = new LookAheadObjectInputStream(fis);
            }
            catch (IOException e)
            {
                fis.close();
                throw e;
            }
            try
            {
                // A file holding some other type throws ClassCastException here; the catch below
                // logs it, and null is returned.
                returnObject = (JVMProcessPersistenceFile) iis.readObject();
                // Restores the transient logger so that delete and write on the restored object
                // can log.
                returnObject.logger = logger;
            }
            finally
            {
                iis.close();
            }
        }
        catch (Exception e)
        {
            // if the serialized information can't be read for any reason,
            //  log it and return null
            logger.error(e.toString(), e);
        }
        return returnObject;
    }

    /**
     * For example, ("/opt/agent", "n1") gives /opt/agent/conf/n1/processPersistenceFile.ser.
     */
    private static File getFile(String nodeDirectory, String nodeName)
    {
        return new File(createDirectory(nodeDirectory, nodeName),
                        FILE_NAME);
    }

    /**
     * Only builds the path; nothing is created on disk here.
     */
    private static File createDirectory(String nodeDirectory, String nodeName)
    {
        return new File(new File(nodeDirectory),
                        "conf" + File.separator + nodeName);
    }

    public String getAppName()
    {
        return appName;
    }

    public String getMachineId()
    {
        return machineId;
    }

    public String getUniqueHostId()
    {
        return uniqueHostId;
    }

    public long getNodeID()
    {
        return nodeID;
    }

    /**
     * Returns the internal map itself, so changes made by a caller alter the record.
     */
    public Map<String, String> getEnvironmentVars()
    {
        return environmentVars;
    }

    public String getHomeDirectory()
    {
        return homeDirectory;
    }

    public String getControllerHost()
    {
        return controllerHost;
    }

    public int getControllerPort()
    {
        return controllerPort;
    }

    public String getAccountKey()
    {
        return accountKey;
    }

    public String getTierName()
    {
        return tierName;
    }

    public String getNodeName()
    {
        return nodeName;
    }

    public String getVersionDirectory()
    {
        return versionDirectory;
    }

    /**
     * Find the appropriate process file associated with process pid.
     *  The persistence files are stored in sub-directories of the given
     *  directory.
     */
    public static JVMProcessPersistenceFile locateProcessPersistenceFileForPid(long pid, String directory,
                                                                               ILogger logger)
    {
        // Looks only one level deep: each direct subdirectory's processPersistenceFile.ser. If
        // directory is nodeDirectory/conf, this matches the layout write uses. Files that fail to
        // read come back null and are skipped.
        JVMProcessPersistenceFile returnObject = null;

        try
        {
            File directoryFile = new File(directory);
            if (directoryFile.isDirectory())
            {
                File[] subDirectories = directoryFile.listFiles();
                // listFiles returns null when the directory can't be listed; the scan then finds
                // nothing and returns null.
                if (subDirectories != null)
                {
                    for (File nextSubDirectory : subDirectories)
                    {
                        if (nextSubDirectory.isDirectory())
                        {
                            File processPersistenceFile =
                                new File(nextSubDirectory, FILE_NAME);

                            if (processPersistenceFile.exists())
                            {
                                JVMProcessPersistenceFile nextFile =
                                    read(processPersistenceFile, logger);

                                if (nextFile != null && nextFile.pid == pid)
                                {
                                    // we found it!  Woohoo!
                                    returnObject = nextFile;
                                    // Stops at the first match; listFiles gives no defined order,
                                    // so if two records share a pid, either one may be returned.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            logger.error(String.format("Caught %s attempting to locate process persistence file in %s",
                                       e, directory), e);
        }

        return returnObject;
    }

    /**
     * Single-line summary in angle brackets; nodeID, timeCreated, the environment and the
     * command-line options are left out.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<pid = ").append(Long.toString(pid));
        sb.append("    nodeDirectory = " ).append(nodeDirectory);
        sb.append("    appName = "       ).append(appName);
        sb.append("    tierName = "      ).append(tierName);
        sb.append("    nodeName = "      ).append(nodeName);
        sb.append("    homeDirectory = " ).append(homeDirectory);
        sb.append("    machineId = "     ).append(machineId);
        sb.append("    uniqueHostId = "  ).append((uniqueHostId != null ? uniqueHostId : "null"));
        sb.append("    controllerHost = ").append(controllerHost);
        sb.append("    controllerPort = ").append(Integer.toString(controllerPort));
        sb.append("    accountKey = "    ).append(accountKey);
        sb.append("    versionDirectory = ").append(versionDirectory).append(">");
        return sb.toString();
    }
}
