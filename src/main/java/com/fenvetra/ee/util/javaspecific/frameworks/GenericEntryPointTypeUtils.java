package com.fenvetra.ee.util.javaspecific.frameworks;

import com.fenvetra.ee.util.javaspecific.annotations.GenericEntryPointType;

import java.lang.reflect.Field;
import java.util.List;

public class GenericEntryPointTypeUtils
{
	/**
	 * @return the public static fields of the class that carry {@link GenericEntryPointType}
	 */
	public static List<Field> getGenericEntryPointTypeFields(Class<?> holder)
	{
		return GenericExitPointTypeUtils.getAnnotatedStaticFields(holder, GenericEntryPointType.class);
	}
}
