/*
 * Models one segment of a pipe-separated metric path: a category with an optional instance name
 * after a colon. parseLinks splits a whole path into such segments. Each instance builds its text
 * form once, at construction, so getStringRepresentation is only a field read. equals and hashCode
 * both use category and instance name, so links can serve as map or set keys.
 */
package com.fenvetra.ee.metrics.boot;

import com.fenvetra.ee.util.spi.IStringTokenizer;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.ArrayList;
import java.util.List;

public class CategoryLink {

    private final String category;
    private String instanceName;
    /**
     * Set once in each constructor, after category and instance name are assigned. It is never
     * rebuilt, and no shown code changes either field afterward.
     */
    private final String stringRepresentation;


    public CategoryLink(String category) {
        this.category = category;
        stringRepresentation = buildStringRepresentation();
    }

    public CategoryLink(String category, String instanceName) {
        this.category = category;
        this.instanceName = instanceName;
        stringRepresentation = buildStringRepresentation();
    }


    public String getCategory() {
        return category;
    }

    public String getInstanceName() {
        return instanceName;
    }

    /**
     * Splits the string on "|", then splits each segment at its first ":". A colon at index 0 does
     * not split, so ":x" becomes a category with no instance. For
     * "ThreadPools:MyThreadPool|servlet" the result is ThreadPools with instance MyThreadPool,
     * followed by servlet alone.
     */
    public static List<CategoryLink> parseLinks(String s) {

        List<CategoryLink> links = new ArrayList<CategoryLink>();
        IStringTokenizer linkTokenizer = StringOperations.createStringTokenizer(s, PerformanceCounter.METRIC_PATH_SEPARATOR);
        while (linkTokenizer.hasMoreTokens()) {
            String link = linkTokenizer.nextToken();
            CategoryLink mLink;
            if (link.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR) > 0) {
                String cat = link.substring(0, link.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR));
                String instanceName = link.substring(link.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR) + 1, link.length());
                mLink = new CategoryLink(cat, instanceName);
            } else {
                mLink = new CategoryLink(link);
            }
            links.add(mLink);

        }

        return links;


    }

    public String getStringRepresentation() {
        return stringRepresentation;

    }

    /**
     * Yields "cat" or "cat:inst", which reverses the split parseLinks makes for a category that
     * contains no colon.
     */
    public String buildStringRepresentation() {
        StringBuilder sb = new StringBuilder(10);
        sb.append(category);
        if (instanceName != null) {
            sb.append(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR).append(instanceName);
        }

        return sb.toString();
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CategoryLink)) {
            return false;
        }
        CategoryLink other = ((CategoryLink) o);
        return this.category.equals(other.category)
                && (this.instanceName == null ? other.instanceName == null : this.instanceName.equals(other.instanceName));

    }

    /**
     * Combines the same two fields that equals compares, so equal links hash alike.
     */
    @Override
    public int hashCode() {
        int result;
        result = (category != null ? category.hashCode() : 0);
        result = 31 * result + (instanceName != null ? instanceName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" Category [").append(category).append("]");
        if (instanceName != null) {
            sb.append(" + Instance Name [").append(instanceName).append("] ");
        }

        return sb.toString();
    }

    public static void main(String[] args) {
        System.out.println(" ->" + CategoryLink.parseLinks("JavaAppMonitor|MyAgent|ThreadPools:MyThreadPool|Requestprocessor|servlet:myservlet"));
    }
}
