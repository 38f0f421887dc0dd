/*
 * Describes one log appender by framework name, appender name and pattern, all of them nullable
 * strings. deepCopy, equals and hashCode all use the same three fields, so a copy compares equal
 * to its source and instances with equal fields are interchangeable as keys in sets and maps.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@IgnoreProtoGen
public class AppenderConfiguration
{   
    private static final long serialVersionUID = 1L;

    private String frameworkName;
    private String appenderName;
    private String appenderPattern;


    public AppenderConfiguration() {
    }

    public AppenderConfiguration(String frameworkName, String appenderName, String appenderPattern) {
        this.frameworkName = frameworkName;
        this.appenderName = appenderName;
        this.appenderPattern = appenderPattern;
    }

    public String getFrameworkName() {
        return frameworkName;
    }

    public void setFrameworkName(String frameworkName) {
        this.frameworkName = frameworkName;
    }

    public String getAppenderName() {
        return appenderName;
    }

    public void setAppenderName(String appenderName) {
        this.appenderName = appenderName;
    }

    public String getAppenderPattern() {
        return appenderPattern;
    }

    public void setAppenderPattern(String appenderPattern) {
        this.appenderPattern = appenderPattern;
    }

    /**
     * Strings are immutable, so copying the three references is enough for an independent copy,
     * and the result equals this instance.
     */
    public AppenderConfiguration deepCopy() {
        AppenderConfiguration config = new AppenderConfiguration();
        config.setFrameworkName(this.frameworkName);
        config.setAppenderName(this.appenderName);
        config.setAppenderPattern(this.appenderPattern);
        return config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppenderConfiguration)) return false;

        AppenderConfiguration that = (AppenderConfiguration) o;

        // Each field is compared null-safely: two nulls count as equal, while one null and one
        // non-null count as different.
        if (getFrameworkName() != null ? !getFrameworkName().equals(that.getFrameworkName()) : that.getFrameworkName() != null)
            return false;
        if (getAppenderName() != null ? !getAppenderName().equals(that.getAppenderName()) : that.getAppenderName() != null)
            return false;
        // The last field's comparison is returned directly as the result.
        return getAppenderPattern() != null ? getAppenderPattern().equals(that.getAppenderPattern()) : that.getAppenderPattern() == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the 31 multiplier, counting null as 0. For
        // example, all three fields null give 0, and equal objects always produce equal hashes.
        int result = getFrameworkName() != null ? getFrameworkName().hashCode() : 0;
        result = 31 * result + (getAppenderName() != null ? getAppenderName().hashCode() : 0);
        result = 31 * result + (getAppenderPattern() != null ? getAppenderPattern().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Wraps each field in single quotes, and a null field prints as 'null'.
        return "AppenderConfiguration{" +
                "frameworkName='" + frameworkName + '\'' +
                ", appenderName='" + appenderName + '\'' +
                ", appenderPattern='" + appenderPattern + '\'' +
                '}';
    }
}
