package com.fenvetra.ee.agent.configuration.identity;

import java.io.File;

/**
 * File checks for the identity files.
 */
public class XMLIdentityManagerHelper {

    private XMLIdentityManagerHelper() {
    }

    /**
     * @return true when the identity file exists (the Java agent reads it from the file system)
     */
    public static boolean checkIfFileExists(String path) {
        return new File(path).exists();
    }
}
