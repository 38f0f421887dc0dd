/*
 * A linked list of CategoryLink values that adds no members of its own.
 */
package com.fenvetra.ee.metrics.boot;

import com.fenvetra.ee.util.collections.LinkedListImpl;

class CategoryPath extends LinkedListImpl<CategoryLink> {
}
