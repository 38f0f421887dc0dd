/*
 * Checks that the agent's logging factory returns loggers backed by Log4j 2 or Log4j 1 depending
 * on a static switch, that level filtering and a rate-limiting wrapper apply, and that the UUID
 * pool hands out random UUIDs after init. Because the switch is static, the @After method sets it
 * back to Log4j 2 so later tests get the usual backend.
 */
package com.fenvetra.ee.agent.util.log4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fenvetra.ee.agent.util.uuid.UUIDPool;
import com.fenvetra.ee.util.logging.NoOpLogger;

import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.After;
import org.junit.Test;

public class ADLoggerFactoryTest {

    @After
    public void backToLog4j2() {
        ADLoggerFactory.setIsLog4J2(true);
    }

    @Test
    public void logsThroughLog4j2AndLog4j1AndRateLimitsAfterTheThreshold() {
        final List<String> lines = new CopyOnWriteArrayList<String>();
        IADLogger log4j2 = ADLoggerFactory.getLogger("fenvetra.test.log4j2");
        log4j2.setLevel(ADLevel.INFO);
        ((Log4J2Logger) log4j2).addAppender(new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
            {
                // Started in the instance initializer because Log4j 2 does not deliver events to
                // an appender that has not been started.
                start();
            }

            public void append(LogEvent event) {
                lines.add(event.getMessage().getFormattedMessage());
            }
        });
        log4j2.debug("not shown");
        // The wrapper lets through 2 messages per 60000 ms window, so of the five info calls only
        // the first two reach the appender; the debug call above was already filtered by the INFO
        // level.
        IADLogger limited = ADLoggerFactory.getRateLimitLogger(log4j2, 2, 60000);
        for (int i = 0; i < 5; i++) {
            limited.info("message " + i);
        }
        assertEquals("[message 0, message 1]", lines.toString());

        // With the switch off, the next getLogger returns a Log4j 1 logger, to which a Log4j 1
        // WriterAppender can be attached.
        ADLoggerFactory.setIsLog4J2(false);
        IADLogger log4j1 = ADLoggerFactory.getLogger("fenvetra.test.log4j1");
        StringWriter out = new StringWriter();
        log4j1.addAppender(new WriterAppender(new SimpleLayout(), out));
        log4j1.setLevel(ADLevel.INFO);
        log4j1.debug("not shown");
        log4j1.warn("careful");
        // SimpleLayout writes "LEVEL - message"; the debug line is absent because it is below
        // INFO.
        assertEquals("WARN - careful", out.toString().trim());
        assertEquals(ADLevel.INFO, log4j1.getLevel());
    }

    @Test
    public void uuidPoolGivesRandomUuidsOnceInitialized() {
        UUIDPool.initialize(new NoOpLogger());
        String first = UUIDPool.getRandomUUID();
        assertEquals(36, first.length());
        // A UUID string has 36 characters and its version digit at index 14; 4 marks a randomly
        // generated UUID.
        assertEquals('4', first.charAt(14));
        assertNotEquals(first, UUIDPool.getRandomUUID());
    }
}
