package com.fenvetra.ee.agent.commonservices.timeskewhandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.rest.controller.request.GetCurrentTimeRequest;
import com.fenvetra.ee.standin.StandInController;
import com.fenvetra.ee.util.logging.NoOpLogger;

import org.junit.After;
import org.junit.Test;

public class ControllerTimeSkewHandlerTest {

    private final NoOpLogger log = new NoOpLogger();
    private final StandInController controller = new StandInController();
    private volatile long controllerAhead;

    @After
    public void stop() throws Exception {
        controller.stop();
    }

    @Test
    public void measuresAndAppliesTheSkewOfAControllerClockThatIsAhead() throws Exception {
        int port = controller.start(0);
        // The route parses the incoming request, then replies with a timestamp shifted by the
        // current offset.
        controller.addRoute(GetCurrentTimeRequest.CURRENT_TIME_SUFFIX, ex -> {
            new GetCurrentTimeRequest(ex.request, log);
            GetCurrentTimeRequest out = new GetCurrentTimeRequest(log);
            out.setTimeStamp(System.currentTimeMillis() + controllerAhead);
            out.sendSuccessMessage(ex.response, null, false);
        });
        ControllerTimeSkewHandler handler = new ControllerTimeSkewHandler(log, "127.0.0.1", port, "5", null, false);

        controllerAhead = 60000;
        handler.run();
        assertTrue(handler.isTimeSkewed());
        assertTrue(handler.isAgentLagging());
        long skew = handler.getSkew().get();
        // A 5 second tolerance absorbs the round-trip time and how it is accounted for.
        assertTrue(String.valueOf(skew), Math.abs(skew - 60000) < 5000);
        // adjustWithSkew adds the measured skew, so 1000 becomes about 61000.
        assertEquals(1000 + skew, handler.adjustWithSkew(1000));
        assertEquals(skew, handler.getTimeSkewSnapshot().skew);

        controllerAhead = 3000;   // below the 10 s threshold: no skew
        handler.run();
        assertFalse(handler.isTimeSkewed());
        // Once there is no skew, timestamps pass through unchanged.
        assertEquals(1000, handler.adjustWithSkew(1000));
    }
}
