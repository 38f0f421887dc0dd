/*
 * Checks that health-rule match criteria and metric expressions build their cache keys from the
 * values set on them, and that a boolean metric expression accepts a definition type only when
 * every leaf has it. The first test sets fields one at a time and compares keys before and after.
 * The second test builds leaves of both definition types and combines them.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.AbstractMetricDefinitionType;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.MetricDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class HealthRuleCriteriaTest {

    @Test
    public void cacheKeysFollowTheCriteria() {
        // Only the IDs are set, so the key starts with a null type and holds no component match
        // criteria part ("cmc") yet.
        BTAffectedEntityMatchCriteria bt = new BTAffectedEntityMatchCriteria();
        bt.setBusinessTransactionIds(new long[]{3, 4});
        String key = bt.getCacheKey();
        assertTrue(key.startsWith("bttype:null-btIds:"));
        assertFalse(key.contains("cmc"));

        bt.setComponentIds(new long[]{9});
        // Setting component IDs appends the component criteria's own key to the earlier key, so
        // the earlier key stays an exact prefix.
        assertEquals(key + bt.getComponentMatchCriteria().getCacheKey(), bt.getCacheKey());
        assertTrue(bt.getCacheKey().contains("9"));

        BTAffectedEntityMatchCriteria byName = new BTAffectedEntityMatchCriteria();
        byName.setNameMatch(new StringMatch(StringMatchType.STARTSWITH, "Checkout"));
        BTAffectedEntityMatchCriteria byOtherName = new BTAffectedEntityMatchCriteria();
        byOtherName.setNameMatch(new StringMatch(StringMatchType.STARTSWITH, "Login"));
        // The name-match value is part of the key, so two criteria that differ only in the matched
        // name ("Checkout" against "Login") must not share a cache entry.
        assertNotEquals(byName.getCacheKey(), byOtherName.getCacheKey());

        BackendAffectedEntityMatchCriteria backends = new BackendAffectedEntityMatchCriteria();
        backends.setBackendIds(new long[]{5});
        // Backend criteria use their own "baemctype" prefix and a backendIds part, and report the
        // BACKEND_AFFECTED_EMC type.
        assertTrue(backends.getCacheKey().startsWith("baemctype:null-backendIds:"));
        assertEquals(APolicyAffectedEntityMatchCriteriaType.BACKEND_AFFECTED_EMC, backends.getAemcType());
    }

    @Test
    public void metricExpressionsKeepOneDefinitionType() {
        EntityDefinition tier = new EntityDefinition(EntityType.APPLICATION_COMPONENT, 2);
        // A logical leaf is made from a metric name alone, and an absolute leaf from an entity
        // (tier 2) plus a metric id (77).
        LeafMetricExpression logical = new LeafMetricExpression(new AbstractMetricDefinition("Average Response Time (ms)"));
        LeafMetricExpression absolute = new LeafMetricExpression(new AbstractMetricDefinition(tier, 77));
        // The operator is null here, and it shows up as "op:null" in the key checked below.
        BooleanMetricExpression mixed = new BooleanMetricExpression(logical, absolute, null);
        BooleanMetricExpression same = new BooleanMetricExpression(logical,
                new LeafMetricExpression(new AbstractMetricDefinition("Calls per Minute")), null);

        // One absolute leaf is enough to make LOGICAL_METRIC fail for the mixed expression, and an
        // all-logical expression fails the other type.
        assertFalse(mixed.validateMetricDefinitionTypes(AbstractMetricDefinitionType.LOGICAL_METRIC));
        assertTrue(same.validateMetricDefinitionTypes(AbstractMetricDefinitionType.LOGICAL_METRIC));
        assertFalse(same.validateMetricDefinitionTypes(AbstractMetricDefinitionType.ABSOLUTE_METRIC_SCOPE));

        // A boolean expression's key is "bme:", then the left leaf's full key, then the operator,
        // so changing either leaf changes the parent key.
        assertTrue(mixed.getCacheKey().startsWith("bme:" + logical.getCacheKey() + ",op:null,"));
        assertNotEquals(logical.getCacheKey(), absolute.getCacheKey());

        // Converting the absolute definition gives a MetricDefinition with id 77, null in the
        // middle argument, and the tier entity.
        MetricDefinition def = absolute.getMetricDefinition().toMetricDefinition();
        assertEquals(new MetricDefinition(77, null, tier), def);
    }
}
