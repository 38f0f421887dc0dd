/*
 * Checks that the container id is pulled from cgroup-style lines of the form
 * "hierarchy:controllers:path", read one by one through a BufferedReader.
 */
package com.fenvetra.ee.agent.util.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvetra.ee.util.logging.NoOpLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContainerIdExtractorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text to a temporary file and gives the extractor a reader on it;
     * try-with-resources closes the reader even if extraction throws.
     */
    private String idFrom(String cgroup) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), cgroup.getBytes(StandardCharsets.UTF_8));
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return new ContainerIdExtractor(new NoOpLogger()).extractContainerId(reader);
        }
    }

    @Test
    public void containerIdIsTheHexLastSegmentWithoutRuntimePrefixOrSuffix() throws Exception {
        // The id comes from the last path segment, without its runtime prefix or ".scope" suffix;
        // a line whose path is just "/" gives no id.
        assertEquals("3f2a9c", idFrom("12:pids:/\n11:memory:/system.slice/docker-3f2a9c.scope\n"));
        assertEquals("ab12", idFrom("0::/kubepods/burstable/pod1/crio-ab12\n"));
        // Neither line has a segment the extractor treats as a container, so the result is null.
        assertNull(idFrom("0::/user.slice/user-1000.slice/session-2.scope\n1:name=systemd:/\n"));
    }
}
