package com.fenvetra.ee.util.javaspecific.frameworks;

import com.fenvetra.ee.util.javaspecific.annotations.GenericExitPointType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GenericExitPointTypeUtils
{
	/**
	 * @return the public static fields of the class that carry {@link GenericExitPointType}
	 */
	public static List<Field> getGenericExitPointTypeFields(Class<?> holder)
	{
		return getAnnotatedStaticFields(holder, GenericExitPointType.class);
	}

	/**
	 * Puts the exit point type name (the value of the field) with the agent version that supports it
	 * into the map.
	 */
	public static void addGenericExitPointSupportedVersionToMap(Field field, Map<String, String> versionMap)
	{
		try
		{
			versionMap.put(String.valueOf(field.get(null)), field.getAnnotation(GenericExitPointType.class).supportedVersion());
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException("Could not access exit point annotations", e);
		}
	}

	static List<Field> getAnnotatedStaticFields(Class<?> holder, Class<? extends Annotation> annotationType)
	{
		List<Field> fields = new ArrayList<Field>();
		for (Field field : holder.getFields())
		{
			if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(annotationType))
			{
				fields.add(field);
			}
		}
		return fields;
	}
}
