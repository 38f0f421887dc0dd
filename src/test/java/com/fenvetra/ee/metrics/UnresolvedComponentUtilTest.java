/*
 * Checks the "{[host][port]}" form that UnresolvedComponentUtil builds for unresolved components
 * and backend ids, and that its parse methods read the parts back.
 */
package com.fenvetra.ee.metrics;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UnresolvedComponentUtilTest {

    @Test
    public void hostAndPortRoundTrip() {
        String component = UnresolvedComponentUtil.convertHostInformation("db.example.test", "5432");
        // The host and the port are each put in square brackets, and the pair is put in braces.
        assertEquals("{[db.example.test][5432]}", component);
        assertEquals("db.example.test", UnresolvedComponentUtil.parseHost(component, null));
        assertEquals("5432", UnresolvedComponentUtil.parsePort(component, null));
        // A plain "host:port" string is not in that form, and parsing it gives null.
        assertNull(UnresolvedComponentUtil.parseHost("db.example.test:5432", null));
    }

    @Test
    public void backendIdRoundTrip() {
        // A backend id puts UNRESOLVED in the host position and the number in the port position,
        // and parseBackendCallID reads the number back as a string.
        assertEquals("{[UNRESOLVED][42]}", UnresolvedComponentUtil.generateBackendId(42));
        assertEquals("42", UnresolvedComponentUtil.parseBackendCallID(UnresolvedComponentUtil.generateBackendId(42)));
        // Building call info from the string "7" gives the same text as building a backend id from
        // the number 7.
        assertEquals(UnresolvedComponentUtil.generateBackendId(7), UnresolvedComponentUtil.generateBackendCallInfo("7"));
    }
}
