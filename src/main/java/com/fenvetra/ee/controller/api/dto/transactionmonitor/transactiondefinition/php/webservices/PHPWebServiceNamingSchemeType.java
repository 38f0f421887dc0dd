package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Collection of all Naming scheme types for PHP Web Services
 *
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum PHPWebServiceNamingSchemeType
	{
	SERVICE_NAME_AND_OPERATION_NAME("service-name-and-operation-name");

	private final String id;

	/**
	 * private constructor
	 * @param theID
	 */
	private PHPWebServiceNamingSchemeType(String theID)
		{
		this.id = theID;
		}

	/**
	 * Return the enum value of a given String
	 * @param input
	 * @return an enum type for the given String or IllegalArgumentException
	 */
	public static PHPWebServiceNamingSchemeType getEnumValue(String input)
		{
		for( PHPWebServiceNamingSchemeType t : PHPWebServiceNamingSchemeType.values() )
			{
			if( t.id.equals( input ) )
				{
				return t;
				}
			}
		throw new IllegalArgumentException();
		}

	/**
	 * returns the ID
	 * @return
	 */
	public final String id()
		{
		return this.id;
		}

	/**
	 * returns the string literal id for the given name of this enum
	 * @param scheme
	 * @return
	 */
	public static String getIDForScheme(String scheme)
		{
		PHPWebServiceNamingSchemeType schemeEnum = PHPWebServiceNamingSchemeType.valueOf(scheme);
		return schemeEnum.id;
		}
	}
