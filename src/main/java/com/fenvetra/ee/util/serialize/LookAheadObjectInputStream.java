package com.fenvetra.ee.util.serialize;

import com.fenvetra.ee.util.string.StringRegexOperations;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

/**
 * An ObjectInputStream that looks at the name of every class in the stream before it is loaded and
 * refuses the ones outside the expected payload types: the project's own classes, and the value,
 * collection and time types of the JDK (and arrays of these), so that a received payload cannot
 * instantiate unrelated serializable classes.
 */
public class LookAheadObjectInputStream extends ObjectInputStream {

	/** Matches these classes, arrays of them ("[Lpkg.Cls;") and arrays of primitives ("[I"). */
	private static final Pattern ALLOWED_CLASSES = StringRegexOperations.compilePattern(new LinkedHashSet<String>(Arrays.asList(
		"com.fenvetra.ee.",
		"java.lang.",
		"java.util.",
		"java.math.",
		"java.time.",
		"java.net.",
		"java.io.File",
		"java.sql.Date",
		"java.sql.Time",
		"java.sql.Timestamp")), true);

	private static final Pattern REFUSED_CLASSES = StringRegexOperations.compilePattern(new LinkedHashSet<String>(Arrays.asList(
		"java.lang.reflect.",
		"java.lang.invoke.",
		"java.net.URLClassLoader")), false);

	public LookAheadObjectInputStream(InputStream in) throws IOException {
		super(in);
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		checkAllowed(desc.getName());
		return super.resolveClass(desc);
	}

	@Override
	protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
		for (String interfaceName : interfaces) {
			checkAllowed(interfaceName);
		}
		return super.resolveProxyClass(interfaces);
	}

	private static void checkAllowed(String className) throws InvalidClassException {
		if (!isAllowed(className)) {
			throw new InvalidClassException(className, "Class not allowed for deserialization");
		}
	}

	static boolean isAllowed(String className) {
		return !REFUSED_CLASSES.matcher(className).matches() && ALLOWED_CLASSES.matcher(className).matches();
	}
}
