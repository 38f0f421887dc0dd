/*
 * Checks that requests sent while REST request tracking is on appear, with invocation counts and
 * timings, in the report file that RESTRequestTrackingManager writes to its log directory. The
 * manager's settings are static, so the test turns tracking off again in finally and stops the
 * StandInController there.
 */
package com.fenvetra.ee.rest;

import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.rest.controller.request.GetCurrentTimeRequest;
import com.fenvetra.ee.rest.controller.request.TopSummaryStatsBinaryRequest;
import com.fenvetra.ee.standin.StandInController;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.logging.SysOutLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;

/**
 * REST call statistics: requests sent while tracking is on show up in the periodic report file.
 */
public class RESTRequestTrackingManagerTest {

    private static final ILogger logger = new SysOutLogger("RESTRequestTrackingManagerTest");

    @Test
    public void reportListsTrackedRequests() throws Exception {
        File logDir = Files.createTempDirectory("rest-stats").toFile();
        File report = new File(logDir, "rest-call-stats.log");
        StandInController controller = new StandInController();
        // start(0) returns the port the controller listens on, and the requests below use that
        // port.
        int port = controller.start(0);
        try {
            // The log directory and the switch are set before any request is sent, so both
            // requests are counted. With a report frequency of 1 second, the file shows up
            // quickly.
            RESTRequestTrackingManager.setLogDir(logDir.getPath());
            RESTRequestTrackingManager.setRestRequestTrackingEnabled(true);
            RESTRequestTrackingManager.setStatsReportFrequencyInSeconds(1);

            new GetCurrentTimeRequest("127.0.0.1", port, "3", logger).sendRequest();
            TopSummaryStatsBinaryRequest stats = new TopSummaryStatsBinaryRequest(logger, "127.0.0.1", port, "3");
            stats.setTopSummaryStatsItems(Collections.emptyList());
            // Building a request from the response reads it, which is what produces the
            // ReadResponse timing checked below.
            new TopSummaryStatsBinaryRequest(stats.sendRequest(), logger);

            String content = "";
            // The report is written on a schedule, so the test polls up to 100 times at 100 ms
            // (about 10 seconds) until both request names appear. A file that does not exist yet
            // reads as empty.
            for (int i = 0; i < 100 && !(content.contains("GetCurrentTimeRequest") && content.contains("TopSummaryStatsBinaryRequest")); i++) {
                Thread.sleep(100);
                content = report.exists() ? new String(Files.readAllBytes(report.toPath()), "UTF-8") : "";
            }
            // the stand-in runs in this process: each request is counted where it is sent and where it is read
            assertTrue(content, content.contains("GetCurrentTimeRequest, Invocations=2, Avg SendRequest Time="));
            assertTrue(content, content.matches("(?s).*TopSummaryStatsBinaryRequest, Invocations=2, .*Avg ReadResponse Time=.*"));
        } finally {
            RESTRequestTrackingManager.setRestRequestTrackingEnabled(false);
            controller.stop();
        }
    }
}
