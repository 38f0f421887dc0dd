package com.fenvetra.ee.util.collections;

import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The class provides some useful helper utilities for
 * Java arrays.
 */
public class ArrayUtils {
	
	public enum ArrayType {
		//  only detects if the array is a first level array of objects.
		//  (e.g. No more arrays inside the array members)
		OBJECT,
		INT,
		FLOAT,
		BOOLEAN,
		BYTE,
		CHAR,
		DOUBLE,
		LONG,
		SHORT
	}
	
	private ArrayUtils(){
	}

	
	/**
	 * Compute the union of the elements contained in the two arrays.
	 * 
	 * @param array1 first array to merge
	 * @param array2 second array to merge
	 * @return resulting list of the two arrays' elements
	 */
	public static <T> List<T> union(T[] array1, T[] array2){
		List<T> union = new ArrayList<T>();

		if (array1 != null)
		{
			for (T element : array1)
				union.add(element);
		}
		if (array2 != null)
		{
			for (T element : array2)
				union.add(element);
		}
	
		return union;
	}
	
	/**
	 * Convert an set of {@link Long} to a primitive array of long values.
	 * Note that no verification is done to ensure that the Longs are
	 * not null; use carefully.
	 * 
	 * @param set set to convert
	 * @return primitive array
	 */
	public static long[] setToPrimitiveArray(Set<Long> set){
		if(set == null){
			return null;
		}
		long[] array = new long[set.size()];
		int i = 0;
		for (Long element : set) {
			array[i++] = element;
		}
		return array;
	}

	/**
	 * Convert a {@link List} of {@link Long} to a primitive array of long values.
	 * Note that no verification is done to ensure that the Longs are
	 * not null; use carefully.
	 * 
	 * @param list list to convert
	 * @return primitive array
	 */
	public static long[] listToPrimitiveArray(List<Long> list){
		if(list == null){
			return null;
		}
		long[] array = new long[list.size()];
		int i=0;
		for (Long element : list) {
			array[i++]=element;
		}
		return array;
	}	

	/**
	 * Creates a copy of the passed int array upto the passed length
	 * 
	 * @param arr
	 * @param length
	 * @return
	 */
	public static int[] copyOf(int[] arr, int length){
		int returnArray[] = new int[length];
		
		System.arraycopy(arr, 0, returnArray, 0, length);
		
		return returnArray;
	}


	/**
	 * Creates a copy of the passed String array upto the passed length
	 * 
	 * @param arr
	 * @param length
	 * @return
	 */
	public static String[] copyOf(String[] arr, int length){
		String returnArray[] = new String[length];
		
		System.arraycopy(arr, 0, returnArray, 0, length);
		
		return returnArray;
	}

	
	/**
	 * Convert primitive array of long values to a {@link Set} of {@link Long}.
	 * 
	 * @param array primitive array to convert
	 * @return a set containing Long elements for each long in the primitve array or null if the array was null.
	 */
	public static Set<Long> primitiveArrayToSet(long[] array){
		if(array == null){
			return null;
		}
		Set<Long> set = new HashSet<Long>(array.length);
		for(long element : array){
			set.add(element);
		}
		return set;
	}
	
	/**
	 * Convert primitive array of long values to a {@link List} of {@link Long}s
	 * 
	 * @param array primitive array to convert
	 * @return a list containing Long elements for each long in the primitive array or null if the array was null.
	 */
	public static List<Long> primitiveArrayToList(long[] array){
		if(array == null){
			return null;
		}
		List<Long> list = new ArrayList<Long>(array.length);
		for(long element : array){
			list.add(element);
		}
		return list;
	}
	
	
	/**
	 * A friendly String representation of either objects or arrays of objects.
	 * Note that inner contents and/or inner elements must have suitable implementation of a
	 * {@link Object#toString()}.
	 * 
	 * @param obj Object to serialize
	 * @return User friendly toString() for Java arrays and objects.
	 */
	public static String arrayFriendlyToString(final Object obj){
		
		String ret = "";
		
		if (obj != null){
			if (ReflectionUtilityCommon.isArray(obj.getClass())){
				ret = ArrayUtilsHelper.arrayToStringJavaSpecific(obj);
			}else if (ArrayUtilsHelper.checkIfEnumeration(obj)){
				ret = ArrayUtilsHelper.enumerationToStringJavasSpecific(obj);
			}else {
				try{
					ret = obj.toString();
				}catch(Exception e){
					StringBuilder sb = new StringBuilder();
					sb.append("Error :").append(ReflectionUtilityCommon.getName(e.getClass())).append(" while invoking toString : ").append(ReflectionUtilityCommon.getName(obj.getClass()));
					ret = sb.toString();
				}
			}
		}
		return ret;
	}
	
	
	/**
	 * Factory for string representation of {@link ArrayList} of Objects.
	 * Each object in the list is transferred out by the String.valueOf() method. 
	 * 
	 * @param objects ArrayList of objects
	 * @param maxLength maximum length for any individual object.  Items beyond this length will be truncated.
	 * @return a string representation of the array list.
	 */
	public static <T> String objectArrayListToString(ArrayList<T> objects, final int maxLength) {
		if (objects == null)
			return "null";
		
		int iMax = objects.size() - 1;
		if (iMax == -1)
			return "[]";

		StringBuilder builder = new StringBuilder();
		builder.append('[');

		for (int i = 0;;)
		{
			String stringValue = String.valueOf(objects.get(i));
			
			if (stringValue.length() > maxLength)
			{
				String truncatedStringValue = stringValue.substring(0, maxLength);
				builder.append(truncatedStringValue);
				builder.append(getWarningToken(maxLength));
				return builder.toString();
			}
			else
			{
				builder.append(stringValue);
			}
			
			if (i == iMax)
				return builder.append(']').toString();
			
			//  If the overall length of the outcome string exceeds the limit, place a warning
			//  on the ending and exit
			if (builder.length() > maxLength)
			{
				builder.append(getWarningToken(maxLength));
				return builder.toString();
			}
			
			builder.append(", ");
			++i;
		}
	}
	
	//  Marker appended when a list string is cut at the length limit.
	public static String getWarningToken(final int maxLength)
	{
		return "] ... Max length limit [" + maxLength + "] reached, not all data points were captured";
	}
	
	/**
	 * Use this method with caution.  This method fills the array with a single object for the entire array.  That
	 * means any changes to the single object changed for all objects in the array.
	 *  
	 * @param obj The Object to fill
	 * @param size The size of the array
	 */
	public static <T> T[] createArrayContainingElement(final T obj, final int size) {
		final T[] array = ReflectionUtilityCommon.newArray(obj, size);
		for (int i = 0; i < size; i++) {
			array[i] = obj;
		}
		return array;
	}
	

	/**
	 * Deals with NullPointerExceptions when Arrays.asList() is fed a null.
	 * @param <T>
	 * @param objs
	 * @return
	 */
	public static  <T> List<T> safeArrayList(T ... objs) {
		List<T> tmp;
		if (objs == null) {
			tmp = new ArrayList<T>(0);
		} else {
			tmp = CollectionHelper.asList(objs);
		}
		return tmp;
	}
	
	/**
	 * Computes a hash code the same way a List does.
	 * Returns 0 for a null array.
	 * @param obj
	 * @return
	 */
	public static <T> int getHashCode(T[] obj){
		
		if(obj == null){
			return 0;
		}
		
		final int prime = 31;
		int result = 1;
		for (Object e : obj){
			result = prime * result + (e == null ? 0 : e.hashCode());
		}
		return result;
	}
	
	public static boolean isEmpty( final long[] array ){
		return ( array == null || array.length == 0 );
	}
	
	public static <T> boolean isEmpty( final T[] array ){
		return ( array == null || array.length == 0 );
	}
	
	public static <T> boolean hasLength( final T[] array, final int length ){
		return ( array != null && array.length == length );
	}
	
	public static <T> boolean isIndexInBounds( final T[] array, final int index ){
		return ( array != null && index >= 0 && array.length > index );
	}
}
