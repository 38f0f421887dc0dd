/*
 * Abstract base for log appender settings. It stores appender name and pattern pairs and answers
 * pattern lookups by appender name; subclasses must supply the framework name.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Map;

@UiCodeGen @TSCodeGen(exclude=true)
public abstract class ALogAppenderConfig implements ILogAppenderConfig, SingularitySerializable {
	private static final long serialVersionUID = 1L;
	// ensure that no one can construct this class directly
	protected ALogAppenderConfig() {
	}
	
	@Override
    public String getPatternForAppender(String appenderName){
        // The pairs are converted to a new map on every call, so lookup cost grows with the number
        // of patterns and setter changes are seen at once.
        Map patterns = NameValuePair.convertNameValuePairsToMap(appenderPatterns);
        // The map is raw, so the value is cast to String; an appender name with no entry gives
        // null.
        return (String) patterns.get(appenderName);
    }
	
	private NameValuePair [] appenderPatterns;
	
    /**
     * @return the appenderPatterns
     */
    public NameValuePair [] getAppenderPatterns() {
        return appenderPatterns;
    }

    /**
     * @param appenderPatterns the appenderPatterns to set
     */
    public void setAppenderPatterns(NameValuePair [] appenderPatterns) {
        this.appenderPatterns = appenderPatterns;
    }

    @Override
    public abstract String getFrameworkName();
}
