/*
 * Checks lookup helpers over the controller's constant enums: event type display names, internal
 * flags and categories, the event-type lists used by action plans and end-user monitoring, mapping
 * between license modules and agent types, parsing of license-module properties, numeric agent
 * type codes, and metric data frequencies with their minute rounding. Bad inputs are expected to
 * raise IllegalArgumentException, which each test catches after a fail call.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.TimeRange;
import org.junit.Test;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class EventTypeAndLicensingConstantsTest {

    @Test
    public void eventTypeMetadataAndCategories() {
        assertEquals("New Critical Health Rule Violation", EventTypeHelper.getDisplayName(EventType.POLICY_OPEN_CRITICAL));
        assertTrue(EventTypeHelper.isInternal(EventType.INFO_BT_SNAPSHOT));
        assertFalse(EventTypeHelper.isInternal(EventType.DEADLOCK));
        assertEquals("CODE_PROBLEMS", EventTypeHelper.getCategory(EventType.DEADLOCK));
        // A type with no category yields an empty string, while a type with no display name yields
        // null.
        assertEquals("", EventTypeHelper.getCategory(EventType.SLOW));
        assertNull(EventTypeHelper.getDisplayName(EventType.NETWORK));

        assertEquals("TOTAL_POLICY_VIOLATIONS", EventTypeCategoryConstants.getTypeCategory(EventType.POLICY_OPEN_WARNING));
        assertEquals("BACKEND_POLICY_VIOLATIONS", EventTypeCategoryConstants.getSubTypeCategory(EventSubType.BACKEND));
        assertTrue(EventTypeCategoryConstants.isValidSubType("BUSINESS_TRANSACTION"));
        // Sub-type names are matched case-sensitively.
        assertFalse(EventTypeCategoryConstants.isValidSubType("business_transaction"));
    }

    @Test
    public void eventTypeGroups() throws Exception {
        // POLICY_OPEN_WARNING must be first, so the list's order is part of what is checked.
        assertEquals(EventType.POLICY_OPEN_WARNING, ActionPlanHelper.getSupportedEventTypes().get(0));
        assertTrue(ActionPlanHelper.getSupportedEventTypes().contains(EventType.POLICY_CLOSE_WARNING));

        // Fixed counts: adding a mobile or EUM event type changes these numbers.
        assertEquals(4, EUMEventTypeHelper.getAllMobileEventTypes().size());
        assertEquals(20, EUMEventTypeHelper.getAllEumEventTypes().size());
        assertTrue(EUMEventTypeHelper.getAllEumSnapshotEventTypes().containsAll(EUMEventTypeHelper.getMobileSnapshotEventTypes()));
        assertTrue(EUMEventTypeHelper.isSynthetic(EventType.EUM_CLOUD_SYNTHETIC_BROWSER_EVENT));
        // Passes without a result when the type is in the given list and throws when it is not.
        EUMEventTypeHelper.validateEventTypeOrDie(EventType.MOBILE_CRASH_IOS_EVENT, EUMEventTypeHelper.getMobileCrashEventTypes());
        try {
            EUMEventTypeHelper.validateEventTypeOrDie(EventType.DEADLOCK, EUMEventTypeHelper.getAllEumEventTypes());
            fail("DEADLOCK is no EUM event type");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void licenseModulesAndAgentTypes() {
        assertEquals(LicenseModuleType.MACHINE_AGENT, LicenseModuleType.fromAgentType(AgentType.PHP_MACHINE_AGENT));
        // DB_AGENT maps to a module whose agent type is DB_COLLECTOR, so the mapping does not
        // round-trip to the same agent type.
        assertEquals(AgentType.DB_COLLECTOR, LicenseModuleType.toAgentType(LicenseModuleType.fromAgentType(AgentType.DB_AGENT)));
        // Modules are also found by their lowercase hyphenated name.
        assertEquals(LicenseModuleType.NATIVE_WEB_SERVER, LicenseModuleType.fromLicenseModuleTypeName("native-web-server"));
        assertFalse(LicenseModuleType.isValidLicenseModuleName("no-such-module"));
        assertTrue(LicenseModuleType.simLicenseTypes().contains(LicenseModuleType.APM_MACHINE_AGENT));
        try {
            LicenseModuleType.toAgentType(LicenseModuleType.SYNTHETIC);
            fail("synthetic has no agent type");
        } catch (IllegalArgumentException expected) {
        }

        // Each property parses by its own type: the license count to a Long, the edition to a
        // LicenseModuleEdition.
        assertEquals(Long.valueOf(42), LicenseModuleProperty.fromPropertyName("number-of-provisioned-licenses").parseValue("42"));
        assertEquals(LicenseModuleEdition.PRO, LicenseModuleProperty.EDITION.parseValue("PRO"));
        Map<LicenseModuleProperty, String> props = new HashMap<LicenseModuleProperty, String>();
        for (LicenseModuleProperty p : new LicenseModuleProperty[]{LicenseModuleProperty.EDITION, LicenseModuleProperty.EXPIRY_DATE,
                LicenseModuleProperty.LICENSING_MODEL, LicenseModuleProperty.NUMBER_OF_PROVISIONED_LICENSES, LicenseModuleProperty.MAXIMUM_ALLOWED_LICENSES}) {
            // Each property gets the value from its own getValueAsString, which leaves the map
            // counted as not initialized.
            props.put(p, p.getValueAsString());
        }
        assertTrue(LicenseModuleProperty.notInitialized(props));
        props.put(LicenseModuleProperty.MAXIMUM_ALLOWED_LICENSES, "5");
        // One property with a real value is enough to make the map count as initialized, yet
        // defaults still need filling for the rest.
        assertFalse(LicenseModuleProperty.notInitialized(props));
        assertTrue(LicenseModuleProperty.needToFillInDefaultValues(props));
        assertEquals(LicenseModuleEdition.PRO_TRIAL, LicenseModuleEdition.mapToAccountEdition(AccountEdition.ENTERPRISE_TRIAL));

        // Agent types map to numeric codes: 12 is NATIVE_WEB_SERVER and 23 is NETVIZ_AGENT.
        assertEquals(AgentType.NATIVE_WEB_SERVER, AgentType.valueOf(12));
        assertEquals(AgentType.APP_AGENT, AgentType.fromOrdinal(AgentType.APP_AGENT.ordinal()));
        // An out-of-range ordinal yields null rather than an exception.
        assertNull(AgentType.fromOrdinal(-1));
        // Each name is checked against the agent types and the names are joined with the separator
        // exactly as given.
        assertEquals("APP_AGENT,PHP_APP_AGENT", AgentType.buildString(new String[]{"APP_AGENT", "PHP_APP_AGENT"}, ","));
        assertEquals(AgentType.NETVIZ_AGENT, AgentType.valueOf(23));
        assertEquals("APP_AGENT, PHP_APP_AGENT", AgentType.buildString(new String[]{"APP_AGENT", "PHP_APP_AGENT"}, ", "));
        try {
            AgentType.buildString(new String[]{"NOT_AN_AGENT"}, ",");
            fail("unknown agent type");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void metricDataFrequencies() {
        TimeRange range = new TimeRange();
        range.setStartTime(new Date(0));
        // A 25-minute range from the epoch.
        range.setEndTime(new Date(25 * 60000L));
        // With ten-minute data, 25 minutes rounds down to 20, a whole number of ten-minute
        // buckets.
        assertEquals(20, MetricDataFrequencyHelper.getRoundedNumberOfMinutes(MetricDataFrequency.TEN_MIN, range));
        // 659999 ms lies inside the second ten-minute bucket, so it truncates to that bucket's
        // start, 600000 ms.
        assertEquals(600000L, MetricDataFrequencyHelper.truncate(MetricDataFrequency.TEN_MIN, 659999L));
        assertEquals(MetricDataFrequency.SIXTY_MIN, MetricDataFrequency.fromMinutes(60));
        // 5 minutes matches no fixed frequency, so it maps to CUSTOM.
        assertEquals(MetricDataFrequency.CUSTOM, MetricDataFrequency.fromMinutes(5));
        // NO_DATA gives 0 minutes for any range.
        assertEquals(0, MetricDataFrequencyHelper.getRoundedNumberOfMinutes(MetricDataFrequency.NO_DATA, range));
    }
}
