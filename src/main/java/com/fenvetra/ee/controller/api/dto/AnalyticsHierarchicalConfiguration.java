/*
 * Carries the log appender configurations on top of a global hierarchical configuration object.
 * deepCopy first lets the superclass copy its own state into the target, then gives the target
 * fresh copies of every appender.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.AGlobalHierarchicalConfigObject;

import java.util.ArrayList;

@IgnoreProtoGen
public class AnalyticsHierarchicalConfiguration extends AGlobalHierarchicalConfigObject
{
    private static final long serialVersionUID = 1L;
    public static final String NULL_STRING = "null";

    /**
     * Starts as an empty array rather than null, so a newly built instance copies out to an empty
     * array.
     */
    private AppenderConfiguration[] logAppenderConfigurations = new AppenderConfiguration[0];

    public AppenderConfiguration[] getLogAppenderConfigurations() {
        return logAppenderConfigurations;
    }

    public void setLogAppenderConfigurations(AppenderConfiguration[] logAppenderConfigurations) {
        this.logAppenderConfigurations = logAppenderConfigurations;
    }

    public void deepCopy(AnalyticsHierarchicalConfiguration dto)
    {
        super.deepCopy(dto);

        ArrayList<AppenderConfiguration> configsDest = new ArrayList<AppenderConfiguration>();
        AppenderConfiguration[] configsSrc = getLogAppenderConfigurations();
        // A null or empty source leaves the list empty, so the target always receives a non-null
        // array. A null element inside the array would throw NullPointerException at
        // config.deepCopy().
        if (configsSrc != null && configsSrc.length  > 0) {
            for(AppenderConfiguration config : configsSrc) configsDest.add(config.deepCopy());
        }
        // toArray with a pre-sized array returns exactly configsDest.size() elements. For example,
        // two source appenders give a new two-element array holding new objects, so later edits on
        // either side do not reach the other.
        dto.setLogAppenderConfigurations(configsDest.toArray(new AppenderConfiguration[configsDest.size()]));
    }

    /**
     * Returns a new instance with default field values, which means an empty appender array.
     */
    public static AnalyticsHierarchicalConfiguration getDefaultConfiguration() {
        AnalyticsHierarchicalConfiguration configuration = new AnalyticsHierarchicalConfiguration();
        return configuration;
    }
}
