/*
 * Holds call-graph capture settings: a sampling rate, lists of excluded and included package
 * prefixes, a minimum JDBC call duration, and raw-SQL and hotspot flags. The static factories for
 * each agent type all go through getDefaultValueInternal, which starts from a no-argument instance
 * and fills every setting through the public setters. The Java factory supplies the two private
 * prefix lists, while each other factory passes the same empty array for both lists. toString
 * renders both arrays through CollectionHelper.arrayToString.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraphPackages;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class CallGraphConfiguration extends APersistentObject {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    /**
     * These are sampling-rate bounds. getDefaultValueInternal uses the lower bound, so every
     * factory default has a sampling rate of 10.
     */
    @IgnoreProtoGen
    public static final int MIN_SAMPLING_RATE = 10;
    @IgnoreProtoGen
    public static final int MAX_SAMPLING_RATE = 60000;
    /**
     * getDefaultValueInternal applies this as the default minimum JDBC call duration.
     */
    @IgnoreProtoGen
    public static final int MIN_DURATION_FOR_JDBC_EXIT_CALLS = 10;
    /**
     * The field initializer and getDefaultValueInternal both use this value, so a fresh
     * no-argument instance and every factory default start with hotspots off.
     */
    @IgnoreProtoGen
    public static final boolean DEFAULT_HOTSPOTS_ENABLED = false;
    /**
     * Default exclusion prefixes, passed only by getJavaAgentDefaultValue.
     */
    @IgnoreProtoGen
    private static final String[] EXCLUDE_PACKAGES_LIST = { CallGraphPackages.JAVA_CORE_PACKAGE_PREFIX,
            CallGraphPackages.JAVA_EXTENSION_PACKAGE_PREFIX,
            CallGraphPackages.COM_SUN_IMPLEMENTATION_CLASSES_PREFIX,
            CallGraphPackages.SUN_IMPLEMENTATION_CLASSES_PREFIX,
            CallGraphPackages.ORG_EXTENSION_PACKAGE_PREFIX,
            CallGraphPackages.BEA_SERVER_PACKAGE_PREFIX,
            CallGraphPackages.WEBLOGIC_SERVER_PACKAGE_PREFIX,
            CallGraphPackages.WEBLOGIC_SERVER_PACKAGE_PREFIX_2,
            CallGraphPackages.IBM_PACKAGE_PREFIX,
            CallGraphPackages.MYSQL_PACKAGE_PREFIX,
            CallGraphPackages.ORACLE_PACKAGE_PREFIX,
            CallGraphPackages.ORACLE_PACKAGE_PREFIX_2,
            CallGraphPackages.MICROSOFT_JDBC_PACKAGE_PREFIX,
            CallGraphPackages.OPENSYMPHONY_PACKAGE_PREFIX,
            CallGraphPackages.SOURCE_FORGE_PROJECTS_PREFIX,
            CallGraphPackages.JROCKIT_CORE_PACKAGE_PREFIX,
            CallGraphPackages.KODO_JPA_PACKAGE_PREFIX,
            CallGraphPackages.POINTBASE_PACKAGE_PREFIX,
            CallGraphPackages.TOPLINK_PACKAGE_PREFIX,
            CallGraphPackages.INFORMIX_CLASSES, CallGraphPackages.SYBASE_JDBC2_CLASSES,
            CallGraphPackages.SYBASE_JDBC3_CLASSES, CallGraphPackages.SYBASE_JDBC4_CLASSES,
            CallGraphPackages.MONGO_CONNECTION_INTERNALS };
    /**
     * Each non-Java factory passes this empty array for both lists, so those defaults carry no
     * prefixes.
     */
    @IgnoreProtoGen
    private static final String[] ZERO_ELEMENT_LIST = new String[] {};
    /**
     * Default inclusion prefixes, passed only by getJavaAgentDefaultValue alongside
     * EXCLUDE_PACKAGES_LIST.
     */
    @IgnoreProtoGen
    private static final String[] INCLUDE_PACKAGES_LIST = {
            CallGraphPackages.JERSEY_PACKAGE_PREFIX, // JAX-RS client  
            CallGraphPackages.OPEN_EJB, // Apache Open EJB 
            CallGraphPackages.CASSANDRA_PACKAGE_PREFIX, // Datastax client, later versions 
            CallGraphPackages.KAFKA_PACKAGE_PREFIX, // Apache Kafka 
            CallGraphPackages.APACHE_HTTP_PACKAGE_PREFIX, // Apache HTTP client 
            CallGraphPackages.NING_ASYNC_HTTP_CLIENT_PACKAGE_PREFIX, // Ning call graphs
            CallGraphPackages.APACHE_CAMEL_EXAMPLES, //Apache Camel examples
            CallGraphPackages.APACHE_CAMEL_SEDA_INTERNALS, // Apache Camel Seda internal processing classes
            CallGraphPackages.MULE_ESB_INTERNALS, // Mule ESB core classes that should be included
            CallGraphPackages.JBOSS_ESB_INTERNALS, // JBoss ESB core classes that should be included
            CallGraphPackages.SPRING_INTEGRATION_INTERNALS, // Spring Integration classes that should be included 
            CallGraphPackages.WMQ_PACKAGE_PREFIX,
            CallGraphPackages.ActiveMQ_PACKAGE_PREFIX,
            CallGraphPackages.IBM_BPM_PACKAGE_PREFIX,
            CallGraphPackages.IBM_BPE_PACKAGE_PREFIX,
            CallGraphPackages.IBM_WS_PACKAGE_PREFIX
    };

    @FieldPosition(2)
    private int samplingRateInMilliSeconds;

    /**
     * Both prefix arrays stay null after the no-argument constructor until a setter or the
     * three-argument constructor assigns them.
     */
    @FieldPosition(3)
    private String[] excludedPackages;

    @FieldPosition(4)
    private String[] includedPackages;

    @FieldPosition(5)
    private int minDurationForJDBCCallsInMilliSeconds;

    @FieldPosition(6)
    private boolean rawSQL;

    @FieldPosition(7)
    private boolean hotspotsEnabled = DEFAULT_HOTSPOTS_ENABLED;

    /**
     * Leaves the sampling rate and JDBC duration at 0, both arrays null and rawSQL false; only
     * hotspotsEnabled gets a value, from its initializer.
     */
    public CallGraphConfiguration() {
        super();
    }

    /**
     * Sets only the sampling rate and the two arrays, so the minimum JDBC duration stays 0, rawSQL
     * false and hotspots off. A null array is stored as null, and that check guards the .length
     * read passed to ArrayUtils.copyOf.
     */
    public CallGraphConfiguration(int samplingRateInMilliSeconds,
            String[] excludedPackages, String[] includedPackages) {
        super();
        this.samplingRateInMilliSeconds = samplingRateInMilliSeconds;
        this.excludedPackages = (excludedPackages == null) ? null : ArrayUtils.copyOf(
                excludedPackages, excludedPackages.length);
        this.includedPackages = (includedPackages == null) ? null
                : ArrayUtils.copyOf(includedPackages, includedPackages.length);
    }

    /**
     * Returns a new instance on each call, filled with the Java prefix lists and the shared
     * defaults.
     */
    public static CallGraphConfiguration getJavaAgentDefaultValue() {
        return getDefaultValueInternal(EXCLUDE_PACKAGES_LIST, INCLUDE_PACKAGES_LIST);
    }

    /**
     * Each setter writes one independent field, so the order of calls does not matter. For
     * example, getDotNetAgentDefaultValue yields sampling rate 10, empty excluded and included
     * lists, minimum JDBC duration 10, rawSQL false and hotspots off.
     */
    private static CallGraphConfiguration getDefaultValueInternal(String[] excludedPackages, String[] includedPackages) {
        CallGraphConfiguration config = new CallGraphConfiguration();
        config.setSamplingRateInMilliSeconds(MIN_SAMPLING_RATE);
        config.setExcludedPackages(excludedPackages);
        config.setIncludedPackages(includedPackages);
        config.setMinDurationForJDBCCallsInMilliSeconds(MIN_DURATION_FOR_JDBC_EXIT_CALLS);
        config.setHotspotsEnabled(DEFAULT_HOTSPOTS_ENABLED);
        return config;
    }

    /**
     * The .NET, PHP, Node.js, Python and Ruby factories produce identical settings; only the Java
     * factory differs.
     */
    public static CallGraphConfiguration getDotNetAgentDefaultValue() {
        return getDefaultValueInternal(ZERO_ELEMENT_LIST, ZERO_ELEMENT_LIST);
    }

    public static CallGraphConfiguration getPhpAgentDefaultValue() {
        return getDefaultValueInternal(ZERO_ELEMENT_LIST, ZERO_ELEMENT_LIST);
    }

    public static CallGraphConfiguration getNodeJSAgentDefaultValue() {
        return getDefaultValueInternal(ZERO_ELEMENT_LIST, ZERO_ELEMENT_LIST);
    }

    public static CallGraphConfiguration getPythonAgentDefaultValue() {
        return getDefaultValueInternal(ZERO_ELEMENT_LIST, ZERO_ELEMENT_LIST);
    }

    public static CallGraphConfiguration getRubyAgentDefaultValue() {
        return getDefaultValueInternal(ZERO_ELEMENT_LIST, ZERO_ELEMENT_LIST);
    }

    public boolean isRawSQL() {
        return rawSQL;
    }

    public void setRawSQL(boolean rawSQL) {
        this.rawSQL = rawSQL;
    }

    public int getSamplingRateInMilliSeconds() {
        return samplingRateInMilliSeconds;
    }

    public void setSamplingRateInMilliSeconds(int samplingRateInMilliSeconds) {
        this.samplingRateInMilliSeconds = samplingRateInMilliSeconds;
    }

    /**
     * Returns the stored array itself, so writing into it changes this configuration's prefixes;
     * the same holds for getIncludedPackages.
     */
    public String[] getExcludedPackages() {
        return excludedPackages;
    }

    /**
     * A null argument stores null; otherwise the full length is passed to ArrayUtils.copyOf, as in
     * setIncludedPackages.
     */
    public void setExcludedPackages(String[] excludedPackages) {
        this.excludedPackages = (excludedPackages == null) ? null : ArrayUtils.copyOf(
                excludedPackages, excludedPackages.length);
    }

    public String[] getIncludedPackages() {
        return includedPackages;
    }

    public void setIncludedPackages(String[] includedPackages) {
        this.includedPackages = (includedPackages == null) ? null : ArrayUtils.copyOf(
                includedPackages, includedPackages.length);
    }

    public int getMinDurationForJDBCCallsInMilliSeconds() {
        return minDurationForJDBCCallsInMilliSeconds;
    }

    public void setMinDurationForJDBCCallsInMilliSeconds(
            int minDurationForJDBCCallsInMilliSeconds) {
        this.minDurationForJDBCCallsInMilliSeconds = minDurationForJDBCCallsInMilliSeconds;
    }

    public boolean isHotspotsEnabled() {
        return hotspotsEnabled;
    }

    public void setHotspotsEnabled(boolean hotspotsEnabled) {
        this.hotspotsEnabled = hotspotsEnabled;
    }
    
    /**
     * Arrays go through CollectionHelper.arrayToString because concatenating an array directly
     * would print only its type and identity hash.
     */
    @Override
    public String toString() {
        return "CallGraphConfiguration [samplingRateInMilliSeconds="
                + samplingRateInMilliSeconds + ", excludedPackages="
                + CollectionHelper.arrayToString(excludedPackages)
                + ", includedPackages="
                + CollectionHelper.arrayToString(includedPackages)
                + ", minDurationForJDBCCallsInMilliSeconds="
                + minDurationForJDBCCallsInMilliSeconds + ", rawSQL=" + rawSQL
                + ", hotspotsEnabled=" + hotspotsEnabled + "]";
    }

}
