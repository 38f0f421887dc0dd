package com.fenvetra.ee.util.collections;

import java.util.Collection;
import java.util.Map;

/**
 * <p>
 * Helper class for equals methods.
 * </p>
 * 
 * <p>
 * These can methods can remain in each class individually or used from here.
 * </p>
 *
 */
public class EqualsUtil {
	
	/**
	 * Check if two objects are of the same type to protect against inheritance
	 * related problems.
	 * 
	 * @param obj1 first object
	 * @param obj2 second object
	 * @return true if the two objects are from the same class, false otherwise.
	 */
	public static boolean compareObjectTypes(final Object obj1, final Object obj2){
		if(EqualsUtilHelper.compareRefs(obj1, obj2)){
			return true;
		}
		else if(obj1 != null && obj2 != null){
			return EqualsUtilHelper.compareRefs(obj1.getClass(), obj2.getClass());
		}
		else{
			return false;
		}
	}
	
	public static boolean compareObjectFields(Object[] obj1Fields, Object[] obj2Fields){
		
		if(EqualsUtilHelper.compareRefs(obj1Fields, obj2Fields)){
			return true;
		}
		
		if(obj1Fields == null || obj2Fields == null){
			return false;
		}
		
		if(obj1Fields.length != obj2Fields.length){
			return false;
		}
		
		Object field1;
		Object field2;
		for(int i = 0; i < obj1Fields.length; i++){
			field1 = obj1Fields[i];
			field2 = obj2Fields[i];
			if(field1 == null && field2 != null){
				return false;
			}
			if(field1 == null){
				continue;
			}
			if(field2 == null){
				return false;
			}
			if(!field1.equals(field2)){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Performs safe comparison of two strings. 
	 * 
	 * @param s1 first string
	 * @param s2 second string
	 * @return true if the two are equivalent; false otherwise
	 */
	public static boolean safeCompareStrings(final String s1, final String s2){
		
		if(EqualsUtilHelper.compareRefs(s1, s2)){
			return true;
		}
		else if(s1 != null && s2 != null){
			return s1.equals(s2);
		}
		else{
			return false;
		}
	}
	
	/**
	 * Performs safe comparison of two objects. 
	 * 
	 * @param s1 first object
	 * @param s2 second object
	 * @return true if the two are equivalent; false otherwise
	 */
	public static boolean safeCompareObjects(final Object s1, final Object s2){
		
		if(EqualsUtilHelper.compareRefs(s1, s2)){
			return true;
		}
		else if(s1 != null && s2 != null){
			return s1.equals(s2);
		}
		else{
			return false;
		}
	}
	
	/**
	 * Performs safe comparison of two collections.
	 * 
	 * @param c1 first collection
	 * @param c2 second collection
	 * @return true if two are equal; false otherwise
	 */
	public static <E> boolean safeCompareCollections(final Collection<E> c1, final Collection<E> c2){
		if(EqualsUtilHelper.compareRefs(c1, c2)){
			return true;
		}
		else if(c1 != null && c2 != null){
			return EqualsUtilHelper.collectionEquals(c1, c2);
		}
		else{
			return false;
		}
	}
	
	/**
	 * Performs safe comparison of two maps.
	 * 
	 * @param m1 first map
	 * @param m2 second map
	 * @return true if the two are equal; false otherwise
	 */
	public static <T,U> boolean safeCompareMaps(final Map<T, U> m1, final Map<T, U> m2){
		if(EqualsUtilHelper.compareRefs(m1, m2)){
			return true;
		}
		else if(m1 != null && m2 != null){
			return EqualsUtilHelper.mapEquals(m1, m2);
		}
		else{
			return false;
		}
	}
	
	/**
	 * Performs safe comparison of specialized map with case insensitive comparison of values.
	 * 
	 * @param m1 first map
	 * @param m2 second map
	 * @return true if the two are equal; false otherwise
	 */
	public static boolean safeCompareStringMapEqualsValueIgnoreCase(final Map<String,String> m1, final Map<String,String> m2){
		if(EqualsUtilHelper.compareRefs(m1, m2)){
			return true;
		}
		else if(m1 != null && m2 != null){
			return EqualsUtilHelper.stringMapEqualsIgnoreCase(m1, m2);
		}
		else{
			return false;
		}
	}
	
	/**
	 * Performs safe comparison of two arrays
	 * 
	 * @param first first array to be compared
	 * @param second second array to be compared
	 * @return true if the two array are equal; false otherwise
	 */
	public static boolean safeCompareArrays(Object[] first, Object[] second){
		if(EqualsUtilHelper.compareRefs(first, second)){
			return true;
		}
		else if(first != null && second != null){
			return EqualsUtilHelper.arrayEquals(first, second);
		}
		else{
			return false;
		}	
	}
	
	
	public static boolean checkBothNull( Object obj1, Object obj2)
	{
		return (obj1==null && obj2==null);
	}
	
	/**
	 * Check for reference equality ("==") of two objects, including both obj1 and obj2 == null
	 * @param o1 first object to compare
	 * @param o2 second object to compare
	 * @return true if the two references are equal; false otherwise.
	 */
	public static boolean safeCompareRefs(final Object o1, final Object o2)
	{
		return EqualsUtilHelper.compareRefs( o1, o2 );
	}
}
