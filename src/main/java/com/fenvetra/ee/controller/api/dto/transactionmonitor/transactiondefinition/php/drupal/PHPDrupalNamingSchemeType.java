package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * NameScheme types for Drupal
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum PHPDrupalNamingSchemeType {
    DEFAULT("default");
	
	private final String id;
	
	/**
	 * private constructor 
	 * @param theID
	 */
	private PHPDrupalNamingSchemeType(String theID) 
		{
		this.id = theID;
		}
	
	/**
	 * Return the enum value of a given String
	 * @param input
	 * @return an enum type for the given String or IllegalArgumentException
	 */
	public static PHPDrupalNamingSchemeType getEnumValue(String input) 
		{
		for( PHPDrupalNamingSchemeType t : PHPDrupalNamingSchemeType.values() )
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
	public static String getIDForScheme( String scheme )
		{
		PHPDrupalNamingSchemeType schemeEnum = PHPDrupalNamingSchemeType.valueOf(scheme); 
		return schemeEnum.id;
		}
}
