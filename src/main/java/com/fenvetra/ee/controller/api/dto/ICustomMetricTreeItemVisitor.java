package com.fenvetra.ee.controller.api.dto;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hook through which a ContainerMetricTreeItem asks for extra (virtual) children while it copies
 * subtrees or collects leaf metrics.
 */
public interface ICustomMetricTreeItemVisitor {

    /**
     * Copies of the children below path[index..] of node, down to depth levels, or null for none.
     */
    AMetricTreeItem[] copyChildrenAtPathForDepth(ContainerMetricTreeItem node, int depth, int index, String[] path);

    /**
     * One extra child of the copy of node, built from the paths grouped by their first item, or
     * null for none.
     */
    AMetricTreeItem deepCopyOfPaths(ContainerMetricTreeItem node, Map<AMetricTreeItem, Set<List<AMetricTreeItem>>> itemVsPathList);

    /**
     * Adds the metric definitions of extra leaves of node that match path[index..] to defVsPath.
     */
    void populateLeafItemsAsMetricDefinitionsOfPath(ContainerMetricTreeItem node, Map<MetricDefinition, List<String>> defVsPath, List<String> pathSoFar, int index, String[] path);
}
