/*
 * Collects, as constants, the XML element and attribute names used by the bootstrap configuration
 * writers and readers. Fields of an interface are implicitly public, static and final, so a class
 * that implements it can use the names unqualified. EJBMatchRuleGenerator and EJBMatchRuleParser
 * do this through EJBEntryPointTagNames. In those EJB classes the generator and the parser use the
 * same constants, so changing a value renames the tag in newly generated XML. Documents already
 * written with the old name would then no longer be found by the parser.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.boot;

/**
 * This class defines the tag names for the elements and attributes in the config xml for bootstrap
 * 
 *
 */
public interface TagNames {
	//basic attributes
	public static final String NAME = "name";
	public static final String ID = "id";
	public static final String VALUE = "value";
	/**
	 * EJBMatchRuleGenerator writes this as an attribute of the rule element, holding the EJBType
	 * constant name such as SESSION. EJBMatchRuleParser reads it back by upper-casing it and
	 * passing it to EJBType.valueOf.
	 */
	public static final String TYPE = "type";
	
	
	//BusinessTransactions elements and attributes
	public static final String BUSINESS_TRANSACTIONS	= "business-transactions";
	public static final String USER_DEFINED_BUSINESS_TRANSACTIONS	= "user-defined-business-transactions";
	public static final String BUSINESS_TRANSACTIONS_TIMESTAMP	= "business-transactions-timestamp";
	public static final String INVALID_BUSINESS_TRANSACTIONS = "invalid-business-transactions";
	public static final String ENABLED	= "enabled";
	public static final String PRIORITY = "priority";
	public static final String EXCLUDES = "excludes";
	public static final String EXCLUDE = "exclude";
	public static final String EXCLUDED = "excluded";

	
	//generic attributes/elements
	public static final String CUSTOM = "custom";
	public static final String TRANSACTION = "transaction";
	/**
	 * Differs from TRANSACTION only by the trailing s, so the two name different tags; use the one
	 * that matches the element being read or written.
	 */
	public static final String TRANSACTIONS = "transactions";
	
	//LogConfiguration constants
	public static final String LOGS = "logs";	
	
	//TransactionGroup constants
	public static final String TRANSACTION_GROUP	= "transaction-group";
	
	public static final String THREAD_TASKS = "thread-tasks";

	public static final String ENTRY_POINT_TYPE = "entry-point-type";
	
	public static final String DISCOVERED_BT_LIMIT = "discovered-bt-limit";
	
	//Match Point Rule attributes
    public static final String CLASS_NAME	= "class-name";
    public static final String METHOD_NAME	= "method-name";
    /**
     * The match operators are single lowercase words without the hyphens that the other multi-word
     * names use, for example "startswith" rather than "starts-with". XML that uses them has to
     * keep that exact spelling.
     */
    public static final String STARTS_WITH	= "startswith";
    public static final String ENDS_WITH	= "endswith";
    public static final String CONTAINS	= "contains";
    public static final String EQUALS	= "equals";
    public static final String REGEX	= "regex";
    public static final String INLIST	= "inlist";
    public static final String INVERSE	= "inverse";
    public static final String FILTER_TYPE = "filter-type";
    public static final String FILTER_VALUE = "filter-value";
    public static final String REGEX_GROUPS = "regex-groups";
	
    //BTRule 
    public static final String PARAMETER_CHECK_FOR_EXISTENCE = "check-for-existence";
    public static final String PARAMETER_COMPARE_VALUE = "compare-value";
    public static final String PARAMETER_CHECK_FOR_NON_EXISTENCE = "check-for-non-existence";
    public static final String FULLY_QUALIFIED_CLASS_NAME = "fully-qualified-class-name";
    public static final String SIMPLE_CLASS_NAME = "simple-class-name";
    
    //AutoMatch naming configuration types
    public static final String MATCH_TYPE = "match-type";
    public static final String AUTO	= "auto";
    
    //AutoMatch naming configuration types
    public static final String AUTOMATIC_TRANSACTION_DISCOVERY = "automatic-transaction-discovery";
    /**
     * The value is just "resolution", with no "discovery" in it, so a search of generated XML for
     * the constant's full name will not find it.
     */
    public static final String DISCOVERY_RESOLUTION = "resolution";
    

    
    public static final String NAMING_SCHEME = "naming-scheme";
    
    public static final String PROPERTIES = "properties";
    public static final String PROPERTY = "property";
    
    
    // X path ruleconstants
    public static final String XML_PAYLOAD = "xml-payload";
    public static final String EVALUATION_TYPE = "evaluation-type";
    public static final String X_PATH_CONFIG = "x-path-config";
    public static final String OPTIONAL = "optional";
    public static final String X_PATH_EXPRESSION = "x-path-expression";
    public static final String XML_JAVA_BINDING_CONFIG = "xml-java-binding-config";
    public static final String BINDING_CLASS_NAME = "binding-class-name";
    public static final String BINDING_CLASS_GETTER = "binding-class-getter";
    public static final String GENERIC_METHOD_CONFIG = "generic-method-config";
    public static final String METHOD_CONFIG = "method-config";
    public static final String PARAM_INDEX = "param-index";
    public static final String PARAM_LENGTH = "param-length";
    public static final String PARAM_GETTER = "param-getter";
    public static final String RETURN_TYPE = "return-type";
    
    public static final String USER_DEFINED_NAME = "user-defined-name";
    public static final String OPERATION = "operation";
    public static final String OPERATION_CONFIG = "operation-config";
    /**
     * These four values do not follow their constant names: INSTANCE_GATHERER_TYPE is "instance",
     * PARAM_GATHERER_TYPE is "param", GETTER_METHODS_CONFIG is "getter-chain" and
     * FIELD_NAME_CONFIG is "field-name".
     */
    public static final String INSTANCE_GATHERER_TYPE = "instance";
    public static final String PARAM_GATHERER_TYPE = "param";
    public static final String GETTER_METHODS_CONFIG = "getter-chain";
    public static final String FIELD_NAME_CONFIG = "field-name";
    public static final String STOP_AGENT_REPORTING = "stop-agent-from-reporting";
    //ServiceEndpoint configuration
    public static final String MAX_METRIC_NAME_LENGTH = "max-metric-name-length";
    public static final String HAS_AGENT_DEPLOYER_CONFIG = "has-agent-deployer-config";
    public static final String DEPLOYER_ENV_NAME = "deployer-env-name";
    public static final String SERVICE_END_POINTS = "service-end-points";
    public static final String SERVICE_END_POINT = "service-end-point";
    public static final String SERVICE_END_POINTS_TIMESTAMP = "service-end-points-timestamp";
    /**
     * The constant says MATCH_CONFIGURATIONS, but the value is
     * "service-end-points-configurations", with no "match" in it.
     */
    public static final String SERVICE_END_POINT_MATCH_CONFIGURATIONS = "service-end-points-configurations";
    /**
     * entity-id for anything similar to backend
     */
    public static final String ENTITY_ID = "entity-id";
    public static final String ENTITY_TYPE = "entity-type";
    // hotspot detection agent int parameter configuration
    public static final String HOTSPOT_CONFIGURATION = "hspot-config";
    /**
     * Both hotspot values use the shortened "hspot" prefix in the XML, unlike their constant
     * names.
     */
    public static final String HOTSPOT_CONFIGURATION_TIMESTAMP = "hspot-config-timestamp";
}
