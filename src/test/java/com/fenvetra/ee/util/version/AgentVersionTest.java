/*
 * Checks how AgentVersion parses reported version strings and orders versions. Also checks
 * ControllerVersion parsing, size lookup and which agent versions it accepts.
 */
package com.fenvetra.ee.util.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AgentVersionTest {

	@Test
	public void parsesReportedVersionsAndCompares() {
		// When the string says "compatible with", that version becomes the object's value and the
		// first number becomes getRealAgentVersion; a leading # is skipped, and text with no
		// version equals the no-argument version.
		AgentVersion compatible = new AgentVersion("Server Agent v4.5.1.2 GA compatible with 4.3.0.0");
		assertEquals(new AgentVersion(4, 3, 0, 0), compatible);
		assertEquals(new AgentVersion(4, 5, 1, 2), compatible.getRealAgentVersion());
		assertEquals(new AgentVersion(3, 7, 0, 0), new AgentVersion("#3.7.0.0"));
		assertEquals(new AgentVersion(), new AgentVersion("unknown"));

		// Parts compare as numbers, not text, so minor 10 beats 9; compareTo gives -1 when the
		// first differing part is smaller, here 0 against 1 in the third part.
		assertTrue(new AgentVersion("4.10.0.0").greaterOrEqualsTo(new AgentVersion("4.9.9.9")));
		assertEquals(-1, new AgentVersion("4.3.0.1").compareTo(new AgentVersion("4.3.1.0")));
		assertFalse(new AgentVersion("4.3.0.0").greaterOrEqualsTo(new AgentVersion("4.3.0.1")));
	}

	@Test
	public void controllerVersionAcceptsAgentsUpToItsOwnMinor() {
		ControllerVersion controller = new ControllerVersion("Controller v4.5.3-12 build", "large");
		assertEquals("4.5.3", controller.toString());
		assertEquals(ControllerVersion.Size.LARGE, controller.getSize());
		assertTrue(controller.isGreaterThanEquals(new ControllerVersion(4, 5, 3)));
		assertFalse(controller.isGreaterThanEquals(new ControllerVersion(4, 6, 0)));
		assertTrue(controller.isCompatibleWithAgentVersion("4.5.9.0"));
		assertFalse(controller.isCompatibleWithAgentVersion("4.6.0.0"));
	}
}
