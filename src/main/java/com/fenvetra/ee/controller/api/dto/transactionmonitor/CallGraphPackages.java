/*
 * Builds package-prefix configuration strings and keeps a fixed catalogue of them as constants.
 * Each string holds three key=value pairs joined by commas: the package prefix under name, a
 * readable description, and a system flag. The two-argument createConfigString marks an entry as
 * system. The three-argument form lets the caller choose, and the entries near the end of the
 * catalogue pass false. All constants are computed once, during class initialization.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class CallGraphPackages {
    /**
     * Keys written before each = sign, so any code that reads these strings back must use exactly
     * these spellings.
     */
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String SYSTEM = "system";
    public static final String TRUE = "true";
    /**
     * Separates the three pairs. Values are inserted as given, so the output keeps any comma or =
     * that a name or description contains.
     */
    public static final String SEPARATOR = ",";

    /**
     * Shorthand for the three-argument form with isSystem set to true.
     */
    public static String createConfigString(String name, String desc) {
        return createConfigString(name, desc, true);
    }

    /**
     * Concatenates the pairs in the fixed order name, description, system. StringBuilder renders
     * the boolean as true or false, and a null name or desc is appended as the text null. Example:
     * ("org.apache.kafka", "Apache Kafka Classes", false) gives
     * name=org.apache.kafka,description=Apache Kafka Classes,system=false.
     */
    public static String createConfigString(String name, String desc, boolean isSystem) {
        return new StringBuilder().append(NAME).append("=").append(name).append(SEPARATOR).append(DESCRIPTION).
                append("=").append(desc).append(SEPARATOR).append(SYSTEM).append("=").append(isSystem).toString();
    }



    /**
     * Entries from here up to the first three-argument call use the two-argument overload, so they
     * carry system=true; this one becomes name=java,description=Core Java Libraries,system=true.
     */
    public static final String JAVA_CORE_PACKAGE_PREFIX =
            createConfigString("java", "Core Java Libraries");
    public static final String JAVA_EXTENSION_PACKAGE_PREFIX =
            createConfigString("javax", "Java Extension/J2EE Libraries");
    public static final String COM_SUN_IMPLEMENTATION_CLASSES_PREFIX =
            createConfigString("com.sun", "Sun Reference Implementations/JDK Core Classes");
    public static final String SUN_IMPLEMENTATION_CLASSES_PREFIX =
            createConfigString("sun", "Sun Reference Implementations/JDK Core Classes");
    public static final String ORG_EXTENSION_PACKAGE_PREFIX =
            createConfigString("org", "Common Open Source Libraries like Apache's");
    public static final String BEA_SERVER_PACKAGE_PREFIX =
            createConfigString("com.bea", "BEA Core Classes");
    public static final String WEBLOGIC_SERVER_PACKAGE_PREFIX =
            createConfigString("com.weblogic", "Weblogic Server Core Classes");
    /**
     * This entry and the one before it share a description but list different prefixes, and each
     * is built as a separate string.
     */
    public static final String WEBLOGIC_SERVER_PACKAGE_PREFIX_2 =
            createConfigString("weblogic", "Weblogic Server Core Classes");
    public static final String IBM_PACKAGE_PREFIX =
            createConfigString("com.ibm", "IBM Core Classes including Websphere App Server");
    public static final String MYSQL_PACKAGE_PREFIX =
            createConfigString("com.mysql", "MYSQL Driver Implementation Classes");
    public static final String ORACLE_PACKAGE_PREFIX =
            createConfigString("com.oracle", "Oracle Core Classes");
    public static final String ORACLE_PACKAGE_PREFIX_2 =
            createConfigString("oracle", "Oracle Core Classes");
    public static final String MICROSOFT_JDBC_PACKAGE_PREFIX =
            createConfigString("com.microsoft.sqlserver", "MS SQL Server Driver Implementation Classes");
    public static final String OPENSYMPHONY_PACKAGE_PREFIX =
            createConfigString("com.opensymphony", "Opensymphony J2EE Components");
    public static final String TOPLINK_PACKAGE_PREFIX =
            createConfigString("persistence.antlr", "Toplink JPA Classes");
    public static final String SOURCE_FORGE_PROJECTS_PREFIX =
            createConfigString("net.sf", "Source Forge Project Classes");
    public static final String JROCKIT_CORE_PACKAGE_PREFIX =
            createConfigString("jrockit", "JRockit JVM implementation classes");
    public static final String KODO_JPA_PACKAGE_PREFIX =
            createConfigString("kodo", "Kodo JPA / JDO implementation classes");
    public static final String POINTBASE_PACKAGE_PREFIX =
            createConfigString("com.pointbase", "Pointbase Driver implementation classes");
    public static final String INFORMIX_CLASSES =
            createConfigString("com.informix", "Informix implementation Classes");
    public static final String SYBASE_JDBC2_CLASSES =
            createConfigString("com.sybase.jdbc2", "Sybase JDBC2 implementation Classes");
    public static final String SYBASE_JDBC3_CLASSES =
            createConfigString("com.sybase.jdbc3", "Sybase JDBC3 implementation Classes");
    public static final String SYBASE_JDBC4_CLASSES =
            createConfigString("com.sybase.jdbc4", "Sybase JDBC4 implementation Classes");
    /**
     * Every entry from here on passes false. Several of them sit inside broader prefixes declared
     * above with system=true, such as com.sun.jersey under com.sun and org.apache.kafka under org,
     * so entries with opposite flags can cover overlapping package names.
     */
    public static final String JERSEY_PACKAGE_PREFIX =
            createConfigString("com.sun.jersey", "Jersey REST framework implementation classes", false);
    public static final String CASSANDRA_PACKAGE_PREFIX =
            createConfigString("org.apache.cassandra", "Apache Cassandra implementation classes", false);
    public static final String KAFKA_PACKAGE_PREFIX =
            createConfigString("org.apache.kafka", "Apache Kafka Classes", false);
    public static final String APACHE_HTTP_PACKAGE_PREFIX =
            createConfigString("org.apache.http", "Apache Http Classes", false);
    public static final String NING_ASYNC_HTTP_CLIENT_PACKAGE_PREFIX =
            createConfigString("org.asynchttpclient", "Ning Async Http Client Classes", false);
    public static final String OPEN_EJB =
            createConfigString("org.apache.openejb", "Apache OpenEJB Classes", false);
    public static final String APACHE_CAMEL_EXAMPLES =
            createConfigString("org.apache.camel.example", "Apache Camel example classes",false);
    public static final String APACHE_CAMEL_SEDA_INTERNALS =
            createConfigString("org.apache.camel.component.seda", "Apache Camel Seda internals",false);
    public static final String MULE_ESB_INTERNALS =
            createConfigString("org.mule.processor", "Mule ESB classes",false);
    public static final String JBOSS_ESB_INTERNALS =
            createConfigString("org.jboss.soa.esb.client", "JBoss ESB classes",false);
    public static final String SPRING_INTEGRATION_INTERNALS =
            createConfigString("org.springframework.integration", "Spring Integration classes",false);
    public static final String MONGO_CONNECTION_INTERNALS =
            createConfigString("com.mongodb.connection", "MongoDB wire protocol",false);
    
    /**
     * This entry and the last three all lie under a broader prefix declared above with
     * system=true, yet they pass false.
     */
    public static final String WMQ_PACKAGE_PREFIX =
            createConfigString("com.ibm.mq", "IBM MQ Classes", false);

    public static final String ActiveMQ_PACKAGE_PREFIX =
            createConfigString("org.apache.activemq", "ActiveMQ Classes", false);

    /**
     * These three entries differ only in their prefix and share the same description, so the
     * description alone does not tell them apart.
     */
    public static final String IBM_BPM_PACKAGE_PREFIX =
            createConfigString("com.ibm.bpm", "IBM-BPM related Classes", false);
    public static final String IBM_BPE_PACKAGE_PREFIX =
            createConfigString("com.ibm.bpe", "IBM-BPM related Classes", false);
    public static final String IBM_WS_PACKAGE_PREFIX =
            createConfigString("com.ibm.ws", "IBM-BPM related Classes", false);

}
