/*
 * Reports the lower-cased OS name and a version string that an external script may extend. The
 * name is read once when the class loads. The version is computed on the first getVersion call by
 * running a platform-specific script under the install directory, or relative to the working
 * directory if none is set. If the script exits with 0, its trimmed output is appended after a
 * dash. The result is cached, so setInstallDir only changes the script location if it is called
 * before the first getVersion.
 */
package com.fenvetra.ee.util;

import com.fenvetra.ee.util.io.StreamGobbler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class OSNameUtil {
    public static final String EXTEND_OS_VERSION_SCRIPT_SHELL = "scripts/extend-os-version.sh";
    public static final String EXTEND_OS_VERSION_SCRIPT_BAT = "scripts/extend-os-version.bat";
    private static final String OS_NAME = System.getProperty("os.name").toLowerCase();
    /**
     * Null means not yet computed, and getVersion computes it then. After that the value is kept
     * for the life of the class.
     */
    private static String OS_VERSION = null;
    private static String INSTALL_DIR = null;

    private static void initOSVersion() {
        String version = System.getProperty("os.version").toLowerCase();

        // The .bat script is chosen whenever the lower-cased name contains "windows", for example
        // "windows 10"; every other OS gets the shell script.
        String script = OS_NAME.contains("windows") ? EXTEND_OS_VERSION_SCRIPT_BAT : EXTEND_OS_VERSION_SCRIPT_SHELL;

        // With no install directory, the relative script path is resolved against the process's
        // working directory.
        File binary = new File((INSTALL_DIR != null? INSTALL_DIR + File.separator: "") + script);

        if (binary.isFile()) {
            try {
                // The script's only argument is the lower-cased OS name. A null directory makes
                // the child inherit the current working directory.
                Process process = Runtime.getRuntime().exec(
                    new String[] {binary.getAbsolutePath(), OS_NAME},
                    null,
                    INSTALL_DIR != null? new File(INSTALL_DIR): null);

                // stderr gets its own gobbler thread, apart from stdout, which is the only stream
                // captured into output.
                StreamGobbler eStreamGobbler = new StreamGobbler(process.getErrorStream(), "os-version-error-stream");
                eStreamGobbler.start();


                ByteArrayOutputStream output = new ByteArrayOutputStream();
                StreamGobbler oStreamGobbler = new StreamGobbler(process.getInputStream(), "os-version-output-stream");
                oStreamGobbler.doCaptureData(output);
                oStreamGobbler.start();

                int exitValue = process.waitFor();

                // Waiting for the output gobbler as well as the process makes sure output is
                // complete before toString reads it.
                oStreamGobbler.waitForCompletion();

                if (exitValue == 0) {
                    String extension = output.toString();

                    // Line breaks become spaces and are then trimmed. For example, version "5.4"
                    // with script output "abc\n" yields "5.4-abc", and blank output leaves "5.4".
                    extension = extension.replace('\n', ' ');
                    extension = extension.replace('\r', ' ');
                    extension = extension.trim();

                    if (extension != null && extension.length() > 0) {
                        version += "-" + extension;
                    }
                }
            } catch (IOException e) {
                // On failure the error is only printed, and the plain os.version is still cached
                // below.
                e.printStackTrace(System.err);
            } catch (InterruptedException e) {
                e.printStackTrace(System.err);
            }
        }

        OS_VERSION = version;
    }

    public static String getName() {
        return OS_NAME;
    }

    public static String getVersion() {
        if (OS_VERSION == null)
            initOSVersion();

        return OS_VERSION;
    }

    public static void setInstallDir(String installDir) {
        // Affects only a version not yet computed.
        INSTALL_DIR = installDir;
    }
}
