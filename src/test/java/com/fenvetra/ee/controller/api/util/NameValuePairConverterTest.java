/*
 * Checks the default name-value converter's string format, that it parses back to pairs and to a
 * map, and what it does with empty and duplicate input.
 */
package com.fenvetra.ee.controller.api.util;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NameValuePairConverterTest {

    @Test
    public void roundTripAndEmptyInput() {
        NameValuePairConverter c = NameValuePairConverter.DEFAULT_CONVERTER;
        String s = c.convertToStringFormat(new NameValuePair[]{new NameValuePair("a", "1"), new NameValuePair("b", "2")});
        // Each name and each value is written followed by ";", including the last value.
        assertEquals("a;1;b;2;", s);
        NameValuePair[] back = c.parseNameValuePairs(s);
        assertEquals(2, back.length);
        assertEquals("b", back[1].getName());
        assertEquals("2", back[1].getValue());
        Map<String, String> map = c.parseNameValuePairsAsMap(s);
        assertEquals("1", map.get("a"));
        assertEquals("2", map.get("b"));

        // The two empty cases are not symmetric: an empty string parses to an empty array, but an
        // empty array is written as null.
        assertEquals(0, c.parseNameValuePairs("").length);
        assertNull(c.convertToStringFormat(new NameValuePair[0]));
    }

    /**
     * Writing a pair list that repeats the name "a" throws IllegalArgumentException instead of
     * keeping either value.
     */
    @Test(expected = IllegalArgumentException.class)
    public void duplicateNameIsRejected() {
        NameValuePairConverter.DEFAULT_CONVERTER.convertToStringFormat(
                new NameValuePair[]{new NameValuePair("a", "1"), new NameValuePair("a", "2")});
    }
}
