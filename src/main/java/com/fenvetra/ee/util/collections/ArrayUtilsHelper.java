package com.fenvetra.ee.util.collections;

import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Enumeration;

public class ArrayUtilsHelper { 	 
	/**
	 * Token representing int array in JRE
	 */
	public static final String INT_ARRAY = "[I";

	/**
	 * Token representing float array in JRE
	 */
	public static final String FLOAT_ARRAY = "[F";
	
	/**
	 * Token representing boolean array in JRE
	 */
	public static final String BOOLEAN_ARRAY = "[Z";
	/**
	 * Token representing char array in JRE
	 */
	public static final String CHAR_ARRAY = "[C";	
	/**
	 * Token representing byte array in JRE
	 */
	public static final String BYTE_ARRAY = "[B";
	/**
	 * Token representing short array in JRE
	 */
	public static final String SHORT_ARRAY = "[S";
	/**
	 * Token representing long array in JRE
	 */
	public static final String LONG_ARRAY = "[J";
	/**
	 * Token representing double array in JRE
	 */
	public static final String DOUBLE_ARRAY = "[D";

	/**
	 * Token representing Object array in JRE
	 */
	public static final String OBJECT_ARRAY_TERMINATOR = ";";
	
	
	/**
	 * Internal implementation of the toString method. Converts array to  a string based on the type.
	 * @param obj
	 * @return
	 */
	static String arrayToStringJavaSpecific(final Object obj) {
		
		String ret = "";
			ArrayUtils.ArrayType arrayType = getArrayType(obj);
			
			switch(arrayType){
				case BOOLEAN : {
					ret = Arrays.toString((boolean[])obj);
					return ret;
				}
				case BYTE : {
					ret = Arrays.toString((byte[])obj);
					return ret;
				}
				case CHAR : {
					ret = Arrays.toString((char[])obj);
					return ret;
				}
				case DOUBLE : {
					ret = Arrays.toString((double[])obj);
					return ret;
				}
				case FLOAT : {
					ret = Arrays.toString((float[])obj);
					return ret;
				}
				case INT : {
					ret = Arrays.toString((int[])obj);
					return ret;
				}
				case LONG : {
					ret = Arrays.toString((long[])obj);
					return ret;
				}
				case SHORT : {
					ret = Arrays.toString((short[])obj);
					return ret;
				}
				case OBJECT : {
					ret = objectArrayToString((Object[])obj);
					return ret;
				}
				default: {
					return ret;
				}
			}

	}
	
	
	/**
	 * Factory for string representation of an array of Objects (as opposed to primitives as in {@link Arrays#toString(Object[])}.
	 * Each object in the list is transferred out by the String.valueOf() method. 
	 * 
	 * @param obj object array as an object
	 * @return a string representation of the array
	 */
	public static String arrayOfCustomObjectsToString(final Object obj){

		if (obj == null)
			return "null";
		
		final StringBuilder builder = new StringBuilder();

		final int iMax = Array.getLength(obj) - 1;
		
		if(iMax == -1){
			builder.append("[]");
			return builder.toString();
		}

		builder.append('[');

		for (int i = 0;; i++) {
			
			builder.append(Array.get(obj, i));
			
			if (i == iMax){
				builder.append(']');
				return builder.toString();
			}
			
			builder.append(", ");
		}	
		
	}
	
	/**
	 * Introspects the array to detect if it is an Object array or its a primitive array. It also checks for
	 * array of arrays.
	 * 
	 * @param arr Array to be introspected
	 * @return ArrayType value from {@link ArrayUtils.ArrayType}
	 */
	public static ArrayUtils.ArrayType getArrayType(final Object arr){

		if (!ReflectionUtilityCommon.isArray( arr.getClass() ) )
			return null;
		
		final String arrClassName = ReflectionUtilityCommon.getName(arr.getClass() );
		
		/*
		 * Check if object array including check for multi-dim arrays
		 * We don't support the case of getting elements from multi dimensional
		 * array because then we will not be able to return the element type
		 * class.
		 */
		if (arrClassName.endsWith(OBJECT_ARRAY_TERMINATOR) || arrClassName.startsWith("[["))
			return ArrayUtils.ArrayType.OBJECT;
		
		/*
		 * Now check for primitive array.
		 */
		if (arrClassName.endsWith(FLOAT_ARRAY))
			return ArrayUtils.ArrayType.FLOAT;
		
		else if (arrClassName.endsWith(INT_ARRAY))
			return ArrayUtils.ArrayType.INT;
		
		else if (arrClassName.endsWith(BOOLEAN_ARRAY))
			return ArrayUtils.ArrayType.BOOLEAN;
		
		else if (arrClassName.endsWith(CHAR_ARRAY))
			return ArrayUtils.ArrayType.CHAR;
		
		else if (arrClassName.endsWith(BYTE_ARRAY))
			return ArrayUtils.ArrayType.BYTE;
		
		else if (arrClassName.endsWith(SHORT_ARRAY))
			return ArrayUtils.ArrayType.SHORT;
		
		else if (arrClassName.endsWith(LONG_ARRAY))
			return ArrayUtils.ArrayType.LONG;
		
		else if (arrClassName.endsWith(DOUBLE_ARRAY))
			return ArrayUtils.ArrayType.DOUBLE;
		return null;
	}

	/**
	 * Factory for string representation of an array of Objects (as opposed to primitives as in {@link Arrays#toString(Object[])}.
	 * Each object in the list is transferred out by the String.valueOf() method. 
	 * 
	 * @param array array of objects
	 * @return a string representation of the array
	 */
	public static String objectArrayToString(final Object[] array) {
		return objectArrayToString( array, Integer.MAX_VALUE );
	}
	
	/**
	 * Factory for string representation of an array of Objects (as opposed to primitives as in {@link Arrays#toString(Object[])}.
	 * Each object in the list is transferred out by the String.valueOf() method. 
	 * 
	 * @param array array of objects
	 * @param maxLength maximum length (in characters) of the eventual string
	 * @return a string representation of the array
	 */
	public static String objectArrayToString(final Object[] array, final int maxLength) {

		if (array == null)
			return "null";
		
		final int iMax = array.length - 1;
		
		if (iMax == -1)
			return "[]";

		final StringBuilder builder = new StringBuilder();
		builder.append('[');

		for (int i = 0;; ++i) {
			final Object elem = array[i];
			if (elem == null)
				builder.append("null");
			else
			{
				if (!elem.getClass().isArray())
				{
					builder.append(String.valueOf(elem));
				}
				else
				{
					//  call the robust version of array to string
					builder.append(arrayToStringJavaSpecific(elem));	
				}
			}
			
			if (i == iMax)
				return builder.append(']').toString();
			
			//  If the overall length of the outcome string exceeds the limit, place a warning
			//  on the ending and exit
			if (builder.length() > maxLength)
			{
				builder.append(ArrayUtils.getWarningToken(maxLength));
				return builder.toString();
			}
			
			builder.append(", ");
		}
	}
	/**
	 * Static factory for array fill functionality.
	 * Provide generic access to the java.util.Arrays model.
	 * 
	 * @param arr Array to fill
	 * @param value value to fill in
	 */
	public static void arrayFillObject(final Object[] arr, final Object value){
		Arrays.fill(arr, value);
	}
	
	/**
	 * Static factory for array fill functionality.
	 * Provide generic access to the java.util.Arrays model.
	 * 
	 * @param arr Array to fill
	 * @param start the index (inclusive) from which the fill begins
	 * @param end the index (exclusive) at which the fill ends
	 * @param value value to fill in
	 */
	public static void arrayFillShort(final short[] arr, final int start, final int end, final short value){
		Arrays.fill(arr, start, end, value);
	}
	
	/**
	 * Static factory for array fill functionality.
	 * Provide generic access to the java.util.Arrays model.
	 * 
	 * @param arr Array to fill
	 * @param start the index (inclusive) from which the fill begins
	 * @param end the index (exclusive) at which the fill ends
	 * @param value value to fill in
	 */
	public static void arrayFillInt(final int[] arr, final int start, final int end, final int value){
		Arrays.fill(arr, start, end, value);
	}
	
	/**
	 * Static factory for array fill functionality.
	 * Provide generic access to the java.util.Arrays model.
	 * 
	 * @param arr Array to fill
	 * @param start the index (inclusive) from which the fill begins
	 * @param end the index (exclusive) at which the fill ends
	 * @param value value to fill in
	 */
	public static void arrayFillString(final String[] arr, final int start, final int end, final String value){
		Arrays.fill(arr, start, end, value);
	}
	
	/**
	 * Creates an array of the given component type and size.
	 * 
	 * @param <T>
	 * @param clazz
	 * @param size
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] createArray(final Class<T> clazz, final int size) {
		final T[] array = (T[]) Array.newInstance(clazz, size);
		return array;
	}
	
	/**
	 * Generates the string representation of an Enumeration object
	 * @param enumObj
	 * @return
	 */
	static String enumerationToStringJavasSpecific(final Object enumObj){
		final StringBuilder builder = new StringBuilder();
		final Enumeration<?> enumeration = (Enumeration<?>) enumObj;
		
		while(enumeration.hasMoreElements()){
			final Object o = enumeration.nextElement();
			builder.append(String.valueOf(o));
			builder.append(",");
		}
		return builder.toString();
	}
	
	/**Checks if the object is an instance of Enumeration.
	 * 
	 * @param obj
	 * @return
	 */
	static boolean checkIfEnumeration(final Object obj){
		return (obj instanceof Enumeration);
	}
	
	public static void sort(Object[] array){
		
		Arrays.sort(array);
		
	}
	
	public static void sort(int[] array){
		
		Arrays.sort(array);
		
	}
	
	public static void sort(double[] array){
		
		Arrays.sort(array);
		
	}
	
	public static void sort(long[] array){		
		Arrays.sort(array);		
	}
	
	public static void sort(double[] array, int lower, int upper){		
		Arrays.sort(array, lower, upper);		
	}

    public static void fill(boolean[] a, boolean val) {
        Arrays.fill( a, val );
    }
	
	
}
