package com.fenvetra.ee.util.enums;

/**
 * Helpers for enums, null-safe where the callers rely on it.
 */
public class EnumHelper
{
	/**
	 * The constant of that name ({@link Enum#valueOf(Class, String)}); a null name gives null.
	 *
	 * @throws IllegalArgumentException if the enum has no constant of that name
	 */
	public static <E extends Enum<E>> E getEnum(Class<E> enumType, String name)
	{
		if (name == null)
		{
			return null;
		}
		return Enum.valueOf(enumType, name);
	}

	public static <E extends Enum<E>> E[] getValues(Class<E> enumType)
	{
		return enumType.getEnumConstants();
	}

	/**
	 * @return the name of the constant; that of the default when the constant is null (null when both are)
	 */
	public static String getName(Enum<?> enumConstant, Enum<?> defaultConstant)
	{
		Enum<?> constant = enumConstant != null ? enumConstant : defaultConstant;
		return constant == null ? null : constant.name();
	}

	/**
	 * @return the name of the constant; that of the default when the constant is null (null when both are)
	 */
	public static String getNameForEnumConstant(Enum<?> enumConstant, Enum<?> defaultConstant)
	{
		return getName(enumConstant, defaultConstant);
	}

	public static int getOrdinal(Enum<?> enumConstant)
	{
		return enumConstant.ordinal();
	}

	/**
	 * @return a hash code that is the same in every JVM (that of the constant's name), 0 for null
	 */
	public static int getHashCode(Enum<?> enumConstant)
	{
		return enumConstant == null ? 0 : enumConstant.name().hashCode();
	}
}
