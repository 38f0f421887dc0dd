/*
 * Static helpers around java.lang.Class and java.lang.reflect: name lookups, array and proxy
 * creation, static method calls, and an annotation search that climbs the superclass chain. Only
 * simple class names keep state, cached in a shared concurrent map keyed by Class.
 */
package com.fenvetra.ee.util.reflect;

import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentMap;

/**
 * Common class for reflection utlities.
 */
public class ReflectionUtilityCommon {

	/**
	 * Cache of simple class names per class.
	 */
	private static final ConcurrentMap<Class<?>, String> mapOfSimpleClassNames = new ConcurrentReferenceHashMap<Class<?>, String>();

	private ReflectionUtilityCommon() {
	}

	/**
	 * Gets the class simple name.
	 *
	 * @param methodClass the class whose name we want
	 * @return the name
	 * @see java.lang.Class#getSimpleName()
	 */
	public static String getClassSimpleName(final Class<?> methodClass) {
		// trying to get the value out of the map
		String returnString = mapOfSimpleClassNames.get(methodClass);

		// if it's not found - putting it in there now
		if (null == returnString) {
			// getting the class name;
			returnString = methodClass.getSimpleName();
			// adding it to the map so I won't have to do it the next time.
			mapOfSimpleClassNames.put(methodClass, returnString);
		}
		// Two threads can both miss the cache and both store an entry, but the names are equal, so
		// either entry gives the same result.
		return returnString;
	}

	@SuppressWarnings("unused")
	public static boolean isAnonymousClass(Class aClass) {
		return aClass.isAnonymousClass();
	}

	public static String getClassFullName(Object invokedObject, String className) {
		return className;
	}

	public static String getClassCanonicalName(Class aClass) {
		return aClass.getCanonicalName();
	}

	public static String getName(Class aClass) {
		return aClass.getName();
	}

	public static String getExceptionFullName(Class aClass) {
		return getName(aClass);
	}

	/**
	 * Returns the package name of this class.
	 */
	public static String getPackageName(Class aClass) {
		return aClass.getPackage().getName();
	}

	public static <T> T[] newArray(T obj, int size) {
		// The component type is obj's runtime class, not T, so obj must be non-null; for example,
		// newArray("x", 3) gives a String[3] of nulls.
		return (T[]) Array.newInstance(obj.getClass(), size);
	}

	public static boolean isArray(Class aClass) {
		return aClass.isArray();
	}

	public static ClassLoader getClassLoader(Object obj) {
		return obj.getClass().getClassLoader();
	}

	public static <T> T createEmptyProxyClass(ClassLoader classLoader, Class clazz) {
		// Every method called on the proxy returns null, so a method with a primitive return type
		// throws NullPointerException when unboxed.
		return (T) Proxy.newProxyInstance(classLoader, new Class[]{clazz},
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						return null;
					}
				});
	}

	@SuppressWarnings("unused")
	public static Object invokeStaticMethod(@SuppressWarnings("rawtypes") Class clazz, String methodName)
			throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		// getMethod finds only public no-argument methods, inherited ones included, and a null
		// target works only for static methods.
		Method method = clazz.getMethod(methodName);
		return method.invoke(null);
	}

	public static boolean isNumber(Object obj) {
		return obj instanceof Number;
	}

	public static <T extends Annotation> T getAnnotation(Class<?> clazz, Class<T> annotationClass) {
		Class<?> currentClazz = clazz;
		// Searches the class itself, then each superclass up to Object, but not interfaces.
		while (null != currentClazz) {
			T annotation = currentClazz.getAnnotation(annotationClass);
			if (null != annotation) {
				return annotation;
			}
			currentClazz = currentClazz.getSuperclass();
		}
		return null;
	}
}
