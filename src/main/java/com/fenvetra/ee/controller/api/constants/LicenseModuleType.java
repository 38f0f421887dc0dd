/*
 * Names the license modules and bridges them to agent types in both directions through two static
 * maps, and groups modules into APM, analytics, EUM and SIM families through unmodifiable sets.
 * Names convert between constants and lower-case hyphenated strings, and isValidLicenseModuleName
 * wraps that conversion to answer yes or no without throwing. The maps are not mirror images:
 * several agent types share one module, while the reverse map keeps one agent type per module.
 * Analytics, EUM and synthetic modules appear in neither map.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.util.string.StringOperations;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public enum LicenseModuleType {

    JAVA,
    DOT_NET,

    MACHINE_AGENT,

    PHP,
    NODEJS,

    @Deprecated
    C_PLUSPLUS,

    NATIVE_DYNAMIC,
    NATIVE_SDK,
    NATIVE_WEB_SERVER,

    PYTHON,
    RUBY,

    DATABASE,

    LOG_ANALYTICS,
    TRANSACTION_ANALYTICS,

    MOBILE_ANALYTICS,
    BROWSER_ANALYTICS,

    SYNTHETIC,
    BROWSER_RUM,
    MOBILE_RUM,

    APM_MACHINE_AGENT,
    SIM_MACHINE_AGENT,

    SERVICE_AVAIL_MON;

    /**
     * Used only to log rejected names at FINE level.
     */
    private static Logger logger = Logger.getLogger(LicenseModuleType.class.getName());

    public static LicenseModuleType[] getAllAppAgentTypes() {
        // Returns a new array on each call, so callers may change it. It includes the deprecated
        // C_PLUSPLUS and leaves out MACHINE_AGENT and DATABASE.
        return new LicenseModuleType[] { DOT_NET, JAVA, C_PLUSPLUS, NATIVE_SDK, NATIVE_DYNAMIC, NATIVE_WEB_SERVER, NODEJS, PHP, PYTHON, RUBY };
    }

    public String getName() {
        // Example: NATIVE_WEB_SERVER gives "native-web-server".
        return this.name().toLowerCase().replaceAll("_", "-");
    }

    public static LicenseModuleType fromLicenseModuleTypeName(String name) {
        // Uppercases with the English locale, turns hyphens into underscores and looks the result
        // up, so "dot-net" and "DOT-NET" both give DOT_NET. An unknown name makes valueOf throw
        // IllegalArgumentException.
        return valueOf(StringOperations.toUppercaseEnglishLocale(name).replaceAll("-", "_"));
    }

    /**
     * Agent type to module. Four machine agent flavours all collapse to MACHINE_AGENT and both
     * database agent types to DATABASE, so this direction is many to one.
     */
    private static final Map<AgentType, LicenseModuleType> agentVsModuleTypeMapping = new HashMap<AgentType, LicenseModuleType>();
    /**
     * Module to agent type, holding one agent type where several share a module. DATABASE maps to
     * DB_COLLECTOR, so a round trip that starts from DB_AGENT comes back as DB_COLLECTOR.
     */
    private static final Map<LicenseModuleType, AgentType> licenseModuleToAgentType = new HashMap<LicenseModuleType, AgentType>();

    static {
        agentVsModuleTypeMapping.put(AgentType.APP_AGENT, JAVA);
        agentVsModuleTypeMapping.put(AgentType.DOT_NET_APP_AGENT, DOT_NET);
        agentVsModuleTypeMapping.put(AgentType.MACHINE_AGENT, LicenseModuleType.MACHINE_AGENT);
        agentVsModuleTypeMapping.put(AgentType.DOT_NET_MACHINE_AGENT, LicenseModuleType.MACHINE_AGENT);
        agentVsModuleTypeMapping.put(AgentType.PHP_MACHINE_AGENT, LicenseModuleType.MACHINE_AGENT);
        agentVsModuleTypeMapping.put(AgentType.NODEJS_MACHINE_AGENT, LicenseModuleType.MACHINE_AGENT);
        agentVsModuleTypeMapping.put(AgentType.PYTHON_APP_AGENT, PYTHON);
        agentVsModuleTypeMapping.put(AgentType.RUBY_APP_AGENT, RUBY);
        agentVsModuleTypeMapping.put(AgentType.PHP_APP_AGENT, PHP);
        agentVsModuleTypeMapping.put(AgentType.NODEJS_APP_AGENT, NODEJS);
        // NATIVE_APP_AGENT maps to the deprecated C_PLUSPLUS module, and the reverse block maps it
        // back.
        agentVsModuleTypeMapping.put(AgentType.NATIVE_APP_AGENT, C_PLUSPLUS);
        agentVsModuleTypeMapping.put(AgentType.NATIVE_DYNAMIC, NATIVE_DYNAMIC);
        agentVsModuleTypeMapping.put(AgentType.NATIVE_SDK, NATIVE_SDK);
        agentVsModuleTypeMapping.put(AgentType.NATIVE_WEB_SERVER, NATIVE_WEB_SERVER);
        agentVsModuleTypeMapping.put(AgentType.DB_COLLECTOR, DATABASE);
        agentVsModuleTypeMapping.put(AgentType.DB_AGENT, DATABASE);
        agentVsModuleTypeMapping.put(AgentType.APM_MACHINE_AGENT, LicenseModuleType.APM_MACHINE_AGENT);
        agentVsModuleTypeMapping.put(AgentType.SIM_MACHINE_AGENT, LicenseModuleType.SIM_MACHINE_AGENT);
        agentVsModuleTypeMapping.put(AgentType.SERVICE_AVAIL_MACHINE_AGENT, LicenseModuleType.SERVICE_AVAIL_MON);
    }

    static {
        licenseModuleToAgentType.put(JAVA, AgentType.APP_AGENT);
        licenseModuleToAgentType.put(DOT_NET, AgentType.DOT_NET_APP_AGENT);
        licenseModuleToAgentType.put(MACHINE_AGENT, AgentType.MACHINE_AGENT);
        licenseModuleToAgentType.put(PYTHON, AgentType.PYTHON_APP_AGENT);
        licenseModuleToAgentType.put(RUBY, AgentType.RUBY_APP_AGENT);
        licenseModuleToAgentType.put(PHP, AgentType.PHP_APP_AGENT);
        licenseModuleToAgentType.put(NODEJS, AgentType.NODEJS_APP_AGENT);
        licenseModuleToAgentType.put(C_PLUSPLUS, AgentType.NATIVE_APP_AGENT);
        licenseModuleToAgentType.put(NATIVE_DYNAMIC, AgentType.NATIVE_DYNAMIC);
        licenseModuleToAgentType.put(NATIVE_SDK, AgentType.NATIVE_SDK);
        licenseModuleToAgentType.put(NATIVE_WEB_SERVER, AgentType.NATIVE_WEB_SERVER);
        licenseModuleToAgentType.put(DATABASE, AgentType.DB_COLLECTOR);
        licenseModuleToAgentType.put(LicenseModuleType.SIM_MACHINE_AGENT, AgentType.SIM_MACHINE_AGENT);
        licenseModuleToAgentType.put(LicenseModuleType.APM_MACHINE_AGENT, AgentType.APM_MACHINE_AGENT);
        licenseModuleToAgentType.put(LicenseModuleType.SERVICE_AVAIL_MON, AgentType.SERVICE_AVAIL_MACHINE_AGENT);
    }

    public static boolean isValidLicenseModuleName(String licenseModuleName) {
        try {
            // Only whether the lookup throws decides the answer, and the parsed constant is
            // discarded. Any exception, not only an unknown name, counts as invalid and is logged
            // at FINE without the name.
            fromLicenseModuleTypeName(licenseModuleName);
            return true;
        } catch (Exception e) {
            // this is done for validation and not an error case.
            logger.log(Level.FINE, "Illegal license module name passed ");
            return false;
        }
    }

    public static LicenseModuleType fromAgentType(AgentType agentType) {
        // A null agent type, or one without an entry, fails with IllegalArgumentException rather
        // than returning null.
        LicenseModuleType licenseModuleType = agentVsModuleTypeMapping.get(agentType);
        if (licenseModuleType == null) {
            throw new IllegalArgumentException("AgentType: " + agentType + " has no mapping");
        }
        return licenseModuleType;
    }

    public static AgentType toAgentType(LicenseModuleType licenseModuleType) {
        // Modules without an entry, such as LOG_ANALYTICS, SYNTHETIC or BROWSER_RUM, throw
        // IllegalArgumentException here.
        AgentType agentType = licenseModuleToAgentType.get(licenseModuleType);
        if (agentType == null) {
            throw new IllegalArgumentException("LicenseModuleType: " + licenseModuleType + " has no mapping");
        }
        return agentType;
    }

    private static final Set<LicenseModuleType> APM_LICENSE_TYPES;

    private static final Set<LicenseModuleType> ANALYTICS_LICENSE_TYPES;

    private static final Set<LicenseModuleType> EUM_LICENSE_TYPES;

    private static final Set<LicenseModuleType> SIM_LICENSE_TYPES;

    static {

        // One variable is reused for each family. Each set is wrapped as unmodifiable before a
        // fresh HashSet replaces it, so each family keeps its own contents.
        Set<LicenseModuleType> moduleTypes = new HashSet<LicenseModuleType>();
        moduleTypes.add(JAVA);
        moduleTypes.add(DATABASE);
        moduleTypes.add(DOT_NET);
        moduleTypes.add(C_PLUSPLUS);
        moduleTypes.add(MACHINE_AGENT);
        moduleTypes.add(NODEJS);
        moduleTypes.add(PHP);
        moduleTypes.add(PYTHON);
        moduleTypes.add(RUBY);
        moduleTypes.add(NATIVE_DYNAMIC);
        moduleTypes.add(NATIVE_SDK);
        moduleTypes.add(NATIVE_WEB_SERVER);

        // APM holds the plain MACHINE_AGENT module, while APM_MACHINE_AGENT belongs to the SIM
        // family built below.
        APM_LICENSE_TYPES = Collections.unmodifiableSet(moduleTypes);

        moduleTypes = new HashSet<LicenseModuleType>();
        moduleTypes.add(LOG_ANALYTICS);
        moduleTypes.add(TRANSACTION_ANALYTICS);
        moduleTypes.add(MOBILE_ANALYTICS);
        moduleTypes.add(BROWSER_ANALYTICS);
        ANALYTICS_LICENSE_TYPES = Collections.unmodifiableSet(moduleTypes);

        moduleTypes = new HashSet<LicenseModuleType>();
        moduleTypes.add(SYNTHETIC);
        moduleTypes.add(BROWSER_RUM);
        moduleTypes.add(MOBILE_RUM);
        EUM_LICENSE_TYPES = Collections.unmodifiableSet(moduleTypes);

        moduleTypes = new HashSet<LicenseModuleType>();
        moduleTypes.add(LicenseModuleType.SIM_MACHINE_AGENT);
        moduleTypes.add(LicenseModuleType.APM_MACHINE_AGENT);
        moduleTypes.add(LicenseModuleType.SERVICE_AVAIL_MON);
        SIM_LICENSE_TYPES = Collections.unmodifiableSet(moduleTypes);

    }

    /**
     * The accessors return the shared unmodifiable sets, so any add or remove by a caller throws
     * UnsupportedOperationException.
     */
    public static Set<LicenseModuleType> apmLicenseTypes() {
        return APM_LICENSE_TYPES;
    }

    public static Set<LicenseModuleType> eumLicenseTypes() {
        return EUM_LICENSE_TYPES;
    }

    public static Set<LicenseModuleType> analyticsLicenseTypes() {
        return ANALYTICS_LICENSE_TYPES;
    }

    public static Set<LicenseModuleType> simLicenseTypes() {
        return SIM_LICENSE_TYPES;
    }

}
