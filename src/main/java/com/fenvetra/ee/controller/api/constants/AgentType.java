package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Enumeration describing the different types of agents.  More needs to be added to this enum as
 * and when we add more agent types.
 */

@UiCodeGen
public enum AgentType {


    /**
     * J2EE application monitoring agent.
     */
    APP_AGENT,

    /**
     * 3 tier (MiddleWare, LOB) Standalone agent - collects machine information.
     */
    MACHINE_AGENT,

    /**
     * .Net Application Monitoring agent
     */
    DOT_NET_APP_AGENT,

    /**
     * .Net Infrastructure Monitoring agent
     */
    @Deprecated
    DOT_NET_MACHINE_AGENT,

    /**
     * PHP Application Monitoring agent
     */
    PHP_APP_AGENT,

    /**
     * PHP Infrastructure Monitoring agent
     */
    @Deprecated
    PHP_MACHINE_AGENT,

    /**
     * NodeJS Application Monitoring agent
     */
    NODEJS_APP_AGENT,

    @Deprecated
    NODEJS_MACHINE_AGENT,

    /**
     * Python Application Monitoring agent
     */
    PYTHON_APP_AGENT,

    /**
     * C/C++ Application Monitoring agent
     */
    @Deprecated
    NATIVE_APP_AGENT,

    /**
     * C/C++ SDK
     */
    NATIVE_SDK,

    /**
     * Dynamic C/C++ Application Monitoring agent
     */
	@Deprecated
    NATIVE_DYNAMIC,

    /**
     * C/C++ Application Monitoring agent Web Server support
     */
    NATIVE_WEB_SERVER,

    /**
     * DB Monitoring agent
     */
    DB_AGENT,

    /**
     * DB Monitoring Collector
     */
    DB_COLLECTOR,

    /**
     * Ruby Application Monitoring agent
     */
    @Deprecated
    RUBY_APP_AGENT,

    /**
     * Simple Machine Agent
     */
    SIM_MACHINE_AGENT,

    /**
     *  APM Machine Agent
	 */
    @Deprecated
    APM_MACHINE_AGENT,

	/**
	 *  Service Availability Machine Agent
	 */
	SERVICE_AVAIL_MACHINE_AGENT,

    /**
     * APM Application Monitoring agent for server
     */
    APM_APP_AGENT, 

    /**
     * Analytics agent
     */
    ANALYTICS_AGENT,

	/**
	 * GO SDK
	 */
	 GOLANG_SDK,

	/**
	 * WMB(Message Broker)
	 */
	WMB_AGENT,

	/**
	 * Netviz
	 */
	NETVIZ_AGENT;
	;

    /**
	 * The list of agent types in the order in which the specified constants are defined.
	 */
	private static final List<AgentType> AGENT_TYPES = Collections.unmodifiableList(Arrays.asList(AgentType.values()));

	/**
	 * The list of agent types for which the counts are include for per-agent type licensing.
	 * This list should match the list of agent types recognized by the UI. 
	 */
	public static final Set<AgentType> AGENT_TYPES_FOR_LICENSING;
	static {
		Set<AgentType> agentTypes = new HashSet<>();

		for (AgentType agentType : AgentType.values()) {
			switch (agentType) {
				// These agent types are left out of the licensing counts.
				case DOT_NET_MACHINE_AGENT:
				case NODEJS_MACHINE_AGENT:
				case PHP_MACHINE_AGENT:
				case APM_MACHINE_AGENT:
				case NATIVE_DYNAMIC:
				case NATIVE_APP_AGENT:
				case RUBY_APP_AGENT:
				case ANALYTICS_AGENT:
					break;
				default:
					agentTypes.add(agentType);
			}
		}

		AGENT_TYPES_FOR_LICENSING = Collections.unmodifiableSet(agentTypes);
	}

    /**
     * The list of agent types visible in the UI. Please make sure these types are added to HPUI as well.
     */
    public static final Set<AgentType> AGENT_TYPES_VISIBLE_IN_UI;
    static {
        Set<AgentType> agentTypeSetVisibleToUI = new HashSet<>();
        agentTypeSetVisibleToUI.add(DOT_NET_APP_AGENT);
        agentTypeSetVisibleToUI.add(APP_AGENT);
        agentTypeSetVisibleToUI.add(NATIVE_WEB_SERVER);
        agentTypeSetVisibleToUI.add(NODEJS_APP_AGENT);
        agentTypeSetVisibleToUI.add(PHP_APP_AGENT);
        agentTypeSetVisibleToUI.add(PYTHON_APP_AGENT);
        agentTypeSetVisibleToUI.add(APM_APP_AGENT);
        AGENT_TYPES_VISIBLE_IN_UI = Collections.unmodifiableSet(agentTypeSetVisibleToUI);
    }
 
	public static AgentType valueOf(int val) {
        switch (val) {
            case 0:
                return APP_AGENT;
            case 1:
                return MACHINE_AGENT;
            case 2:
                return DOT_NET_APP_AGENT;
            case 3:
                return DOT_NET_MACHINE_AGENT;
            case 4:
                return PHP_APP_AGENT;
            case 5:
                return PHP_MACHINE_AGENT;
            case 6:
                return NODEJS_APP_AGENT;
            case 7:
                return NODEJS_MACHINE_AGENT;
            case 8:
                return PYTHON_APP_AGENT;
            case 9:
                return NATIVE_APP_AGENT;
            case 10:
                return NATIVE_SDK;
            case 11:
            	return NATIVE_DYNAMIC;
            case 12:
            	return NATIVE_WEB_SERVER;
            case 13:
                return DB_AGENT;
            case 14:
                return DB_COLLECTOR;
            case 15:
                return RUBY_APP_AGENT;
            case 16:
                return SIM_MACHINE_AGENT; 
            case 17:
            	return APM_MACHINE_AGENT;
			case 18:
				return SERVICE_AVAIL_MACHINE_AGENT;
            case 19:
                return APM_APP_AGENT; 
            case 20:
            	return ANALYTICS_AGENT;
            case 21:
                return GOLANG_SDK;
			case 22:
				return WMB_AGENT;
			case 23:
				return NETVIZ_AGENT;
			default:
                throw new IllegalArgumentException("Invalid value: " + val);
        }
    }
	
	
	private static boolean contains(String type){
		for(AgentType agentType: AgentType.values()){
			if(type.equalsIgnoreCase(agentType.name()))
				return true;
		}
		return false;
	}

	public static AgentType[] getAllAppAgents(){
		return new AgentType[]{ 
					DOT_NET_APP_AGENT, 
					APP_AGENT, 
					NATIVE_APP_AGENT, // obsolete but keep anyway 
					NATIVE_SDK, 
					NATIVE_DYNAMIC,
					NATIVE_WEB_SERVER, 
					NODEJS_APP_AGENT, 
					PHP_APP_AGENT,
					PYTHON_APP_AGENT,
					RUBY_APP_AGENT,  // obsolete but keep anyway 
					APM_APP_AGENT,
					GOLANG_SDK,
					WMB_AGENT
		};
	}

    /**
     * Get all app agent types visible in UI.
     *
     * @return A set of list of AgentType
     * @note Please make sure changes to this method are mirrored by adding corresponding change to EM or HPUI.
     */
    public static Set<AgentType> getAllAppAgentsVisibleInUI() {
        return AGENT_TYPES_VISIBLE_IN_UI;
    }
	
	/**
	 * Build a standard string from a provide array of AgentTypes with a given delimiter.
	 */
	public static String buildString(String[] agentTypes, String delim){
		
		if(agentTypes==null || agentTypes.length==0){
			throw new IllegalArgumentException("Null or empty AgentTypes specified");
		}
		
		StringBuilder sb = new StringBuilder();
		for(String agentType: agentTypes){
			
			if(!contains(agentType)){
				throw new IllegalArgumentException("Invalid AgentType specified : "+ agentType);
			}
			sb.append(delim+agentType);
		}
		return sb.substring(delim.length());
	}

	public static AgentType fromOrdinal(int ordinal){
		if(ordinal>=AGENT_TYPES.size() || ordinal<0){
			// If the ordinal is out of range, this Controller may not be up-to-date to manage it.
			return null;
		}
		return AGENT_TYPES.get(ordinal);
	}

	public static List<AgentType> getAgentTypes(){
		return AGENT_TYPES;
	}
	
	//=====================================================================================
    // Faas Agent Identifier constants
    //=====================================================================================
	
	public static final String FAAS = "faas";

    public static final String FAAS_LAMBDA_JAVA = "faas_lambda_java";

    public static final String FAAS_LAMBDA_NODEJS = "faas_lambda_nodejs";

    public static final String FAAS_LAMBDA_PYTHON = "faas_lambda_python";

    public static final String FAAS_LAMBDA_GOLANG = "faas_lambda_golang";

    public static final String FAAS_LAMBDA_CSHARP = "faas_lambda_csharp";

    public static final String FAAS_LAMBDA_RUBY = "faas_lambda_ruby";
}
