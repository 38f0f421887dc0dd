/*
 * Reads /proc/self/cgroup line by line and returns the first container ID it finds, or null. From
 * each line it takes the last path segment, strips a known runtime prefix, cuts it at the first
 * dot and accepts it only if it is all hex digits. Failures to open or read the file are logged
 * and turn into a null result rather than an exception.
 */
package com.fenvetra.ee.agent.util.container;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Implements a mechanism to extract a container ID from the Linux system file
 * /proc/self/cgroup.
 */
public class ContainerIdExtractor {

    private ILogger logger;

    private static final String UNIQUE_HOST_NAME_FILE_NAME = "/proc/self/cgroup";
    private static final String HEX_STRING_REGEX = "^[a-fA-F0-9]+$";
    private static final String CRIO = "crio-";
    private static final String DOCKER = "docker-";
    private static final String PREFIX_KEY = "appdynamics.container.id.prefix";

    /**
     * Read once from the system property at construction; when set, "<value>-" is treated as a
     * further prefix, checked after the built-in crio- and docker- ones.
     */
    private final String otherPrefix;

    public ContainerIdExtractor(ILogger logger) {
        this.logger = logger;
        this.otherPrefix = System.getProperty(PREFIX_KEY);
    }

    /**
     * Returns null when the file is missing or unreadable, when no line yields a hex ID, or when
     * opening the file fails.
     */
    public String getContainerID() {
        File nameFile = new File(UNIQUE_HOST_NAME_FILE_NAME);
        BufferedReader bufferedReader = null;
        if (isHostNameFilePresent(nameFile)) {
            FileReader fileReader = null;
            try {
                fileReader = new FileReader(nameFile);
                bufferedReader = new BufferedReader(fileReader);
                String containerId = extractContainerId(bufferedReader);
                if (containerId != null) {
                    return containerId;
                }
                logger.warn("Unable to use /proc/self/cgroup for unique hostname, could not locate container ID");
            } catch (FileNotFoundException e) {
                logger.warn("Unable to fetch unique host name from " + UNIQUE_HOST_NAME_FILE_NAME, e);
            } finally {
                // Both readers are closed in finally so the file handle is released on every path,
                // including the early return of a found ID.
                closeStream(bufferedReader);
                closeStream(fileReader);
            }
        } else {
            logger.info("No Container ID found in " + UNIQUE_HOST_NAME_FILE_NAME + " : does not exist or is not readable");
        }
        return null;
    }

    protected boolean isHostNameFilePresent(final File nameFile) {
        return nameFile.exists() && nameFile.canRead();
    }

    private void closeStream(final Closeable reader) {
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (IOException e) {
            logger.warn("Error closing buffered reader", e);
        }
    }


    /**
     * The first matching line wins; an IOException partway through is logged and yields null even
     * if later lines would have matched.
     */
    protected String extractContainerId(BufferedReader bufferedReader) {
        try {
            String line, containerId;
            while ((line = bufferedReader.readLine()) != null) {
                if ((containerId = extractContainerIdFromLine(line)) != null) {
                    logger.info("Detected unique host name: " + containerId);
                    return containerId;
                }
            }
        } catch (IOException e) {
            logger.warn("Error reading from /proc/self/cgroup", e);
        }
        return null;
    }

    private String extractContainerIdFromLine(String line) {
        if (StringOperations.isNotEmpty(line)) {
            // For a line such as "0::/system.slice/docker-3f9a.scope" the last segment is
            // "docker-3f9a.scope", which becomes "3f9a.scope" once the prefix is removed and
            // "3f9a" after the dot cut.
            String[] sections = line.split(File.separator);
            // A line with no separator gives a single section and is rejected.
            if (sections.length > 1) {
                String lastSection = sections[sections.length - 1];
                if (lastSection.startsWith(CRIO)) {
                    lastSection = truncatePrefix(lastSection, CRIO);
                } else if (lastSection.startsWith(DOCKER)) {
                    lastSection = truncatePrefix(lastSection, DOCKER);
                } else if (otherPrefix != null && lastSection.startsWith(otherPrefix + "-")) {
                    lastSection = truncatePrefix(lastSection, otherPrefix + "-");
                }

                // Some container implementations append a suffix after a '.' to the container ID;
                // keep only the part before it
                if (lastSection.contains(".")) {
                    lastSection = lastSection.split("\\.")[0];
                }

                // Ignore any bit of it that isn't currently a hex string; that would indicate a bogus container id
                if (lastSection.matches(HEX_STRING_REGEX)) {
                    logger.debug("Detected appropriate hex string container ID: " + lastSection);
                    return lastSection;
                }
            }
        }
        logger.debug("Container ID is not a valid hex string");
        return null;
    }

    private String truncatePrefix(final String lastSection, final String prefix) {
        // Each caller checks startsWith first, so the prefix is present and the substring starts
        // right after it.
        String substring = lastSection.substring(prefix.length());
        return substring;
    }
}
