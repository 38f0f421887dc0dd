/*
 * Declares string constants naming transaction entry point types, one per public static final
 * field, and each value is spelled exactly like its field name. Every constant carries a
 * GenericEntryPointType annotation that marks it as a legacy type and names its agent type and
 * supported version; a few also switch auto-discovery off. The constants are grouped by agent type
 * in blocks separated by blank lines. TransactionEntryPointTypeStringHelper in the same package
 * converts between such strings and the TransactionEntryPointType enum.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.javaspecific.annotations.GenericEntryPointType;

/**
 * Only static final String fields follow, so the per-type metadata lives entirely in each field's
 * annotation, not in any code.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class TransactionEntryPointTypeString {
	/**
	 * This is the Java agent group. When adding or renaming a constant, keep the value string
	 * identical to the field name, as every constant here does.
	 */
	@GenericEntryPointType(isLegacyType=true, agentTypes="javaAgent", supportedVersion="3.7.0.0") public static final String BINARY_REMOTING = "BINARY_REMOTING" ;
	@GenericEntryPointType(isLegacyType=true, agentTypes="javaAgent", supportedVersion="3.7.0.0") public static final String SERVLET = "SERVLET" ;
	@GenericEntryPointType(isLegacyType=true, agentTypes="javaAgent", supportedVersion="3.7.0.0") public static final String STRUTS_ACTION = "STRUTS_ACTION" ;
	/**
	 * SPRING_BEAN, EJB and POJO are the only Java agent types that set
	 * isAutoDiscoveryEnabled=false; the others in this block leave that attribute at the
	 * annotation's default.
	 */
	@GenericEntryPointType(isLegacyType=true, isAutoDiscoveryEnabled=false, agentTypes="javaAgent", supportedVersion="3.7.0.0") public static final String SPRING_BEAN = "SPRING_BEAN" ;
	@GenericEntryPointType(isLegacyType=true, isAutoDiscoveryEnabled=false, agentTypes="javaAgent", supportedVersion="3.7.0.0") public static final String EJB = "EJB";
	@GenericEntryPointType(isLegacyType=true, isAutoDiscoveryEnabled=false, agentTypes="javaAgent", supportedVersion="3.7.0.0") public static final String POJO = "POJO";
	@GenericEntryPointType(isLegacyType=true, agentTypes="javaAgent", supportedVersion="3.7.0.0") public static final String JMS = "JMS";
	@GenericEntryPointType(isLegacyType=true, agentTypes="javaAgent", supportedVersion="3.7.0.0") public static final String WEB_SERVICE = "WEB_SERVICE" ;

	/**
	 * This is the .NET group, tagged with the agentTypes value "dotNetAgent".
	 */
	@GenericEntryPointType(isLegacyType=true, agentTypes="dotNetAgent", supportedVersion="3.7.0.0") public static final String ASP_DOTNET = "ASP_DOTNET";
	/**
	 * DOTNET_REMOTING and POCO are the only .NET types that turn auto-discovery off.
	 */
	@GenericEntryPointType(isLegacyType=true, isAutoDiscoveryEnabled=false, agentTypes="dotNetAgent", supportedVersion="3.7.0.0") public static final String DOTNET_REMOTING = "DOTNET_REMOTING";
	@GenericEntryPointType(isLegacyType=true, agentTypes="dotNetAgent", supportedVersion="3.7.0.0") public static final String ASP_DOTNET_WEB_SERVICE="ASP_DOTNET_WEB_SERVICE";
	@GenericEntryPointType(isLegacyType=true, agentTypes="dotNetAgent", supportedVersion="3.7.0.0") public static final String WCF="WCF";
	@GenericEntryPointType(isLegacyType=true, agentTypes="dotNetAgent", supportedVersion="3.7.0.0") public static final String DOTNET_JMS="DOTNET_JMS";
	@GenericEntryPointType(isLegacyType=true, isAutoDiscoveryEnabled=false, agentTypes="dotNetAgent", supportedVersion="3.7.0.0") public static final String POCO = "POCO";

	/**
	 * This is the PHP group; none of its six types sets isAutoDiscoveryEnabled.
	 */
	@GenericEntryPointType(isLegacyType=true, agentTypes="phpAgent", supportedVersion="3.7.0.0") public static final String PHP_WEB = "PHP_WEB";
	@GenericEntryPointType(isLegacyType=true, agentTypes="phpAgent", supportedVersion="3.7.0.0") public static final String PHP_MVC = "PHP_MVC";
	@GenericEntryPointType(isLegacyType=true, agentTypes="phpAgent", supportedVersion="3.7.0.0") public static final String PHP_DRUPAL = "PHP_DRUPAL";
	@GenericEntryPointType(isLegacyType=true, agentTypes="phpAgent", supportedVersion="3.7.0.0") public static final String PHP_WORDPRESS = "PHP_WORDPRESS";
	@GenericEntryPointType(isLegacyType=true, agentTypes="phpAgent", supportedVersion="3.7.0.0") public static final String PHP_CLI = "PHP_CLI";
	@GenericEntryPointType(isLegacyType=true, agentTypes="phpAgent", supportedVersion="3.7.0.0") public static final String PHP_WEB_SERVICE = "PHP_WEB_SERVICE";

	/**
	 * This group has a single member for the "nodeJsAgent" agent type.
	 */
	@GenericEntryPointType(isLegacyType=true, agentTypes="nodeJsAgent", supportedVersion="3.7.0.0") public static final String NODEJS_WEB = "NODEJS_WEB";

	/**
	 * NATIVE and WEB use different agent type strings, "oldNativeAgent" and "nativeAgent", so they
	 * fall into two distinct agent groups even though they sit together.
	 */
	@GenericEntryPointType(isLegacyType=true, agentTypes="oldNativeAgent", supportedVersion="3.7.0.0") public static final String NATIVE ="NATIVE";
	@GenericEntryPointType(isLegacyType=true, agentTypes="nativeAgent", supportedVersion="3.7.0.0") public static final String WEB = "WEB";

	@GenericEntryPointType(isLegacyType=true, agentTypes="pythonAgent", supportedVersion="3.7.0.0") public static final String PYTHON_WEB = "PYTHON_WEB";

	/**
	 * Both Ruby types share the same attributes; the spaces around the equals sign in RUBY_RAILS
	 * change nothing.
	 */
	@GenericEntryPointType(isLegacyType=true, agentTypes="rubyAgent", supportedVersion="3.7.0.0") public static final String RUBY_WEB = "RUBY_WEB";
	@GenericEntryPointType(isLegacyType=true, agentTypes="rubyAgent", supportedVersion = "3.7.0.0") public static final String RUBY_RAILS = "RUBY_RAILS";
}
