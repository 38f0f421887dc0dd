package com.fenvetra.ee.snapshot;

/**
 * Base of the snapshot helpers; holds the tag names shared by them.
 */
public class SnapshotTagNames {
}
