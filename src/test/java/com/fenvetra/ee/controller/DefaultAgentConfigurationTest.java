/*
 * Checks the controller's built-in defaults: node properties with their definitions, backend
 * discovery configs for each platform, and the lowest agent version that supports a given exit
 * point type. The backend test also shows that the getters return fresh copies on each call, down
 * to the identity options, so a caller can edit a result without changing the shared template.
 */
package com.fenvetra.ee.controller;

import com.fenvetra.ee.controller.api.constants.PropertyType;
import com.fenvetra.ee.controller.api.dto.Property;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.GenericExitPointTypes;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DefaultAgentConfigurationTest {

    @Test
    public void defaultNodeProperties() {
        Property[] properties = ApplicationComponentNodeProperties.getDefaultAgentConfiguration();
        assertTrue(properties.length > 10);
        // Looks a property up by name in the array; this one defaults to "5", typed INTEGER with a
        // lower bound of "1".
        Property minSize = Property.getProperty(properties, ApplicationComponentNodeProperties.MINIMUM_SIZE_FOR_EVALUATION_MB);
        assertEquals("5", minSize.getStringValue());
        assertEquals(PropertyType.INTEGER, minSize.getDefinition().getType());
        assertEquals("1", minSize.getDefinition().getLowerNumericBound());
        assertEquals("false", Property.getRequiredPropertyValue(properties, ApplicationComponentNodeProperties.ENABLE_INSTANCE_MONITORING));
        // Every default property's value equals its definition's default value.
        for (Property p : properties) {
            assertEquals(p.getDefinition().getDefaultStringValue(), p.getStringValue());
        }
    }

    @Test
    public void defaultBackendConfigsAreFreshCopies() {
        BackendDiscoveryConfig[] java = DefaultBackendDiscoveryConfigs.getJavaDefaultConfigs();
        // The JDBC config comes first in the Java list.
        BackendDiscoveryConfig jdbc = java[0];
        assertEquals(DefaultBackendDiscoveryConfigs.dbConfig.getName(), jdbc.getName());
        assertEquals("JDBC", jdbc.getExitPointType());
        assertNotSame(DefaultBackendDiscoveryConfigs.dbConfig, jdbc);
        assertEquals(DefaultBackendDiscoveryConfigs.dbConfig.getBackendIdentityOptions().length, jdbc.getBackendIdentityOptions().length);
        // Even the nested identity options are new objects, not shared with the template.
        assertNotSame(DefaultBackendDiscoveryConfigs.dbConfig.getBackendIdentityOptions()[0], jdbc.getBackendIdentityOptions()[0]);
        jdbc.setName("changed");
        // Renaming the returned copy leaves the next call's first config with its default name.
        assertEquals("Default JDBC configuration", DefaultBackendDiscoveryConfigs.getJavaDefaultConfigs()[0].getName());

        // Every other platform's list is non-empty and each of its entries names an exit point
        // type.
        for (BackendDiscoveryConfig[] configs : new BackendDiscoveryConfig[][]{
                DefaultBackendDiscoveryConfigs.getDOTNetDefaultConfigs(), DefaultBackendDiscoveryConfigs.getPHPDefaultConfigs(),
                DefaultBackendDiscoveryConfigs.getNodeJSDefaultConfigs(), DefaultBackendDiscoveryConfigs.getPythonDefaultConfigs(),
                DefaultBackendDiscoveryConfigs.getRubyDefaultConfigs(), DefaultBackendDiscoveryConfigs.getDefaultConfigs(),
                DefaultBackendDiscoveryConfigs.getNativeWebServerDefaultConfigs()}) {
            assertTrue(configs.length > 0);
            for (BackendDiscoveryConfig c : configs) {
                assertNotNull(c.getExitPointType());
            }
        }
    }

    @Test
    public void lowestSupportingAgentVersion() {
        // Lookup accepts plain type names as well as GenericExitPointTypes constants.
        assertEquals("3.7.8.0", DefaultBackendDiscoveryConfigs.getSupportedAgentVersion("RABBITMQ"));
        assertEquals("4.1.0.0", DefaultBackendDiscoveryConfigs.getSupportedAgentVersion(GenericExitPointTypes.MODULE));
        // read from the annotation on GenericExitPointTypes
        assertEquals("4.2.0.0", DefaultBackendDiscoveryConfigs.getSupportedAgentVersion(GenericExitPointTypes.CASSANDRA));
        // A type with no recorded minimum version yields null.
        assertNull(DefaultBackendDiscoveryConfigs.getSupportedAgentVersion("JDBC"));
    }
}
