package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.normal;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Contains all of the naming scheme types for PHP normal
 * 
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum PHPNormalNamingSchemeType
	{
	FULLY_QUALIFIED_CLASS_NAME("fully-qualified-class-name"),
	SIMPLE_CLASS_NAME("simple-class-name"),
	URI("uri"),
	PARAMETER_VALUE("parameter-value"),
	COOKIE_VALUE("cookie-value");

	private String id;

	/**
	 * private constructor
	 * @param theID
	 */
	private PHPNormalNamingSchemeType(String theID)
		{
		this.id = theID;
		}

	/**
	 * returns the ID
	 * @return
	 */
	public final String id()
		{
		return id;
		}

	/**
	 * Returns the enum value for a given input String
	 * @param input
	 * @return an enum type for the given String or IllegalArgumentException
	 */
	public static PHPNormalNamingSchemeType getEnumValue(String input)
		{
		for( PHPNormalNamingSchemeType value : PHPNormalNamingSchemeType.values() )
			{
			if( value.id.equals( input ) )
				{
				return value;
				}
			}
		throw new IllegalArgumentException();
		}
	
	/**
	 * returns a String ID for the given name of this enum
	 * @param scheme
	 * @return
	 */
	public static String getIDForScheme(String scheme)
		{
		PHPNormalNamingSchemeType schemeEnum = PHPNormalNamingSchemeType.valueOf(scheme);
		return schemeEnum.id;
		}
	}
