/*
 * Looks up a named entry across a list of jar locations and returns an open stream from the first
 * jar that contains it, or null.
 */
package com.fenvetra.ee.agent.util;

import com.fenvetra.ee.agent.util.log4j.IADLogger;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public abstract class JarFileUtilities {

    public static InputStream getInputStreamFromURLCollection(String resourceName, List<URL> urlCollection, IADLogger logger) {
        InputStream returnInputStream = null;
        // URLs are tried in list order and the loop stops at the first non-null stream, so an
        // earlier jar's entry wins; an empty list yields null.
        for (URL url : urlCollection) {
            returnInputStream = getInputStreamFromURL(url, resourceName, logger);
            if (returnInputStream != null) {
                break;
            }
        }
        return returnInputStream;
    }

    private static InputStream getInputStreamFromURL(URL url, String resourceName, IADLogger logger) {
        InputStream returnInputStream = null;
        try {
            File file = new File(url.getFile());
            JarFile jarFile = new JarFile(file);
            ZipEntry entry = jarFile.getEntry(resourceName);
            if (entry != null) {
                // The jar is left open on this path because the returned stream reads from it.
                returnInputStream = jarFile.getInputStream(entry);
            } else {
                jarFile.close();
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.error(String.format("%s caught trying to obtain InputStream for %s in %s", e, resourceName, url), e);
            }
        }
        return returnInputStream;
    }
}
