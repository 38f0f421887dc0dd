/*
 * Holds an array of log appender configurations and renders it as readable text. toString prints
 * each entry's framework name followed by its appender name and pattern pairs; for example, one
 * logback entry with the pair file and %m gives "LogAnalyticsConfig: logback: <[file -> %m]> ".
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class LogAnalyticsConfig implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private ILogAppenderConfig[] logAppenderConfigs;

    public ILogAppenderConfig[] getLogAppenderConfigs() {
        return logAppenderConfigs;
    }

    public void setLogAppenderConfigs(ILogAppenderConfig[] configs) {
        this.logAppenderConfigs = configs;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LogAnalyticsConfig: ");
        // A null array prints as "LogAnalyticsConfig: Configs Array Null".
        if (this.logAppenderConfigs == null) {
            sb.append("Configs Array Null");
            return sb.toString();
        }
        boolean configEmpty = true;
        for (ILogAppenderConfig logAppenderConfig : this.logAppenderConfigs) {
            // Each element must be an ALogAppenderConfig, since only that type offers
            // getAppenderPatterns.
            ALogAppenderConfig aLogAppenderConfig = (ALogAppenderConfig) logAppenderConfig;
            sb.append(logAppenderConfig.getFrameworkName());
            sb.append(": <");
            for (NameValuePair nvp : aLogAppenderConfig.getAppenderPatterns()) {
                sb.append("["+nvp.getName() + " -> " + nvp.getValue() + "]");
            }
            sb.append("> ");
            configEmpty = false;
        }
        // An empty array prints as "LogAnalyticsConfig: Config Empty".
        if (configEmpty) {
            sb.append("Config Empty");
        }
        return sb.toString();
    }

}
