/*
 * Tests copying of configuration DTOs and the resolution of backend calls. The copy tests build
 * objects through setters, copy them with deepCopy or copy, and compare the copy's fields with the
 * source's. The exit-point and match-point cases check that only the copy's ids are reset, while
 * the source keeps its own. The last test checks that NodeResolutionInfo equality and hashing
 * follow its exit type and name-value pairs, and that the UnresolvedBackendCallInfo factories fill
 * either a destination application id or a tier id. Each test builds its own fixtures, and no
 * state is shared between tests.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ConfigCopyAndBackendResolutionTest {

    /**
     * Builds a method definition with only the class and method names set, which is the minimal
     * nested object the copy tests need.
     */
    private static POJOMethodDefinition method(String cls, String name) {
        POJOMethodDefinition m = new POJOMethodDefinition();
        m.setClassName(cls);
        m.setMethodName(name);
        return m;
    }

    @Test
    public void deepCopiesOfConfigObjects() {
        CustomAction action = new CustomAction();
        action.setName("restart");
        action.setApplicationId(3);
        action.setTag("ops");
        Application target = new Application();
        target.setId(8);
        // The copy takes its application id from the target passed in (8), not from the source's
        // 3.
        CustomAction copy = (CustomAction) action.deepCopy(target);
        assertEquals("restart", copy.getName());
        assertEquals(8, copy.getApplicationId());
        assertEquals("ops", copy.getActionTag());

        AsyncTransactionConfig async = new AsyncTransactionConfig();
        async.setId(4);
        async.setName("async");
        async.setConfigType(AsyncTransactionConfigType.CLASS_METHOD_DEMARCATION);
        async.setMethodDefinition(method("com.example.Worker", "run"));
        AsyncTransactionConfig asyncCopy = async.deepCopy();
        assertEquals(4, asyncCopy.getId());
        // The nested method definition must be a separate instance, so that editing the copy
        // cannot change the source's method.
        assertNotSame(async.getMethodDefinition(), asyncCopy.getMethodDefinition());
        assertEquals("run", asyncCopy.getMethodDefinition().getMethodName());

        CustomCacheConfiguration cache = new CustomCacheConfiguration();
        cache.setName("cache");
        POJOObjectConfiguration cacheObject = new POJOObjectConfiguration();
        cacheObject.setObjectType(POJOObjectConfiguration.POJO_METHOD_OBJECT_TYPE);
        cache.setCacheObject(cacheObject);
        cache.setElementCountMethod(method("com.example.Cache", "size"));
        cache.setGetFromCacheMethods(method("com.example.Cache", "get"));
        CustomCacheConfiguration cacheCopy = (CustomCacheConfiguration) cache.copy();
        assertEquals("get", cacheCopy.getGetFromCacheMethods()[0].getMethodName());
        // The set-to-cache methods were never set, yet the copy reports an array of length 0, not
        // null.
        assertEquals(0, cacheCopy.getSetToCacheMethods().length);
        assertEquals(POJOObjectConfiguration.POJO_METHOD_OBJECT_TYPE, cacheCopy.getCacheObject().getObjectType());

        // The ids come back in argument order: async has id 4 and target has id 8.
        assertArrayEquals(new long[]{4, 8}, APersistentObject.getIds(async, target));
    }

    @Test
    public void customExitPointCopyClearsOnlyTheCopysComponentId() {
        CustomExitPointDefinition exit = new CustomExitPointDefinition();
        exit.setApplicationComponentId(9);
        exit.setInstrumentationPoint(new InstrumentationPoint());
        exit.setExitPointIdentifiers(new MethodInvocationDataGathererConfig[0]);
        CustomExitPointDefinition copy = new CustomExitPointDefinition();
        // This overload writes into the instance it is given rather than returning a new one.
        exit.deepCopy(copy);
        assertEquals(9, exit.getApplicationComponentId());
        // The source keeps component id 9 while the copy holds 0, so the reset applies only to the
        // copy.
        assertEquals(0, copy.getApplicationComponentId());
    }

    @Test
    public void matchPointConfigCopyClearsOnlyTheCopysExcludeRuleIds() {
        ExcludeRule rule = new ExcludeRule("health", null);
        rule.setId(6);
        TransactionMatchPointConfig config = new TransactionMatchPointConfig();
        config.setDiscoveryConfig(new MatchPointDiscoveryConfig(true, null, new ExcludeRule[]{rule}));
        TransactionMatchPointConfig copy = new TransactionMatchPointConfig();
        config.deepCopy(copy);
        assertEquals(6, rule.getId());
        // The original rule still has id 6 while the copied rule has id 0 and the same name, which
        // shows the copy holds its own rule object rather than a shared reference.
        assertEquals(0, copy.getDiscoveryConfig().getExcludes()[0].getId());
        assertEquals("health", copy.getDiscoveryConfig().getExcludes()[0].getName());

        TransactionMatchPointConfig withoutDiscovery = new TransactionMatchPointConfig();
        // Copying a config that has no discovery config into the same target overwrites the
        // earlier discovery config with null.
        withoutDiscovery.deepCopy(copy);
        assertNull(copy.getDiscoveryConfig());
    }

    @Test
    public void backendCallResolution() {
        // a and b are built separately from equal values; other differs only in its port, 81
        // instead of 80.
        NodeResolutionInfo a = new NodeResolutionInfo(TransactionExitPointType.HTTP, new NameValuePair("HOST", "h"), new NameValuePair("PORT", "80"));
        NodeResolutionInfo b = new NodeResolutionInfo(TransactionExitPointType.HTTP, new NameValuePair("HOST", "h"), new NameValuePair("PORT", "80"));
        NodeResolutionInfo other = new NodeResolutionInfo(TransactionExitPointType.HTTP, new NameValuePair("HOST", "h"), new NameValuePair("PORT", "81"));
        assertEquals("HTTP", a.getExitPointSubtype());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertFalse(a.equals(other));
        // Finding b through a HashSet that holds a needs equal hash codes as well as equals.
        Set<NodeResolutionInfo> set = new HashSet<NodeResolutionInfo>();
        set.add(a);
        assertTrue(set.contains(b));

        // The application variant puts 77 into the destination application id and leaves the
        // component id at 0.
        UnresolvedBackendCallInfo toApp = UnresolvedBackendCallInfo.createBackendResolvedToApp(5, 77, a);
        assertEquals(77, toApp.getDestinationApplicationId());
        assertEquals(0, toApp.getApplicationComponentId());
        // The tier variant puts 12 into the component id, and the unresolved string embeds the
        // call id 6.
        UnresolvedBackendCallInfo toTier = UnresolvedBackendCallInfo.createBackendResolvedToTier(6, 12, a);
        assertEquals(12, toTier.getApplicationComponentId());
        assertEquals("{[UNRESOLVED][6]}", toTier.toUnresolvedString());
        assertEquals("App:77", UnresolvedBackendCallInfo.getCrossAppResolvedString(77));
        // The identifier carries the unresolved backend call id 6 and is not a component
        // identifier.
        TransactionFlowItemIdentifier ident = toTier.constructTransactionFlowItemIdentifier();
        assertEquals(6, ident.getUnresolvedBackendCallId());
        assertFalse(ident.isComponentIdentifier());
        // A copy made through the copy constructor has null meta info.
        assertNull(new UnresolvedBackendCallInfo(toTier).getMetaInfo());
    }
}
