package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Contains all of the naming scheme types for Node.JS Web
 * 
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum NodeJSWebNamingSchemeType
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
	private NodeJSWebNamingSchemeType(String theID)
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
	public static NodeJSWebNamingSchemeType getEnumValue(String input) 
		{
		for( NodeJSWebNamingSchemeType value : NodeJSWebNamingSchemeType.values() )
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
	public static String getIDForScheme( String scheme )
		{
		NodeJSWebNamingSchemeType schemeEnum = NodeJSWebNamingSchemeType.valueOf(scheme); 
		return schemeEnum.id;
		}
	}
