/*
 * Names a single metric as a category path (a CategoryNav), an optional category and instance, and
 * a counter name, and builds the full text of that name once, at construction. parse turns a
 * metric string into a counter and passes strings that have a "|" past index 0 to
 * PerformanceCounterFactory. The constructors that take only a nav and a counter name pull the
 * category and instance from the nav's last link. hashCode uses the cached text, while equals
 * compares the four parts.
 */
package com.fenvetra.ee.metrics.boot;

/**
 * The PerformanceCounter class provides a uniform way to
 * format a metric name.
 *
 *
 */
public class PerformanceCounter {
    public static final String CATEGORY_INSTANCE_SEPARATOR = ":";
    public static final String METRIC_PATH_SEPARATOR = "|";

    /**
     * The same two separators as the strings above, as char values.
     */
    public static final char CATEGORY_INSTANCE_SEPARATOR_CHAR = ':';
    public static final char METRIC_PATH_SEPARATOR_CHAR = '|';

    private final String category;
    private final String instanceName;
    private final String counterName;
    private final String stringRepresentation;
    private CategoryNav categoryNav;


    public PerformanceCounter(CategoryNav categoryNav, String category, String instanceName, String counterName) {

        this.categoryNav = categoryNav;

        this.category = category;
        this.instanceName = instanceName;
        this.counterName = counterName;
        stringRepresentation = buildStringRepresentation();
    }


    public PerformanceCounter(CategoryNav categoryNav, String category, String counterName) {

        this.categoryNav = categoryNav;

        this.category = category;
        this.counterName = counterName;
        instanceName = null;
        stringRepresentation = buildStringRepresentation();
    }

    /**
     * Reads category and instance from the passed nav's getLastCategoryName and
     * getLastInstanceName. It stores the nav returned by getNavWithoutLastLink rather than the one
     * passed in.
     */
    public PerformanceCounter(CategoryNav categoryNav, String counterName) {

        this.categoryNav = categoryNav.getNavWithoutLastLink();

        this.category = categoryNav.getLastCategoryName();
        this.instanceName = categoryNav.getLastInstanceName();
        this.counterName = counterName;
        stringRepresentation = buildStringRepresentation();
    }

    /**
     * Works like the two-argument form, except that the cached text puts an ordinal percentile
     * before the counter name.
     */
    public PerformanceCounter(CategoryNav categoryNav, String counterName, int percentile) {

        this.categoryNav = categoryNav.getNavWithoutLastLink();

        this.category = categoryNav.getLastCategoryName();
        this.instanceName = categoryNav.getLastInstanceName();
        this.counterName = counterName;
        stringRepresentation = buildStringRepresentation(percentile);
    }



    public String getCategory() {
        return category;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public CategoryNav getMetricPath() {
        return categoryNav;
    }

    public String getCounterName() {
        return counterName;
    }


    public String getStringRepresentation() {
        return stringRepresentation;

    }


    /**
     * Appends the nav text, then the category with no separator of its own, then ":instance" if
     * present, then "|" and the counter name. With no category, the counter name follows the nav
     * text directly, with no "|".
     */
    private String buildStringRepresentation() {

        StringBuilder sb = new StringBuilder(200);
        sb.append(categoryNav.getStringRepresentation());
        if (category != null) {
            sb.append(category);
        }

        if (instanceName != null) {
            sb.append(CATEGORY_INSTANCE_SEPARATOR).append(instanceName);
        }
        sb.append(category != null ? METRIC_PATH_SEPARATOR : "").append(counterName);
        return sb.toString();
    }

    private String buildStringRepresentation(int percentile) {

        StringBuilder sb = new StringBuilder(200);
        sb.append(categoryNav.getStringRepresentation());
        if (category != null) {
            sb.append(category);
        }

        if (instanceName != null) {
            sb.append(CATEGORY_INSTANCE_SEPARATOR).append(instanceName);
        }
        // Picks the ordinal suffix with a trailing space: 1 gives "1st " and 95 gives "95th ", so
        // counter "Response Time" becomes "95th Response Time".
        String numSuffix = percentile==1?"st ":percentile==2?"nd ":percentile==3?"rd ":"th ";
        sb.append(category != null ? METRIC_PATH_SEPARATOR : "").append(percentile).append(numSuffix).append(counterName);

        return sb.toString();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Metric - \n\n").append(categoryNav).append("\n\n");
        if (category != null) {
            sb.append(" My Category[").append(category).append("]\n");
        }
        if (instanceName != null) {
            sb.append(" My Instance Name[").append(instanceName).append("]\n");
        }
        sb.append(" My Counter Name[").append(counterName).append("]\n");
        return sb.toString();
    }

    /**
     * Hashes the cached text, so no string is rebuilt on each call.
     */
    @Override
    public int hashCode() {
        return getStringRepresentation().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PerformanceCounter)) {
            return false;
        }

        final PerformanceCounter other = (PerformanceCounter) o;
        return (this.category == null ? other.category == null : this.category.equals(other.category))
                && (this.instanceName == null ? other.instanceName == null : this.instanceName.equals(other.instanceName))
                && this.counterName.equals(other.counterName)
                && this.categoryNav.equals(other.categoryNav);
    }


    /**
     * A null string yields a counter whose nav, category and counter name are all empty strings. A
     * string with no "|", or one starting with "|", becomes a counter with a null category whose
     * counter name is the whole string.
     */
    public static PerformanceCounter parse(String metricString) {

        if (metricString == null) {
            return new PerformanceCounter(new CategoryNav(""), "", "");
        }


        if (metricString.indexOf(PerformanceCounter.METRIC_PATH_SEPARATOR) <= 0) {

            return new PerformanceCounter(new CategoryNav(null), null, metricString);
        }

        return PerformanceCounterFactory.createPerformanceCounter(metricString);
    }


}
