/*
 * Finds which agent versions are present on disk and unpacks agent zip archives into a directory.
 * Subclasses supply the binaries directory and may supply an install directory, and the
 * constructor reads both once. getAgentVersions caches its scan for ten minutes, taking versions
 * from zip file names when no install directory is set and from "ver"-prefixed subdirectory names
 * of the install directory. getAgentVersionsNotInstalled compares a caller's list with that cache.
 * unzipAgentBinaryToDir copies the archive entries under the target directory's name into that
 * directory.
 */
package com.fenvetra.ee.util.version;

import com.fenvetra.ee.util.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Manager that knows where the java agent binaries should be and is able to extract the java agent binaries
 * to disk.
 *
 */
public abstract class JavaAgentBinaryManager {

    /**
     * 1000 * 60 * 10 = 600,000 ms; a rescan happens only once more than this has passed since the
     * last one.
     */
    private static final long AGENT_MIN_TIME_BETWEEN_SCANS = 1000 * 60 * 10; // 10 minutes between scans

    /*
    These represent directories
    */
    protected final File javaBinaryDirectory;
    protected final File javaInstallDirectory;
    /**
     * Cached scan result, null until the first scan and replaced as a whole on each rescan.
     */
    protected String [] agentVersions;
    private long lastTimeAgentDirectoryScanned;

    /**
     * The whole file name must match; the version is the text between the marker below and the
     * ".zip" suffix.
     */
    private static final Pattern fileNamePattern = Pattern.compile("app-server-agent-obfuscated-.*\\.zip");
    private static final String OBFUSCATED_PART = "obfuscated-";

    /**
     * The overridable directory getters run during construction, before the subclass's own fields
     * are initialised.
     */
    protected JavaAgentBinaryManager() {
        javaBinaryDirectory = getJavaAgentBinariesDir();
        javaInstallDirectory = getJavaInstallDir();
    }

    /**
     * @return where we store the java binaries.
     */
    public abstract File getJavaAgentBinariesDir();

    /**
     * @return where the java binary is unpacked to
     */
    public File getJavaInstallDir() {
        return null;
    }

    /**
     * Scans the agent directory for binaries that are available on disk and returns the versions found.
     */
    public String[] getAgentVersions() {
        long currentTime = System.currentTimeMillis();
        // Rescans on the first call or when the cache is older than the interval; otherwise the
        // cached array itself is returned.
        if(agentVersions == null || currentTime - lastTimeAgentDirectoryScanned > AGENT_MIN_TIME_BETWEEN_SCANS) {
            Set<String> setOfAllAgentVersions = new HashSet();

            // Zip names are read only when no install directory is set; the install-directory scan
            // below runs whenever one exists.
            if (javaInstallDirectory == null && javaBinaryDirectory != null && javaBinaryDirectory.isDirectory()) {
                File[] filesInDir = javaBinaryDirectory.listFiles();
                if (filesInDir != null) {
                    for (File nextFile : filesInDir) {
                        if (nextFile.isDirectory()) {
                            continue;
                        }
                        final String fileName = nextFile.getName();
                        Matcher matcher = fileNamePattern.matcher(fileName);

                        if (matcher.matches()) {
                            final int index = fileName.indexOf(OBFUSCATED_PART);
                            final String versionNum = fileName.substring(index + OBFUSCATED_PART.length(), fileName.length() - 4);
                            setOfAllAgentVersions.add(versionNum);
                        }
                    }
                }
            }
            if ( javaInstallDirectory != null && javaInstallDirectory.isDirectory()) {
                File[] filesInJavaInstallDir = javaInstallDirectory.listFiles();
                if (filesInJavaInstallDir != null) {
                    for (File nextFile : filesInJavaInstallDir) {
                        if (nextFile.isDirectory() && nextFile.getName().startsWith("ver")) {
                            setOfAllAgentVersions.add(nextFile.getName().substring(3));
                        }
                    }
                }
            }
            // The array order follows the HashSet and is unspecified; a version found twice
            // appears once.
            agentVersions = setOfAllAgentVersions.toArray(new String[setOfAllAgentVersions.size()]);
            lastTimeAgentDirectoryScanned = currentTime;
        }
        return agentVersions;
    }

    /**
     * Takes a list of versions (presumable the list in model) and returns a list of versions that aren't on disk.
     */
    public String[] getAgentVersionsNotInstalled(String[] versionsToTest) {
        Set<String> setOfAgentVersions = getAgentVersionsAsSet();
        // iterate over the given versions looking for missing ones
        List<String> listOfMissingVersions = new ArrayList<String>();
        for (String nextVersionToTest : versionsToTest) {
           if (!setOfAgentVersions.contains(nextVersionToTest)) {
               listOfMissingVersions.add(nextVersionToTest);
           }
        }

        // Returns null, not an empty array, when every tested version is on disk; a null input
        // array throws NullPointerException.
        String[] returnMissingVersions = null;
        if (listOfMissingVersions.size() > 0) {
           returnMissingVersions = listOfMissingVersions.toArray(new String[listOfMissingVersions.size()]);
        }
        return returnMissingVersions;
    }

    private Set<String> getAgentVersionsAsSet() {
        // Called for its effect of refreshing the agentVersions cache, which is then read
        // directly.
        getAgentVersions();
        Set<String> returnSet = new HashSet(agentVersions.length);
        for (String nextAgentVersion : agentVersions) {
           returnSet.add(nextAgentVersion);
        }
        return returnSet;
    }

    /**
     * Takes a binary file and shoves it into a directory.
     */
    public void unzipAgentBinaryToDir(File sourceFile, File targetDirectory, boolean shouldDeleteSource) {
        // A missing or directory source raises a RuntimeException naming the binaries directory;
        // any failure while unzipping or deleting is wrapped in a RuntimeException too.
        if (sourceFile.exists() && !sourceFile.isDirectory()) {
            try {
                final ZipFile zipFile = new ZipFile(sourceFile);
                try {
                    unzipFileToDir(zipFile, targetDirectory);
                } finally {
                    zipFile.close();
                }
                // The archive is closed before the source is deleted, so the file is no longer
                // held open.
                if (shouldDeleteSource) {
                    sourceFile.delete();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new RuntimeException(String.format("File %s does not exist in %s or is a directory",
                    sourceFile.getAbsolutePath(), this.javaBinaryDirectory.getAbsolutePath()));
        }
    }

    //go through each entry and copy the ones under the target directory's name into it.
    private void unzipFileToDir(ZipFile zipFile, File targetDirectory) throws IOException {
        final Enumeration<? extends ZipEntry> zipEnum = zipFile.entries();
        while (zipEnum.hasMoreElements()) {
            ZipEntry zipEntry = zipEnum.nextElement();
            if (!zipEntry.isDirectory() && zipEntry.getName().startsWith(targetDirectory.getName())) {
                copyZipEntryToDir(zipEntry, zipFile, targetDirectory);
            }
        }
    }

    private void copyZipEntryToDir(ZipEntry zipEntry, ZipFile zipFile, File targetDirectory) throws IOException {
        InputStream is = zipFile.getInputStream(zipEntry);
        String originalName = zipEntry.getName();
        if (originalName.startsWith(targetDirectory.getName())) {
            originalName = originalName.substring(targetDirectory.getName().length() + 1);
        }
        File outputFile = new File(targetDirectory, originalName);
        // skip entries that would resolve outside the target directory
        if (!outputFile.getCanonicalPath().startsWith(targetDirectory.getCanonicalPath() + File.separator)) {
            // The appended separator also turns away paths into a sibling sharing the name prefix,
            // e.g. target /x/ver1 against /x/ver10/a.
            return;
        }
        // Creates intermediate directories from the entry path; an existing file at the output
        // path is overwritten.
        outputFile.getParentFile().mkdirs();
        FileOutputStream fos = new FileOutputStream(outputFile);
        try {
            IOUtils.copy(is, fos);
        } finally {
            fos.close();
        }
    }

    /**
     * Produces the name shape the scan recognises, so the version comes back out of
     * getAgentVersions unchanged.
     */
    public static String createZippedAgentFileName(String versionNumber) {
        return String.format("app-server-agent-obfuscated-%s.zip", versionNumber);
    }

}
