/*
 * Builds a two-level throwable chain, a top failure with 250 frames and an IOException cause, and
 * checks the name/value pair StackTraceHelperShared makes from it. The name joins the class names
 * with a colon. The value must report 50 truncated lines and carry a "Caused by:" line for the
 * cause.
 */
package com.fenvetra.ee.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADStackTraceElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADThrowable;
import com.fenvetra.ee.controller.api.dto.NameValuePair;

import org.junit.Test;

public class StackTraceHelperSharedTest {

	@Test
	public void namesTheChainAndCountsTheTruncatedLines() {
		ADStackTraceElement[] frames = new ADStackTraceElement[250];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new ADStackTraceElement("app.C" + i, "m", "C.java", i);
		}
		ADThrowable top = new ADThrowable("app.Failure", "boom", frames);
		// The cause reuses the top's last frame, frames[249], after its own socket-read frame.
		ADThrowable cause = new ADThrowable("java.io.IOException", "io",
				new ADStackTraceElement[] {new ADStackTraceElement("io.Sock", "read", "Sock.java", 1), frames[249]});

		NameValuePair pair = StackTraceHelperShared.getStackTraceNameValuePair(new ADThrowable[] {top, cause});

		assertEquals("app.Failure:java.io.IOException", pair.getName());
		assertTrue(pair.getValue(), pair.getValue().contains(" 50 more lines truncated."));
		assertTrue(pair.getValue(), pair.getValue().contains("Caused by: java.io.IOException"));
	}
}
