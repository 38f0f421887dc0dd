/*
 * Checks StringOperations: splitting and joining comma-separated text, ${name} resolution from
 * Properties, and reading the guid field from a correlation header. Also checks
 * StringRegexOperations pattern compilation and its prefix and suffix tests with their case flags.
 */
package com.fenvetra.ee.util.string;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.regex.Pattern;

import org.junit.Test;

public class StringOperationsTest {

	@Test
	public void parsesJoinsAndResolves() {
		// Elements are trimmed on both sides when splitting and when joining, and an empty string
		// gives an empty list.
		assertArrayEquals(new String[] {"a", "b", "c"}, StringOperations.parseCommaSeparatedStringToArray(" a, b ,c"));
		assertTrue(StringOperations.parseCommaSeparatedString("").isEmpty());
		assertEquals("a,b", StringOperations.convertToCommaSeparateString(Arrays.asList(" a", "b ")));

		Properties props = new Properties();
		props.setProperty("user", "bob");
		// A name missing from the properties becomes the text NULL instead of staying as ${none}.
		assertEquals("hi bob, NULL!", StringOperations.resolvePropertiesIfAny("hi ${user}, ${none}!", props));
	}

	@Test
	public void guidIsReadUpToTheNextTokenOfTheCorrelationHeader() {
		// The value runs from guid= to the next * or to the end of the header, in any position; a
		// key that merely ends in guid, such as myguid, gives null.
		assertEquals("abc", StringOperations.getGUIDFromCorrelationHeader("x=1*guid=abc*ts=2"));
		assertEquals("abc", StringOperations.getGUIDFromCorrelationHeader("guid=abc*x=1"));
		assertEquals("ab", StringOperations.getGUIDFromCorrelationHeader("x=1*guid=ab"));
		assertEquals(null, StringOperations.getGUIDFromCorrelationHeader("myguid=abc"));
	}

	@Test
	public void regexHelpersHonourTheirFlags() {
		// The set holds package prefixes matched with find, so com.acme.Foo matches and
		// org.other.Bar does not.
		Pattern packages = StringRegexOperations.compilePattern(new LinkedHashSet<String>(Arrays.asList("com.acme.")), false);
		assertTrue(StringRegexOperations.regexFind(packages, "com.acme.Foo"));
		assertFalse(StringRegexOperations.regexFind(packages, "org.other.Bar"));
		// With the flag true, even an empty prefix set finds the array type name [[I.
		assertTrue(StringRegexOperations.regexFind(
				StringRegexOperations.compilePattern(Collections.<String>emptySet(), true), "[[I"));

		// The last argument true ignores case, so .png matches A.PNG; false compares exactly.
		assertTrue(StringRegexOperations.endsWith("/img/A.PNG", ".png", true));
		assertFalse(StringRegexOperations.endsWith("/img/A.PNG", ".png", false));
		assertTrue(StringRegexOperations.startsWith("/Admin/x", "/admin", true));
		assertFalse(StringRegexOperations.startsWith("/Admin/x", "/admin", false));
	}
}
