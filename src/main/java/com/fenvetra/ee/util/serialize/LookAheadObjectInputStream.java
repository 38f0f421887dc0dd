package com.fenvetra.ee.util.serialize;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * An ObjectInputStream that looks at the name of every class in the stream before it is loaded and
 * refuses the ones outside the expected payload types: the project's own classes, and the value,
 * collection and time types of the JDK (and arrays of these), so that a received payload cannot
 * instantiate unrelated serializable classes.
 */
public class LookAheadObjectInputStream extends ObjectInputStream {

	private static final String[] ALLOWED_PACKAGE_PREFIXES = {
		"com.fenvetra.ee.",
		"java.lang.",
		"java.util.",
		"java.math.",
		"java.time.",
		"java.net.",
		"java.io.File",
		"java.sql.Date",
		"java.sql.Time",
		"java.sql.Timestamp"
	};

	private static final String[] REFUSED_PACKAGE_PREFIXES = {
		"java.lang.reflect.",
		"java.lang.invoke.",
		"java.net.URLClassLoader"
	};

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
		String name = className;
		// Arrays: "[[Lpkg.Cls;" names its element class, "[I" a primitive element type.
		while (name.startsWith("[")) {
			name = name.substring(1);
		}
		if (name.length() == 1) {
			return true;
		}
		if (name.startsWith("L") && name.endsWith(";")) {
			name = name.substring(1, name.length() - 1);
		}
		for (String refused : REFUSED_PACKAGE_PREFIXES) {
			if (name.startsWith(refused)) {
				return false;
			}
		}
		for (String allowed : ALLOWED_PACKAGE_PREFIXES) {
			if (name.startsWith(allowed)) {
				return true;
			}
		}
		return false;
	}
}
