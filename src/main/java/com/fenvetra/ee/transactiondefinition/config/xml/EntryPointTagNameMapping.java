/*
 * Maps an entry-point type code such as POJO or SERVLET to the name of the configuration element
 * for entry points of that type. A static table is filled once when the class loads, and every
 * lookup just reads it.
 */
package com.fenvetra.ee.transactiondefinition.config.xml;

import java.util.HashMap;
import java.util.Map;

public class EntryPointTagNameMapping {
	/**
	 * Only the static block below writes to this map. Java's class-initialisation rules make those
	 * entries visible to any thread that calls the getter, though the map itself is a plain
	 * modifiable HashMap.
	 */
	private static Map<String, String> entryPointTagNameMappings = new HashMap<String, String>();  
	static{
		entryPointTagNameMappings.put("EJB", "ejb-entry-points");
		entryPointTagNameMappings.put("JMS", "jms-entry-points");
		entryPointTagNameMappings.put("POJO", "pojo-entry-points");
		entryPointTagNameMappings.put("SERVLET", "servlet-entry-points");
		entryPointTagNameMappings.put("SPRING_BEAN", "spring-bean-entry-points");
		entryPointTagNameMappings.put("STRUTS_ACTION", "struts-action-entry-points");
		entryPointTagNameMappings.put("WEB_SERVICE", "web-service-entry-points");
		entryPointTagNameMappings.put("ASP_DOTNET", "asp-dotnet-entry-points");
		entryPointTagNameMappings.put("ASP_DOTNET_WEB_SERVICE", "asp-dotnet-web-service-entry-points");
		entryPointTagNameMappings.put("DOTNET_JMS", "dotnet-jms-entry-points");
		entryPointTagNameMappings.put("DOTNET_REMOTING", "dotnet-remoting-entry-points");
		entryPointTagNameMappings.put("POCO", "poco-entry-points");
		entryPointTagNameMappings.put("WCF", "wcf-entry-points");
		// Not every value follows the type-plus-entry-points pattern: PHP_WEB maps to
		// normal-entry-points and WEB to native-web-entry-points. PHP_CLI and PHP_WEB_SERVICE end
		// in the singular entry-point.
		entryPointTagNameMappings.put("PHP_DRUPAL","drupal-page-callbacks-entry-points");
		entryPointTagNameMappings.put("PHP_MVC","mvc-action-entry-points");
		entryPointTagNameMappings.put("PHP_WEB","normal-entry-points");
		entryPointTagNameMappings.put("PHP_WORDPRESS", "wordpress-page-template-entry-points");
		entryPointTagNameMappings.put("PHP_CLI", "php-cli-entry-point");
		entryPointTagNameMappings.put("PHP_WEB_SERVICE", "php-web-service-entry-point");
		entryPointTagNameMappings.put("NODEJS_WEB", "web-entry-points");
		entryPointTagNameMappings.put("BINARY_REMOTING", "binary-remoting-entry-points");
		entryPointTagNameMappings.put("NATIVE", "native-entry-points");
		entryPointTagNameMappings.put("WEB", "native-web-entry-points");
		entryPointTagNameMappings.put("PYTHON_WEB", "python-web-entry-points");
		entryPointTagNameMappings.put("RUBY_WEB", "ruby-web-entry-points");
		entryPointTagNameMappings.put("RUBY_RAILS", "rails-entry-points");
	}
	
	/**
	 * The lookup uses the exact, case-sensitive key, so POJO returns pojo-entry-points while pojo,
	 * an unlisted type or null returns null. Callers must handle that null, since no default name
	 * is given.
	 */
	public static String getEntryPointTagName(String entryPointType){
		return entryPointTagNameMappings.get(entryPointType);
	}
}
