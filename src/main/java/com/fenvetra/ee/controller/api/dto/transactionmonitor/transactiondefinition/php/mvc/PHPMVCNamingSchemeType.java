package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Contains all of the naming scheme types for PHP MVC
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum PHPMVCNamingSchemeType {
	ACTION_CLASS_NAME( "action-class-name" ),
	ACTION_SIMPLE_CLASS_NAME("action-simple-class-name"),
	ACTION_SIMPLE_CLASS_AND_METHOD_NAME("action-simple-class-method-name"),
	ACTION_CLASS_NAME_AND_METHOD_NAME("action-class-name-method-name"),
	ACTION_NAME("action-name"),
	ACTION_NAME_AND_METHOD_NAME("action-name-method-name")
	;
	
	private String id;
	
	/**
	 * private constructor
	 * @param theID
	 */
	private PHPMVCNamingSchemeType(String theID) 
		{
		this.id = theID;
		}
	
	/**
	 * returns an enum type for the given String
	 * @param input
	 * @return an PHPMVCNamingSchemeType for the given string or IllegalArgumentException
	 */
	public static PHPMVCNamingSchemeType getEnumValue( String input )
		{
		for( PHPMVCNamingSchemeType value : PHPMVCNamingSchemeType.values() )
			{
			if( value.id.equals( input ) )
				{
				return value;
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
		return id;
		}
	
	/**
	 * returns the string literal id for the given name of this enum
	 * @param scheme
	 * @return
	 */
	public static String getIDForScheme( String scheme )
		{
		PHPMVCNamingSchemeType schemeEnum = PHPMVCNamingSchemeType.valueOf(scheme); 
		return schemeEnum.id;
		}
	}
