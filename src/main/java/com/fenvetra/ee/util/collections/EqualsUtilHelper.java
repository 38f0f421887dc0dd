package com.fenvetra.ee.util.collections;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * <p>Helper methods for EqualsUtil.</p>
 * 
 * <p>Implementation of methods to be used broadly across the class hierarchy.</p>
 *
 */
public class EqualsUtilHelper {
	
	/**
	 * Check for reference equality ("==") of two objects.
	 * 
	 * @param o1 first object to compare
	 * @param o2 second object to compare
	 * @return true if the two references are equal; false otherwise.
	 */
	static boolean compareRefs(final Object o1, final Object o2){
		return o1 == o2;
	}
	
	/**
	 * Performs safe comparison of two collections.
	 * 
	 * @param c1 first collection
	 * @param c2 second collection
	 * @return true if two are equal; false otherwise
	 */
	static <E> boolean collectionEquals(final Collection<E> c1, final Collection<E> c2){
		if(c1 == null){
			return (c2 == null);
		}
		return c1.equals(c2);
	}
	
	/**
	 * Compares two arrays element by element
	 * 
	 * @param first first array to be compared
	 * @param second second array to be compared
	 * @return true if the two array are equal; false otherwise
	 */
	public static boolean arrayEquals(Object[] first, Object[] second){
		return Arrays.equals(first, second);
	}
	
	/**
	 * Compares two char arrays element by element
	 * 
	 * @param first
	 * @param second
	 * @return
	 */
	public static boolean arrayEquals(char[] first, char[] second){
		return Arrays.equals(first, second);
	}
	
	/**
	 * Performs safe comparison of two maps.
	 * 
	 * @param m1 first map
	 * @param m2 second map
	 * @return true if the two are equal; false otherwise
	 */
	static <T,U> boolean mapEquals(final Map<T, U> m1, final Map<T, U> m2){
		if(m1 == null){
			return (m2 == null);
		}
		return m1.equals(m2);
	}
	
	/**
	 * Determines if the given two map are equal based on exact key
	 * and case insensitive value comparison.
	 * 
	 * @param m1 first map
	 * @param m2 second map
	 * @return true if the two are equal; false otherwise
	 */
	static boolean stringMapEqualsIgnoreCase(final Map<String, String> m1, final Map<String, String> m2){
		if(m1.size() != m2.size()){
			return false;
		}
		String key;
		String value;
		for(Map.Entry<String, String> e : m1.entrySet()){
			key = e.getKey();
			value = e.getValue();
			if(value == null){
				if(m2.get(key) != null || !m2.containsKey(key)){
					return false;
				}
			}
			else if(!value.equalsIgnoreCase(m2.get(key))){
				return false;
			}
		}
		return true;
	}
	
	public static boolean doubleEquals(final double d1, final double d2) {
	    return Double.compare(d1, d2) == 0;
	}
	
	public static boolean floatEquals(final float f1, final float f2) {
	    return Float.compare(f1, f2) == 0;
	}
}
