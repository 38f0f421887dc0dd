package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import java.util.Comparator;

/**
 * Orders q-digest node ranges {min, max, count} in post-order: by ascending max, and for equal max the wider
 * range (smaller min, i.e. the parent) after its children.
 */
public class RangeComparator implements Comparator<long[]> {

    public int compare(long[] a, long[] b) {
        if (a[1] != b[1]) {
            return a[1] < b[1] ? -1 : 1;
        }
        if (a[0] != b[0]) {
            return a[0] > b[0] ? -1 : 1;
        }
        return 0;
    }
}
