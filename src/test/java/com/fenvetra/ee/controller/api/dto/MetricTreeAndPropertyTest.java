/*
 * Tests the metric tree, in which ContainerMetricTreeItem nodes hold named children and
 * LeafMetricTreeItem leaves carry a metric id and an entity. The tree tests cover growing the
 * tree, looking up paths, copying by depth or by path, and gathering the leaves that match a
 * pattern path into MetricDefinitions mapped to the names they matched. The remaining tests cover
 * the default values given by PropertyDefinition, the rules for merging definitions, how a
 * Property is copied, and how AScopedConfigObject merges definitions grouped by OS type. Each tree
 * test rebuilds its fixture from tree(), so one test's changes never reach another.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.PropertyType;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MetricTreeAndPropertyTest {

    /**
     * The fixture is root → T1 (Calls per Minute with id 11 and Errors with id 12, both on entity
     * 1) and T2 (Calls per Minute with id 21 on entity 2).
     */
    private static ContainerMetricTreeItem tree() {
        ContainerMetricTreeItem root = new ContainerMetricTreeItem("root");
        ContainerMetricTreeItem t1 = root.addChild(new ContainerMetricTreeItem("T1"));
        t1.addChild(new LeafMetricTreeItem("Calls per Minute", 11, EntityType.APPLICATION_COMPONENT, 1));
        t1.addChild(new LeafMetricTreeItem("Errors", 12, EntityType.APPLICATION_COMPONENT, 1));
        ContainerMetricTreeItem t2 = root.addChild(new ContainerMetricTreeItem("T2"));
        t2.addChild(new LeafMetricTreeItem("Calls per Minute", 21, EntityType.APPLICATION_COMPONENT, 2));
        return root;
    }

    @Test
    public void growAndFindPaths() {
        ContainerMetricTreeItem root = tree();
        assertTrue(root.addChildIfNotPresent(new ContainerMetricTreeItem("T1")));
        // A child whose name already exists is not added again, so the root still has 2 children.
        assertEquals(2, root.getChildrenList().size());
        assertEquals(12, ((LeafMetricTreeItem) root.getChildAtPath("T1", "Errors")).getMetricId());
        // A path that goes deeper than the tree gives null rather than throwing.
        assertNull(root.getChildAtPath("T1", "Errors", "deeper"));

        List<AMetricTreeItem> path = new ArrayList<AMetricTreeItem>();
        path.add(new ContainerMetricTreeItem("T1"));
        path.add(new ContainerMetricTreeItem("Backends"));
        // The returned list holds the tree's own nodes along the path: the existing T1 is reused
        // and Backends is created under it.
        List<AMetricTreeItem> added = root.addPathIfNotPresent(path, true);
        assertSame(root.getChildAtPath("T1"), added.get(0));
        assertSame(root.getChildAtPath("T1", "Backends"), added.get(1));
        try {
            // Adding an instance that is already in the tree throws.
            root.addChild(added.get(0));
            fail("the same instance cannot be added twice");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void copiesByDepthAndPath() {
        ContainerMetricTreeItem root = tree();
        EntityDefinition node = new EntityDefinition(EntityType.APPLICATION_COMPONENT_NODE, 9);

        // Depth 1 copies only the root's direct children, and their child arrays are null rather
        // than empty.
        ContainerMetricTreeItem shallow = root.deepCopy(1, null, null, false);
        assertEquals(2, shallow.getChildren().length);
        assertNull(((ContainerMetricTreeItem) shallow.getChildren()[0]).getChildren());

        // Depth -1 copies the whole tree and stamps the given node entity onto the copied leaves,
        // while the source leaf keeps a null entity.
        ContainerMetricTreeItem full = root.deepCopy(-1, node, null, false);
        LeafMetricTreeItem leaf = (LeafMetricTreeItem) ((ContainerMetricTreeItem) full.getChildren()[0]).getChildren()[1];
        assertEquals("Errors", leaf.getName());
        assertEquals(node, leaf.toMetricDefinition().getEntityDefinition());
        assertNull(((LeafMetricTreeItem) root.getChildAtPath("T1", "Errors")).getEntityDefinition());

        // The copy of T2's children holds its single leaf (id 21), and an unknown path T9 gives
        // null.
        AMetricTreeItem[] underT2 = root.copyChildrenAtPathForDepth(1, 0, new String[]{"T2"}, null, null, false);
        assertEquals(1, underT2.length);
        assertEquals(21, ((LeafMetricTreeItem) underT2[0]).getMetricId());
        assertNull(root.copyChildrenAtPathForDepth(0, 0, new String[]{"T9"}, null, null, false));

        Set<List<AMetricTreeItem>> paths = new HashSet<List<AMetricTreeItem>>();
        paths.add(Collections.<AMetricTreeItem>singletonList(new ContainerMetricTreeItem("T2")));
        // Paths are lists of items named like the tree's nodes. The copy still lists both
        // top-level children, and T2, which is on the path, keeps its one leaf.
        ContainerMetricTreeItem onPath = root.deepCopyOfPaths(paths, null, null, false);
        assertEquals(2, onPath.getChildren().length);
        assertEquals(1, ((ContainerMetricTreeItem) onPath.getChildren()[1]).getChildren().length);
    }

    @Test
    public void leafMetricsOfPatternPath() {
        ContainerMetricTreeItem root = tree();
        Map<MetricDefinition, List<String>> found = new HashMap<MetricDefinition, List<String>>();
        // The first pattern matches both T1 and T2, so the Calls per Minute leaf under each tier
        // is found. Errors does not match the second name.
        root.populateLeafItemsAsMetricDefinitionsOfPath(found, new ArrayList<String>(), 0,
                new String[]{"$SW$(T)", "Calls per Minute"}, null, null, false, false);
        assertEquals(2, found.size());
        // A key is built from metric id 21, the metric name and the entity (APPLICATION_COMPONENT,
        // 2). Its value is the list of concrete names that were matched.
        MetricDefinition t2Calls = new MetricDefinition(21, "Calls per Minute", new EntityDefinition(EntityType.APPLICATION_COMPONENT, 2));
        assertEquals(Arrays.asList("T2", "Calls per Minute"), found.get(t2Calls));

        assertTrue(ContainerMetricTreeItem.matches("$EW$(ors)", "Errors"));
        assertTrue(ContainerMetricTreeItem.matches("*", "Errors"));
        assertFalse(ContainerMetricTreeItem.matches("$CT$()", "Errors"));

        // One tier is named "A|B" and another branch is nested as A → B. With the last flag true,
        // both leaves resolve for the path A, B, Calls.
        ContainerMetricTreeItem piped = new ContainerMetricTreeItem("root");
        piped.addChild(new ApplicationComponentMetricTreeItem("A|B", 1))
                .addChild(new LeafMetricTreeItem("Calls", 31, EntityType.APPLICATION_COMPONENT, 1));
        piped.addChild(new ContainerMetricTreeItem("A")).addChild(new ContainerMetricTreeItem("B"))
                .addChild(new LeafMetricTreeItem("Calls", 32, EntityType.APPLICATION_COMPONENT, 2));
        found.clear();
        piped.populateLeafItemsAsMetricDefinitionsOfPath(found, new ArrayList<String>(), 0,
                new String[]{"A", "B", "Calls"}, null, null, false, true);
        assertEquals(2, found.size());

        // The entity on every leaf is overwritten, so T2's leaf now reports APPLICATION.
        root.setEntityDefinitionOnLeafMetrics(new EntityDefinition(EntityType.APPLICATION, 1));
        assertEquals(EntityType.APPLICATION,
                ((LeafMetricTreeItem) root.getChildAtPath("T2", "Calls per Minute")).toMetricDefinition().getEntityDefinition().getEntityType());
    }

    @Test
    public void propertyDefinitionsAndMerge() {
        PropertyDefinition choice = new PropertyDefinition();
        choice.setName("mode");
        choice.setType(PropertyType.STRING);
        choice.setAllowedStringValues("fast", "safe");
        PropertyDefinition count = new PropertyDefinition();
        count.setName("count");
        count.setType(PropertyType.INTEGER);
        // A STRING definition with allowed values defaults to the first of them, "fast". An
        // INTEGER definition defaults to "0".
        Property[] props = Property.createPropertiesForDefinitions(choice, count);
        assertEquals("fast", props[0].getStringValue());
        assertEquals("0", props[1].getStringValue());

        PropertyDefinition newCount = new PropertyDefinition();
        newCount.setName("count2");
        newCount.setType(PropertyType.INTEGER);
        newCount.setUpperNumericBound("10");
        // The merge takes the name and the upper bound from the newer definition. Merging a
        // definition of a different type throws.
        count.merge(newCount);
        assertEquals("count2", count.getName());
        assertEquals("10", count.getUpperNumericBound());
        try {
            count.merge(choice);
            fail("type cannot change");
        } catch (IllegalArgumentException expected) {
        }

        props[1].setId(5);
        // deepCopy resets the id to 0 and copies the definition too, so renaming the copy's
        // definition leaves the source's name as it was. copy() keeps the id 5.
        Property copy = props[1].deepCopy();
        assertEquals(0, copy.getId());
        assertEquals("count2", copy.getDefinition().getName());
        copy.getDefinition().setName("other");
        assertEquals("count2", props[1].getDefinition().getName());
        assertEquals(5, props[1].copy().getId());
    }

    private static PropertyDefinition intDef(String name, String upper) {
        PropertyDefinition def = new PropertyDefinition();
        def.setName(name);
        def.setType(PropertyType.INTEGER);
        def.setUpperNumericBound(upper);
        return def;
    }

    /**
     * A null os leaves the OS type unset, which gives the group that applies to no particular OS.
     */
    private static OSTypedPropertyDefinitions forOs(String os, PropertyDefinition... defs) {
        OSTypedPropertyDefinitions typed = new OSTypedPropertyDefinitions();
        if (os != null) {
            OSType type = new OSType();
            type.setName(os);
            typed.setOsType(type);
        }
        typed.setPropertyDefinitions(defs);
        return typed;
    }

    @Test
    public void mergeDefinitionsByOsType() {
        AScopedConfigObject config = new AScopedConfigObject();
        // The groups are matched by OS name. The two linux groups combine into heap with the newer
        // bound 20 plus threads. The group with no OS, which is absent from the new side, is kept
        // with port's bound 1.
        OSTypedPropertyDefinitions[] merged = config.merge(
                new OSTypedPropertyDefinitions[]{forOs("linux", intDef("heap", "10")), forOs(null, intDef("port", "1"))},
                new OSTypedPropertyDefinitions[]{forOs("linux", intDef("heap", "20"), intDef("threads", "8"))});
        assertEquals(2, merged.length);
        // The order of the merged groups is not relied on, so each group is checked by its OS
        // type.
        for (OSTypedPropertyDefinitions typed : merged) {
            if (typed.getOsType() == null) {
                assertEquals("1", typed.getPropertyDefinitions()[0].getUpperNumericBound());
            } else {
                assertEquals(2, typed.getPropertyDefinitions().length);
                assertEquals("20", PropertyDefinition.getDefinition(typed.getPropertyDefinitions(), "heap").getUpperNumericBound());
            }
        }
        try {
            // Duplicate names among the new definitions are rejected with
            // IllegalArgumentException.
            config.merge(new PropertyDefinition[]{intDef("a", "1")}, new PropertyDefinition[]{intDef("b", "1"), intDef("b", "2")});
            fail("duplicate new names");
        } catch (IllegalArgumentException expected) {
        }
    }
}
