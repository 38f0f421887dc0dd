package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 *  Collection of all Naming scheme types for PHP CLI
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum PHPCLINamingSchemeType {
    DEFAULT("default");
	
	private final String id;
	
	/**
	 * private constructor 
	 * @param theID
	 */
	private PHPCLINamingSchemeType(String theID) 
		{
		this.id = theID;
		}
	
	/**
	 * Return the enum value of a given String
	 * @param input
	 * @return an enum type for the given String or IllegalArgumentException
	 */
	public static PHPCLINamingSchemeType getEnumValue(String input) 
		{
		for( PHPCLINamingSchemeType t : PHPCLINamingSchemeType.values() )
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
		PHPCLINamingSchemeType schemeEnum = PHPCLINamingSchemeType.valueOf( scheme );
		return schemeEnum.id;
		}
}
