/*
 * Holds the settings of a scheduled report, such as schedule parts, time window, recipients, type
 * and location, plus audit filters given as name/value pairs. A static map, built once from
 * ScheduledReportAuditFilterName, links each lower-cased enum name to its constant.
 * setAuditFilters uses this map to reject bad filters and to rewrite good ones to the exact enum
 * name and a lower-cased value. The nested matcher uses the same map to group filter values by
 * name, then tests actual values against them by case-insensitive substring. All other properties
 * are plain fields with getters and setters.
 */
package com.fenvetra.ee.controller.api.dto.scheduledreports;

import com.fenvetra.ee.controller.api.dto.AScopedConfigObject;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AS3CodeGen(exclude = true)
public class ScheduledReport extends AScopedConfigObject{

	/**
	 * Keys are enum names in lower case, for example "username" for UserName, so a caller that
	 * lower-cases its input gets a case-insensitive lookup; the map can't be changed once the
	 * static block finishes.
	 */
	@IgnoreProtoGen
	private static final Map<String, ScheduledReportAuditFilterName> VALID_SCHEDULE_REPORT_AUDIT_FILTER_NAME_IN_LOWER_CASE_TO_ENUM_MAP;
    static {
	 	 VALID_SCHEDULE_REPORT_AUDIT_FILTER_NAME_IN_LOWER_CASE_TO_ENUM_MAP = Collections
         .unmodifiableMap(new HashMap<String, ScheduledReportAuditFilterName>() {
             {
                 for (ScheduledReportAuditFilterName auditFilterName : ScheduledReportAuditFilterName
                         .values()) {
                     put(auditFilterName.name().toLowerCase(), auditFilterName);
                 }
             }
         });
    }
    
    /**
     * Built once from name/value pairs; it groups the values under their filter name so that
     * matchedFilter can try each one.
     */
    public static class ScheduledReportAuditFiltersMatcher {
        private final boolean hasFilter;
        private final Map<ScheduledReportAuditFilterName, List<String>> auditFilterToValuesMap;

        public ScheduledReportAuditFiltersMatcher(NameValuePair[] nvps) {
            // A null or empty array means no filter at all: the map stays null and matchedFilter
            // always returns false.
            if (nvps != null && nvps.length != 0) {
                hasFilter = true;
                auditFilterToValuesMap = new HashMap<ScheduledReportAuditFilterName, List<String>>();
                
                for (NameValuePair nvp : nvps) {
                    // Each pair's name must be non-null, because it is lower-cased here with no
                    // check.
                    ScheduledReportAuditFilterName auditFilterName = VALID_SCHEDULE_REPORT_AUDIT_FILTER_NAME_IN_LOWER_CASE_TO_ENUM_MAP
                            .get(nvp.getName().toLowerCase());
                    
                    // Pairs with an unknown name, or with a null or empty value, are skipped
                    // without error, unlike in setAuditFilters; hasFilter stays true even if every
                    // pair is skipped and the map ends up empty.
                    if (auditFilterName != null && nvp.getValue() != null && !nvp.getValue().equals("")) {
                        List<String> auditFilterValueList = auditFilterToValuesMap.get(auditFilterName);
                        // The list for a name is created when its first value arrives; duplicate
                        // values are kept, in input order.
                        if (auditFilterValueList == null) {
                            auditFilterValueList = new ArrayList<String>();
                            auditFilterToValuesMap.put(auditFilterName, auditFilterValueList);
                        }
                        auditFilterValueList.add(nvp.getValue());
                    }
                }
            } else {
                hasFilter = false;
                auditFilterToValuesMap = null;
            }
        }
        
        /**
         * Returns true when any value stored for this filter name occurs inside actualValue,
         * ignoring case; for example, the value "adm" under UserName matches the actual value
         * "SysAdmin", because "sysadmin" contains "adm".
         */
        public boolean matchedFilter(ScheduledReportAuditFilterName auditFilterName, String actualValue) {
            // Returns false when there is no filter, or when the name or the actual value is null.
            if (hasFilter == false || auditFilterName == null || actualValue == null) {
                return false;
            }
            
            // A name that was given no usable values never matches.
            if (auditFilterToValuesMap.keySet().contains(auditFilterName)) {
                for (String auditFilterValue : auditFilterToValuesMap.get(auditFilterName)) {
                    if (actualValue.toLowerCase().contains(auditFilterValue.toLowerCase())) {
                        return true;
                    }
                }
            }
            
            return false;
        }
    }

	/**
	 * Boxed, so it defaults to TRUE but can still be set to null.
	 */
	private Boolean enabled = true;
	private NameValuePair[] recipients;
	private ScheduledReportType type;
	private ScheduledReportLocation scheduledReportLocation;
	private ScheduledReportObject scheduledReportObject;
	private String scheduledReportObjectId;
	private String scheduledReportSubTitle;
	private Long scheduledReportTimeoutInMilliseconds;
	private long[] reportDataIds;
	private String timeRange;
	/**
	 * The schedule parts from second to year are kept as strings; nothing in this class parses or
	 * checks them.
	 */
	private String second;
	private String minute;
	private String hours;
	private String dayOfWeek;
	private String dayOfMonth;
	private String month;
	private String year;
	private Date startTime;
	private Date endTime;
	private String selectors;
	private String timeZoneId;
	private Date lastTriggeredTime;
	private Date lastRetryTime;
	private NameValuePair[] auditFilters;
	
	public NameValuePair[] getAuditFilters() {
		return auditFilters;
	}
	/**
	 * A null argument is ignored and leaves the earlier filters in place. Otherwise each pair is
	 * checked and then changed in place: name "USERNAME" with value "Admin" becomes "UserName"
	 * with "admin". The caller's array and its pair objects are modified and then stored by
	 * reference.
	 */
	public void setAuditFilters(NameValuePair[] auditFilters) {
	    if (auditFilters != null) {
	        for (NameValuePair nvp : auditFilters) {
	            // Checking must come first, since the map lookup below gives null for an unknown
	            // name and the value must be non-null to lower-case. If a later pair fails, the
	            // earlier pairs have already been rewritten, but the field keeps its old value.
	            validateAuditFilter(nvp);
	            
	            nvp.setName(VALID_SCHEDULE_REPORT_AUDIT_FILTER_NAME_IN_LOWER_CASE_TO_ENUM_MAP
	                    .get(nvp.getName().toLowerCase()).name());
	            nvp.setValue(nvp.getValue().toLowerCase());
	        }
	        
	        this.auditFilters = auditFilters;
	    }
	}
    
    /**
     * Throws IllegalArgumentException when the name is null, when it matches no enum constant in
     * any letter case, or when the value is null or empty.
     */
    private void validateAuditFilter(NameValuePair nvp) {
        if (nvp.getName() == null) {
            throw new IllegalArgumentException("NameValuePair.getName() cannot be null for auditFilter.");
        }
        
        if (!VALID_SCHEDULE_REPORT_AUDIT_FILTER_NAME_IN_LOWER_CASE_TO_ENUM_MAP.keySet().contains(
                nvp.getName().toLowerCase())) {
            throw new IllegalArgumentException("AuditFilter name is not supported for " + nvp.getName());
        }
        
        if (nvp.getValue() == null || nvp.getValue().equals("")) {
            throw new IllegalArgumentException("NameValuePair.getValue() cannot be null or empty for auditFilter.");
        }
    }
	
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setLastTriggeredTime(Date lastTriggeredTime) {
		this.lastTriggeredTime = lastTriggeredTime;

	}

	public Date getLastTriggeredTime() {
		return lastTriggeredTime;
	}

	public void setLastRetryTime(Date lastRetryTime) {
		this.lastRetryTime = lastRetryTime;
	}

	public Date getLastRetryTime() {
		return lastRetryTime;
	}

	public ScheduledReportType getType() {
		return type;
	}
	public void setType(ScheduledReportType type) {
		this.type = type;
	}
	public ScheduledReportLocation getScheduledReportLocation() {
		return scheduledReportLocation;
	}
	public void setScheduledReportLocation(
			ScheduledReportLocation scheduledReportLocation) {
		this.scheduledReportLocation = scheduledReportLocation;
	}
	public ScheduledReportObject getScheduledReportObject() {
		return scheduledReportObject;
	}
	public void setScheduledReportObject(ScheduledReportObject scheduledReportObject) {
		this.scheduledReportObject = scheduledReportObject;
	}
	public String getScheduledReportObjectId() {
		return scheduledReportObjectId;
	}
	public void setScheduledReportObjectId(String scheduledReportObjectId) {
		this.scheduledReportObjectId = scheduledReportObjectId;
	}
	public String getScheduledReportSubTitle() {
		return scheduledReportSubTitle;
	}
	public void setScheduledReportSubTitle(String scheduledReportSubTitle) {
		this.scheduledReportSubTitle = scheduledReportSubTitle;
	}
	public Long getScheduledReportTimeoutInMilliseconds() {
		return scheduledReportTimeoutInMilliseconds;
	}
	public void setScheduledReportTimeoutInMilliseconds(
			Long scheduledReportTimeoutInMilliseconds) {
		this.scheduledReportTimeoutInMilliseconds = scheduledReportTimeoutInMilliseconds;
	}
	public long[] getReportDataIds() {
		return reportDataIds;
	}
	public void setReportDataIds(long[] reportDataIds) {
		this.reportDataIds = reportDataIds;
	}
	public String getTimeRange() {
		return timeRange;
	}
	public void setTimeRange(String timeRange) {
		this.timeRange = timeRange;
	}
	public String getSecond() {
		return second;
	}
	public void setSecond(String second) {
		this.second = second;
	}
	public String getMinute() {
		return minute;
	}
	public void setMinute(String minute) {
		this.minute = minute;
	}
	public String getHours() {
		return hours;
	}
	public void setHours(String hours) {
		this.hours = hours;
	}
	public String getSelectors() {
		return selectors;
	}
	public void setSelectors(String selectors) {
		this.selectors = selectors;
	}
	public String getDayOfWeek() {
		return dayOfWeek;
	}
	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}
	public String getDayOfMonth() {
		return dayOfMonth;
	}
	public void setDayOfMonth(String dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getTimeZoneId() {
		return timeZoneId;
	}
	public void setTimeZoneId(String timeZoneId) {
		this.timeZoneId = timeZoneId;
	}
	
	/**
	 * Returns the boxed value, so it can be null if setEnabled(null) was called.
	 */
	public Boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	public NameValuePair[] getRecipients() {
		return recipients;
	}
	/**
	 * Stored by reference, with no checks, unlike auditFilters.
	 */
	public void setRecipients(NameValuePair[] recipients) {
		this.recipients = recipients;
	}
}
