/*
 * Models a named inner node of a metric tree, with operations that copy, grow, search and
 * pattern-match its subtrees. Children live in two independent stores. The lazily created
 * childrenList is used by the add, remove, lookup and path methods, which guard changes by locking
 * the list. The children array is filled by setChildren and the copy methods, so copies read the
 * list and write the array. An optional custom visitor can contribute extra children during copies
 * and leaf collection unless the caller passes skipCustomVisitor. Identity is exact class plus
 * name, so lookups by equality compare names.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.MetricTreeRootType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ContainerMetricTreeItem extends AMetricTreeItem {
    private static Logger log = Logger.getLogger(ContainerMetricTreeItem.class.getName());
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final String ALL_ITEMS_EXPRESSION = "*";
    /**
     * Pattern prefixes for path segments; each wraps an operand closed by EXPR_CLOSE, so
     * "$SW$(Cart)" matches any name starting with "Cart", and the "$EW$(" and "$CT$(" forms test
     * suffix and substring the same way.
     */
    public static final String STARTSWITH_EXPR = "$SW$(";
    public static final String ENDSWITH_EXPR = "$EW$(";
    public static final String CONTAINS_EXPR = "$CT$(";
    public static final String EXPR_CLOSE = ")";
    /**
     * Live child list, null until the first add; _safeGetChildrenList creates it with
     * double-checked locking, which relies on this field being volatile. Marked transient, so Java
     * serialization skips it and keeps only the children array.
     */
    protected transient volatile ArrayList<AMetricTreeItem> childrenList;
    protected static final AMetricTreeItem[] EMPTY_CHILDREN_ITEMS = new AMetricTreeItem[0];
    /**
     * Array view of the children, kept apart from childrenList: setChildren and the copy methods
     * write it, getChildren and isChildrenEmpty read it, and no code here copies one store into
     * the other.
     */
    private AMetricTreeItem[] children;
    private MetricTreeRootType metricTreeRootType;
    /**
     * When set and not skipped by the caller, it is asked for extra children during deepCopy,
     * copyChildrenAtPathForDepth, deepCopyOfPaths and leaf collection; it is transient, and this
     * class's shallowCopy does not carry it over.
     */
    private transient ICustomMetricTreeItemVisitor customVisitor;

    public ContainerMetricTreeItem() {
    }

    public ContainerMetricTreeItem(String name) {
        this.setName(name);
    }

    public ICustomMetricTreeItemVisitor getCustomVisitor() {
        return this.customVisitor;
    }

    public void setCustomVisitor(ICustomMetricTreeItemVisitor customVisitor) {
        this.customVisitor = customVisitor;
    }

    /**
     * Copies this node and its descendants down to depth levels. A depth of 0 yields a childless
     * shallow copy, -1 means unlimited because it is passed down unchanged, and any positive value
     * drops by one per level. For example, depth 2 copies children and grandchildren, with
     * grandchild containers copied shallow. Children whose exact class equals skipChildOfType are
     * left out along with their subtrees, and a null skip type matches nothing.
     */
    public ContainerMetricTreeItem deepCopy(int depth, EntityDefinition leafEntityDefinition, Class<? extends ContainerMetricTreeItem> skipChildOfType, boolean skipCustomVisitor) {
        ContainerMetricTreeItem copy = this.shallowCopy();
        if (depth == 0) {
            return copy;
        }
        // Reads the live list; results go into the copy's array through setChildren, which is not
        // called at all when the list is empty and no visitor is asked.
        List<AMetricTreeItem> children = this.safeGetChildrenList();
        if (!children.isEmpty() || this.customVisitor != null && !skipCustomVisitor) {
            ArrayList<AMetricTreeItem> childCopies = new ArrayList<AMetricTreeItem>(children.size());
            for (AMetricTreeItem child : children) {
                if (child.getClass().equals(skipChildOfType)) continue;
                AMetricTreeItem childCopy = null;
                if (child instanceof ContainerMetricTreeItem) {
                    ContainerMetricTreeItem containerChild = (ContainerMetricTreeItem)child;
                    childCopy = containerChild.deepCopy(depth == -1 ? depth : depth - 1, leafEntityDefinition, skipChildOfType, skipCustomVisitor);
                } else {
                    // When leafEntityDefinition is given, every non-container child is assumed to
                    // be a LeafMetricTreeItem, since the cast is unconditional.
                    childCopy = child.shallowCopy();
                    if (leafEntityDefinition != null) {
                        ((LeafMetricTreeItem)childCopy).setEntityDefinition(leafEntityDefinition);
                    }
                }
                childCopies.add(childCopy);
            }
            if (this.customVisitor != null && !skipCustomVisitor) {
                // The visitor receives the already reduced depth, index 0 and an empty path, so it
                // contributes children of this node; its results are appended after the real
                // children, and a null result adds nothing through safeGetList.
                AMetricTreeItem[] customVisitorChildren = this.customVisitor.copyChildrenAtPathForDepth(this, depth == -1 ? depth : depth - 1, 0, EMPTY_STRING_ARRAY);
                childCopies.addAll(ContainerMetricTreeItem.safeGetList(customVisitorChildren));
            }
            copy.setChildren(childCopies);
        }
        return copy;
    }

    /**
     * Follows path by child name from index and returns copies of the children of the node it
     * reaches. For path {"A","B"} and index 0, it finds A and recurses with index 1, finds B and
     * recurses with index 2, then returns B.deepCopy(depth).getChildren(). It returns null when
     * the path runs into a leaf, or when a name is missing and no visitor may resolve it.
     */
    public AMetricTreeItem[] copyChildrenAtPathForDepth(int depth, int index, String[] path, EntityDefinition leafEntityDefinition, Class<? extends ContainerMetricTreeItem> skipChildOfType, boolean skipCustomVisitor) {
        if (index == path.length) {
            AMetricTreeItem[] childrenCopyArray = this.deepCopy(depth, leafEntityDefinition, skipChildOfType, skipCustomVisitor).getChildren();
            ArrayList<AMetricTreeItem> childrenCopy = null;
            childrenCopy = ContainerMetricTreeItem.safeGetList(childrenCopyArray);
            // If the copy's array is null, safeGetList turns it into an empty result, so reaching
            // an existing node yields an array rather than null.
            return childrenCopy.toArray(new AMetricTreeItem[childrenCopy.size()]);
        }
        AMetricTreeItem child = this.getChildByName(path[index]);
        if (child == null) {
            if (this.customVisitor != null && !skipCustomVisitor) {
                // The visitor gets the unconsumed index and the full path so it can resolve the
                // remaining segments itself.
                return this.customVisitor.copyChildrenAtPathForDepth(this, depth, index, path);
            }
            return null;
        }
        if (child instanceof LeafMetricTreeItem) {
            return null;
        }
        return ((ContainerMetricTreeItem)child).copyChildrenAtPathForDepth(depth, index + 1, path, leafEntityDefinition, skipChildOfType, skipCustomVisitor);
    }

    /**
     * Returns a new growable list, empty for null and otherwise a copy of the array, so callers
     * can add to it without touching the array.
     */
    public static ArrayList<AMetricTreeItem> safeGetList(AMetricTreeItem[] childrenCopyArray) {
        ArrayList<AMetricTreeItem> childrenCopy;
        if (childrenCopyArray == null) {
            childrenCopy = new ArrayList<AMetricTreeItem>(1);
        } else {
            childrenCopy = new ArrayList<AMetricTreeItem>(Arrays.asList(childrenCopyArray));
        }
        return childrenCopy;
    }

    /**
     * Copies this node, recursing only into children that head one of the given paths; every other
     * direct child is still included as a shallow copy. Paths are lists of items matched by
     * equality, which for plain containers means by name. For paths {[A,B]}, A is recursed with
     * {[B]} and B with {[]}; because empty paths are dropped, B's own children are copied shallow.
     * Unlike deepCopy, this always sets the copy's array, possibly to an empty one.
     */
    public ContainerMetricTreeItem deepCopyOfPaths(Set<List<AMetricTreeItem>> paths, EntityDefinition leafEntityDefinition, Class<? extends ContainerMetricTreeItem> skipChildOfType, boolean skipCustomVisitor) {
        ContainerMetricTreeItem copy = this.shallowCopy();
        Map<AMetricTreeItem, Set<List<AMetricTreeItem>>> itemVsPathList = ContainerMetricTreeItem.splitPathsByFirstElement(paths);
        List<AMetricTreeItem> childrenList = this.safeGetChildrenList();
        ArrayList<AMetricTreeItem> childrenCopy = new ArrayList<AMetricTreeItem>(childrenList.size());
        for (AMetricTreeItem child : childrenList) {
            AMetricTreeItem childCopy = null;
            Set<List<AMetricTreeItem>> pathList = itemVsPathList.get(child);
            if (pathList != null && child instanceof ContainerMetricTreeItem) {
                // The skip type is checked only for children on a path; a child of that type on no
                // path is still copied shallow.
                if (child.getClass() == skipChildOfType) continue;
                childCopy = ((ContainerMetricTreeItem)child).deepCopyOfPaths(pathList, leafEntityDefinition, skipChildOfType, skipCustomVisitor);
            } else {
                childCopy = child.shallowCopy();
                if (childCopy instanceof LeafMetricTreeItem && leafEntityDefinition != null) {
                    ((LeafMetricTreeItem)childCopy).setEntityDefinition(leafEntityDefinition);
                }
            }
            // Keeps null copies out of the array.
            if (childCopy == null) continue;
            childrenCopy.add(childCopy);
        }
        if (!skipCustomVisitor && this.customVisitor != null) {
            // The visitor gets the whole map, including heads that match no real child, and may
            // return one extra child built from them.
            AMetricTreeItem childCopy = this.customVisitor.deepCopyOfPaths(this, itemVsPathList);
            if (childCopy != null) {
                childrenCopy.add(childCopy);
            }
        }
        copy.setChildren(childrenCopy);
        return copy;
    }

    /**
     * Groups paths by their first item and strips that item: {[A,B],[A,C],[D]} becomes A→{[B],[C]}
     * and D→{[]}. Empty paths are ignored, and heads that are equal by equals and hashCode share
     * one entry even when they are distinct objects.
     */
    public static Map<AMetricTreeItem, Set<List<AMetricTreeItem>>> splitPathsByFirstElement(Set<List<AMetricTreeItem>> paths) {
        HashMap<AMetricTreeItem, Set<List<AMetricTreeItem>>> itemVsPathList = new HashMap<AMetricTreeItem, Set<List<AMetricTreeItem>>>();
        for (List<AMetricTreeItem> path : paths) {
            if (path.isEmpty()) continue;
            Iterator<AMetricTreeItem> iterator = path.iterator();
            AMetricTreeItem item = iterator.next();
            Set<List<AMetricTreeItem>> pathList = itemVsPathList.get(item);
            if (pathList == null) {
                pathList = new HashSet<List<AMetricTreeItem>>();
                itemVsPathList.put(item, pathList);
            }
            // The path is non-empty here, so the capacity is at least zero.
            List<AMetricTreeItem> subPath = new ArrayList<AMetricTreeItem>(path.size() - 1);
            while (iterator.hasNext()) {
                subPath.add(iterator.next());
            }
            pathList.add(subPath);
        }
        return itemVsPathList;
    }

    /**
     * Creates a fresh plain container; this class copies only the root type onto it, leaving the
     * children, the list and the visitor unset.
     */
    @Override
    public ContainerMetricTreeItem shallowCopy() {
        ContainerMetricTreeItem copy = new ContainerMetricTreeItem();
        this.shallowCopy(copy);
        return copy;
    }

    /**
     * Subclasses override shallowCopy to create their own type and chain through this method, so
     * each level copies its own fields.
     */
    protected void shallowCopy(ContainerMetricTreeItem copy) {
        super.shallowCopy(copy);
        copy.setMetricTreeRootType(this.getMetricTreeRootType());
    }

    public AMetricTreeItem[] getChildren() {
        return this.children;
    }

    /**
     * Stores the array as given, without copying, so later changes to the caller's array show
     * through.
     */
    public void setChildren(AMetricTreeItem ... children) {
        this.children = children;
    }

    /**
     * A null collection leaves the current array untouched; otherwise the elements are copied into
     * a new array.
     */
    public void setChildren(Collection<AMetricTreeItem> children) {
        if (children == null) {
            return;
        }
        this.children = children.toArray(new AMetricTreeItem[children.size()]);
    }

    /**
     * Shares one static zero-length array, which no caller can alter.
     */
    public void setEmptyChildren() {
        this.setChildren(EMPTY_CHILDREN_ITEMS);
    }

    /**
     * Creates childrenList on first use, and the size hint applies only to that first creation.
     * Creation locks on this node, while changes to the list lock on the list itself.
     */
    private List _safeGetChildrenList(int initialSizeHint) {
        if (this.childrenList == null) {
            ContainerMetricTreeItem containerMetricTreeItem = this;
            synchronized (containerMetricTreeItem) {
                if (this.childrenList == null) {
                    this.childrenList = new ArrayList<AMetricTreeItem>(initialSizeHint);
                }
            }
        }
        return this.childrenList;
    }

    /**
     * Appends each non-null child not already present by equality, which also catches repeats
     * within the given collection. Repeats are logged as warnings rather than thrown, and the list
     * is trimmed to its size afterwards.
     */
    public void addChildren(Collection<? extends AMetricTreeItem> children) {
        if (children == null || children.isEmpty()) {
            return;
        }
        this._safeGetChildrenList(children.size());
        ArrayList arrayList = this.childrenList;
        synchronized (arrayList) {
            HashSet<AMetricTreeItem> duplicateCheckingSet = new HashSet<AMetricTreeItem>(this.childrenList);
            for (AMetricTreeItem child : children) {
                if (child == null) continue;
                if (duplicateCheckingSet.add(child)) {
                    this.childrenList.add(child);
                    continue;
                }
                log.log(Level.WARNING, "Duplicate Child node : " + child + " in parent node" + this);
            }
            this.childrenList.trimToSize();
        }
    }

    /**
     * Appends the child and returns it, throwing only when the equal element found is this very
     * instance. An equal but distinct object is appended beside it, so use
     * addChildIfNotPresentAndReturn to dedupe by equality.
     */
    public <T extends AMetricTreeItem> T addChild(T child) {
        if (child == null) {
            return null;
        }
        this._safeGetChildrenList(1);
        ArrayList<AMetricTreeItem> arrayList = this.childrenList;
        synchronized (arrayList) {
            int index = this.childrenList.indexOf(child);
            if (index > -1 && this.childrenList.get(index) == child) {
                throw new RuntimeException("Child already present in the tree : " + child + " in parent " + this);
            }
            this.childrenList.add(child);
        }
        return child;
    }

    /**
     * Removes the first element equal to child and reports whether one was found; returns false
     * when the list was never created.
     */
    public boolean removeChild(AMetricTreeItem child) {
        if (child == null || this.childrenList == null) {
            return false;
        }
        ArrayList<AMetricTreeItem> arrayList = this.childrenList;
        synchronized (arrayList) {
            return this.childrenList.remove(child);
        }
    }

    public MetricTreeRootType getMetricTreeRootType() {
        return this.metricTreeRootType;
    }

    public void setMetricTreeRootType(MetricTreeRootType metricTreeRootType) {
        this.metricTreeRootType = metricTreeRootType;
    }

    /**
     * Recursively sets def on every leaf below this node, walking only childrenList; children that
     * are neither leaves nor containers are passed over.
     */
    public void setEntityDefinitionOnLeafMetrics(EntityDefinition def) {
        AMetricTreeItem key;
        if (this.childrenList == null) {
            return;
        }
        Iterator<AMetricTreeItem> iterator = this.childrenList.iterator();
        while (iterator.hasNext()) {
            key = iterator.next();
            if (key instanceof LeafMetricTreeItem) {
                ((LeafMetricTreeItem)key).setEntityDefinition(def);
                continue;
            }
            if (!(key instanceof ContainerMetricTreeItem)) continue;
            ((ContainerMetricTreeItem)key).setEntityDefinitionOnLeafMetrics(def);
        }
    }

    /**
     * Removes each item separately, taking the list lock once per item.
     */
    public void removeChildren(Collection<? extends AMetricTreeItem> all) {
        for (AMetricTreeItem item : all) {
            this.removeChild(item);
        }
    }

    /**
     * Hashes class and name only, matching equals, so two same-named plain containers anywhere in
     * the tree are equal and collide in sets and maps.
     */
    @Override
    public int hashCode() {
        return calculateHashCode(ContainerMetricTreeItem.class, this.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The class check is exact, so subclass instances never equal a plain container and must
        // supply their own equals and hashCode.
        if (ContainerMetricTreeItem.class != obj.getClass()) {
            return false;
        }
        ContainerMetricTreeItem treeItem = (ContainerMetricTreeItem)obj;
        return this.getName().equals(treeItem.getName());
    }

    /**
     * Descends one level per path item using getChild, so each step matches by equality rather
     * than identity. Returns null when a step is missing, and this node for an empty path.
     */
    public ContainerMetricTreeItem getMetricTreeItemOfPath(ContainerMetricTreeItem ... path) {
        ContainerMetricTreeItem current = this;
        for (AMetricTreeItem item : path) {
            AMetricTreeItem existingChild = current.getChild(item);
            if (existingChild == null) {
                return null;
            }
            current = (ContainerMetricTreeItem)existingChild;
        }
        return current;
    }

    public ContainerMetricTreeItem getMetricTreeItemOfPath(Collection<ContainerMetricTreeItem> path) {
        return this.getMetricTreeItemOfPath(path.toArray(new ContainerMetricTreeItem[path.size()]));
    }

    /**
     * Collects children whose class is exactly childClass, excluding subclasses. With
     * searchRecursively it descends into every container child, whether or not that child matched.
     * Always returns a new set, empty when no list exists.
     */
    public <T extends AMetricTreeItem> Set<T> getChildrenOfType(Class<T> childClass, boolean searchRecursively) {
        HashSet eles = new HashSet();
        if (this.childrenList == null) {
            return eles;
        }
        for (AMetricTreeItem child : this.childrenList) {
            if (child.getClass() == childClass) {
                eles.add(child);
            }
            if (!searchRecursively || !(child instanceof ContainerMetricTreeItem)) continue;
            Set<T> children = ((ContainerMetricTreeItem)child).getChildrenOfType(childClass, true);
            eles.addAll(children);
        }
        return eles;
    }

    /**
     * Returns true only when a different but equal child already existed, so the argument was not
     * added; returns false when the argument was added or was itself already in the list.
     */
    public boolean addChildIfNotPresent(AMetricTreeItem child) {
        return this.addChildIfNotPresentAndReturn(child) != child;
    }

    /**
     * Returns the existing equal child if there is one; otherwise adds the argument and returns
     * it, so the caller always gets the node that lives in the tree.
     */
    public <T extends AMetricTreeItem> T addChildIfNotPresentAndReturn(T child) {
        this._safeGetChildrenList(1);
        ArrayList<AMetricTreeItem> arrayList = this.childrenList;
        synchronized (arrayList) {
            AMetricTreeItem result = this.getChild(child);
            if (result == null) {
                this.addChild(child);
                result = child;
            }
            return (T)result;
        }
    }

    /**
     * Linear scan using each child's equals, so the child's class decides what counts as a match.
     */
    public <T extends AMetricTreeItem> T getChild(T item) {
        if (this.childrenList == null) {
            return null;
        }
        for (AMetricTreeItem child : this.childrenList) {
            if (!child.equals(item)) continue;
            return (T)child;
        }
        return null;
    }

    /**
     * Checks the array, not childrenList, so a node filled only through addChild still reports
     * empty here.
     */
    public boolean isChildrenEmpty() {
        return this.children == null || this.children.length == 0;
    }

    public boolean containsChild(AMetricTreeItem child) {
        // Reads the field once so that the null check and the lock apply to the same list.
        ArrayList<AMetricTreeItem> arrayList = this.childrenList;
        if (arrayList == null) {
            return false;
        }
        synchronized (arrayList) {
            return arrayList.contains(child);
        }
    }

    /**
     * Walks path from this node, reusing equal existing children and adding missing ones, and
     * returns the node now in the tree for each step. With cloneIfNotPresent the added node is a
     * shallow copy, so the caller's item and its children are not attached. For path [A,B] where
     * only A exists, the result is [existing A, new B]. Every item before the last must resolve to
     * a container.
     */
    public List<AMetricTreeItem> addPathIfNotPresent(List<AMetricTreeItem> path, boolean cloneIfNotPresent) {
        ArrayList<AMetricTreeItem> addedPath = new ArrayList<AMetricTreeItem>(path.size());
        AMetricTreeItem current = this;
        for (AMetricTreeItem item : path) {
            AMetricTreeItem copy;
            AMetricTreeItem existingChild = ((ContainerMetricTreeItem)current).getChild(item);
            if (existingChild != null) {
                addedPath.add(existingChild);
                current = existingChild;
                continue;
            }
            if (cloneIfNotPresent) {
                copy = item.shallowCopy();
            } else {
                copy = item;
            }
            AMetricTreeItem inTree = ((ContainerMetricTreeItem)current).addChildIfNotPresentAndReturn(copy);
            addedPath.add(inTree);
            current = inTree;
        }
        return addedPath;
    }

    /**
     * Replaces the list by reference, so later changes through either handle affect this node.
     */
    public void setChildrenList(ArrayList<AMetricTreeItem> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * Returns the first child in list order that matches by exact name or by the alias below, so
     * an aliased child can win over a later exact match.
     */
    public AMetricTreeItem getChildByName(String childName) {
        if (this.childrenList == null) {
            return null;
        }
        for (AMetricTreeItem key : this.childrenList) {
            if (key.getName().equals(childName)) {
                return key;
            }
            // "All Other Traffic - ..." names resolve to the default transaction node
            if (!childName.startsWith("All Other Traffic - ") || !key.getName().equals("_APPDYNAMICS_DEFAULT_TX_")) continue;
            return key;
        }
        return null;
    }

    /**
     * Resolves a name path: a null path gives null and an empty path gives this node. Only the
     * last segment may land on a leaf; a leaf earlier in the path gives null.
     */
    public AMetricTreeItem getChildAtPath(String ... path) {
        if (path == null) {
            return null;
        }
        ContainerMetricTreeItem current = this;
        for (int i = 0; i < path.length; i++) {
            AMetricTreeItem child = current.getChildByName(path[i]);
            if (child == null) {
                return null;
            }
            if (i == path.length - 1) {
                return child;
            }
            if (!(child instanceof ContainerMetricTreeItem)) {
                return null;
            }
            current = (ContainerMetricTreeItem)child;
        }
        return current;
    }

    /**
     * Live list, null when no child was ever added.
     */
    public ArrayList<AMetricTreeItem> getChildrenList() {
        return this.childrenList;
    }

    /**
     * Falls back to an immutable empty list, so callers must treat the result as read-only.
     */
    public List<AMetricTreeItem> safeGetChildrenList() {
        if (this.childrenList == null) {
            return Collections.emptyList();
        }
        return this.childrenList;
    }

    /**
     * Matches path segments against child names with matches, so a segment may be an exact name,
     * "*" or a prefix, suffix or contains pattern. It records every leaf that matches the final
     * segment, mapping the leaf's MetricDefinition, with leafEntityDefinition applied when given,
     * to its real names from the root. For path {"T1","*","Calls"}, every child of T1 is recursed
     * into and each leaf named Calls below it is recorded. An empty path, or an index past its
     * end, does nothing.
     */
    public void populateLeafItemsAsMetricDefinitionsOfPath(Map<MetricDefinition, List<String>> defVsPath, List<String> pathFromTheRoot, int index, String[] path, EntityDefinition leafEntityDefinition, Class<? extends ContainerMetricTreeItem> skipChildOfType, boolean skipCustomVisitor, boolean checkForPipesInTierName) {
        if (path.length == 0 || index >= path.length) {
            return;
        }
        LeafMetricTreeItem leafItem = null;
        String childName = null;
        List<String> matchedChildPathSoFar = null;
        for (AMetricTreeItem item : this.safeGetChildrenList()) {
            childName = item.getName();
            int endIndex = index;
            // Application component items can span several segments, and their own matches returns
            // the last segment consumed, or -1. endIndex holds the last segment this child
            // consumed, while index stays the same for the siblings checked after this one.
            if (checkForPipesInTierName && item instanceof ApplicationComponentMetricTreeItem) {
                ApplicationComponentMetricTreeItem componentItem = (ApplicationComponentMetricTreeItem)item;
                endIndex = componentItem.matches(index, path);
                if (endIndex == -1) continue;
            } else if (!ContainerMetricTreeItem.matches(path[index], childName)) continue;
            if (endIndex == path.length - 1) {
                // A container matching the last segment is not recorded.
                if (!(item instanceof LeafMetricTreeItem)) continue;
                leafItem = (LeafMetricTreeItem)item;
                matchedChildPathSoFar = new ArrayList<String>(pathFromTheRoot);
                // Appending to a fresh copy keeps sibling branches from sharing one path list.
                matchedChildPathSoFar.add(matchedChildPathSoFar.size(), childName);
                MetricDefinition metricDefinition = leafItem.toMetricDefinition();
                if (leafEntityDefinition != null) {
                    metricDefinition.setEntityDefinition(leafEntityDefinition);
                }
                // An equal definition overwrites an earlier entry in the map.
                defVsPath.put(metricDefinition, matchedChildPathSoFar);
                continue;
            }
            // Only containers whose type differs from skipChildOfType are descended into, so a
            // leaf matching an earlier segment is passed over.
            if (!(item instanceof ContainerMetricTreeItem) || skipChildOfType != null && item.getClass() == skipChildOfType) continue;
            matchedChildPathSoFar = new ArrayList<String>(pathFromTheRoot);
            matchedChildPathSoFar.add(matchedChildPathSoFar.size(), childName);
            ((ContainerMetricTreeItem)item).populateLeafItemsAsMetricDefinitionsOfPath(defVsPath, matchedChildPathSoFar, endIndex + 1, path, leafEntityDefinition, skipChildOfType, skipCustomVisitor, checkForPipesInTierName);
        }
        // The visitor runs after the real children, with the same index and a fresh copy of the
        // path so far.
        if (!skipCustomVisitor && this.customVisitor != null) {
            matchedChildPathSoFar = new ArrayList<String>(pathFromTheRoot);
            this.customVisitor.populateLeafItemsAsMetricDefinitionsOfPath(this, defVsPath, matchedChildPathSoFar, index, path);
        }
    }

    // Matches exact names, "*", and the starts-with / ends-with / contains expressions
    public static boolean matches(String input, String matchString) {
        if (input == null) {
            return false;
        }
        // A "*" segment matches any name.
        if (matchString.equals(input) || ALL_ITEMS_EXPRESSION.equals(input)) {
            return true;
        }
        // The same alias as in getChildByName, applied with the pattern as input.
        if (matchString.equals("_APPDYNAMICS_DEFAULT_TX_") && input.startsWith("All Other Traffic - ")) {
            return true;
        }
        // Every pattern form ends with EXPR_CLOSE, so any other input that did not match exactly
        // fails here.
        if (!input.endsWith(EXPR_CLOSE)) {
            return false;
        }
        if (input.startsWith(STARTSWITH_EXPR)) {
            // For "$SW$(Cart)" against "CartService", dropping the close gives "$SW$(Cart",
            // dropping the prefix gives "Cart", and "CartService" starts with it, so the result is
            // true.
            String trimExprClose = input.substring(0, input.length() - EXPR_CLOSE.length());
            String inputString = trimExprClose.substring(STARTSWITH_EXPR.length());
            // An empty operand such as "$SW$()" matches nothing rather than everything.
            if (ContainerMetricTreeItem.isEmptyString(inputString)) {
                return false;
            }
            return matchString.startsWith(inputString);
        }
        if (input.startsWith(ENDSWITH_EXPR)) {
            String trimExprClose = input.substring(0, input.length() - EXPR_CLOSE.length());
            String inputString = trimExprClose.substring(ENDSWITH_EXPR.length());
            if (ContainerMetricTreeItem.isEmptyString(inputString)) {
                return false;
            }
            return matchString.endsWith(inputString);
        }
        if (input.startsWith(CONTAINS_EXPR)) {
            String trimExprClose = input.substring(0, input.length() - EXPR_CLOSE.length());
            String inputString = trimExprClose.substring(CONTAINS_EXPR.length());
            if (ContainerMetricTreeItem.isEmptyString(inputString)) {
                return false;
            }
            return matchString.contains(inputString);
        }
        return false;
    }

    /**
     * Always null for containers.
     */
    public EntityDefinition[] getEntityDefinitions() {
        return null;
    }

    private static boolean isEmptyString(String string) {
        return string.length() == 0;
    }
}
