/*
 * Mutable bean holding advanced settings as independent fields: boolean switches default to false,
 * boxed Integer and String values default to null, and rule lists are held by reference. Fields
 * come in groups where a boolean switch sits beside the values it relates to, but no method checks
 * that pairing, so a value may be set while its switch is off. Each getter returns the stored
 * field and each setter overwrites it with no validation, copying or defaulting. That leaves every
 * rule on consistency to the code that fills or reads the object.
 */
package com.fenvetra.ee.controller.api.brumuiconfig;

import java.util.List;

public class AdvancedConfig {
    /**
     * Primitive booleans start as false, so a newly built instance has every switch off until its
     * setter runs.
     */
    private boolean useRelativeUrl;
    private boolean useHTTPSByDefault;
    private boolean hideUrlQueryString;

    private boolean enableConfigureResTiming;
    /**
     * The sampler is a free-form String; no set of allowed values is checked here, and it stays
     * null unless set.
     */
    private String sampler;
    /**
     * Numeric settings use Integer rather than int, so null marks a value that was never supplied,
     * separate from an explicit zero; callers that unbox these must handle null or get a
     * NullPointerException.
     */
    private Integer maxNum;
    private Integer bufSize;
    private boolean clearResTimingOnBeaconSend;

    private boolean enableConfigureGeo;
    private String localIP;

    private boolean enableCityRegionCountry;
    private String city;
    private String region;
    private String country;

    /**
     * This geo switch has no companion value field in this class, unlike the local IP and city,
     * region and country groups above it.
     */
    private boolean enableGeoResolverUrl;

    private boolean enableConfigureUrlLength;
    /**
     * The three URL length limits are independent nullable values; nothing here requires them to
     * be positive or orders one against another.
     */
    private Integer maxResUrlSegmentLength;
    private Integer maxResUrlSegmentNumber;
    private Integer maxUrlLength;

    private boolean captureTitle;

    /**
     * The V2 title and the plain title are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String customPageTitleV2;
    /**
     * Because this boolean field itself starts with "set", its setter becomes
     * setSetCustomPageName, while setCustomPageName(String) further down writes customPageName
     * instead; mixing the two up changes a different field.
     */
    private boolean setCustomPageName;
    private String customPageTitle;
    private String customPageName;

    private boolean enableSpa2;
    private boolean clearResTimingSpa2;
    private boolean enableFilterVirtualPages;
    /**
     * Held by reference and null until set, so a caller that keeps and later edits the list it
     * passed in also changes this config.
     */
    private List<JSAgentVirtualPageRule> virtualPageExcludeRules;

    private boolean enableMonitorFetch;
    /**
     * The field name starts with "is", so the accessors are isZoneOrAngular and setZoneOrAngular.
     * Bean introspection therefore derives the property name zoneOrAngular, while anything binding
     * by field name sees isZoneOrAngular; renaming either side changes one of those keys.
     */
    private boolean isZoneOrAngular;
    /**
     * Same doubled prefix as above: this flag's setter is setSetAjaxRequestLimit.
     */
    private boolean setAjaxRequestLimit;
    /**
     * The per-page-view maximum and the unlimited flag are stored independently and can both be
     * set at once; which one applies is decided by whoever reads them, not here.
     */
    private Integer maxPerPageView;
    private boolean unlimitedPerPageView;

    // Xhr filter rules
    private boolean filterXhrs;
    /**
     * The include and exclude lists are separate and unchecked: a rule may appear in both, and no
     * precedence between them is defined in this class.
     */
    private List<JSAgentXhrRule> xhrIncludeRules;
    private List<JSAgentXhrRule> xhrExcludeRules;

    private String releaseId;
    private boolean longStackTrace;

    public boolean isUseRelativeUrl() {
        return useRelativeUrl;
    }

    public void setUseRelativeUrl(boolean useRelativeUrl) {
        this.useRelativeUrl = useRelativeUrl;
    }

    public boolean isUseHTTPSByDefault() {
        return useHTTPSByDefault;
    }

    public void setUseHTTPSByDefault(boolean useHTTPSByDefault) {
        this.useHTTPSByDefault = useHTTPSByDefault;
    }

    public boolean isHideUrlQueryString() {
        return hideUrlQueryString;
    }

    public void setHideUrlQueryString(boolean hideUrlQueryString) {
        this.hideUrlQueryString = hideUrlQueryString;
    }

    public boolean isEnableConfigureResTiming() {
        return enableConfigureResTiming;
    }

    public void setEnableConfigureResTiming(boolean enableConfigureResTiming) {
        this.enableConfigureResTiming = enableConfigureResTiming;
    }

    public String getSampler() {
        return sampler;
    }

    public void setSampler(String sampler) {
        this.sampler = sampler;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    public Integer getBufSize() {
        return bufSize;
    }

    public void setBufSize(Integer bufSize) {
        this.bufSize = bufSize;
    }

    public boolean isClearResTimingOnBeaconSend() {
        return clearResTimingOnBeaconSend;
    }

    public void setClearResTimingOnBeaconSend(boolean clearResTimingOnBeaconSend) {
        this.clearResTimingOnBeaconSend = clearResTimingOnBeaconSend;
    }

    public boolean isEnableConfigureGeo() {
        return enableConfigureGeo;
    }

    public void setEnableConfigureGeo(boolean enableConfigureGeo) {
        this.enableConfigureGeo = enableConfigureGeo;
    }

    public String getLocalIP() {
        return localIP;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public boolean isEnableCityRegionCountry() {
        return enableCityRegionCountry;
    }

    public void setEnableCityRegionCountry(boolean enableCityRegionCountry) {
        this.enableCityRegionCountry = enableCityRegionCountry;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isEnableGeoResolverUrl() {
        return enableGeoResolverUrl;
    }

    public void setEnableGeoResolverUrl(boolean enableGeoResolverUrl) {
        this.enableGeoResolverUrl = enableGeoResolverUrl;
    }

    public boolean isEnableConfigureUrlLength() {
        return enableConfigureUrlLength;
    }

    public void setEnableConfigureUrlLength(boolean enableConfigureUrlLength) {
        this.enableConfigureUrlLength = enableConfigureUrlLength;
    }

    public Integer getMaxResUrlSegmentLength() {
        return maxResUrlSegmentLength;
    }

    public void setMaxResUrlSegmentLength(Integer maxResUrlSegmentLength) {
        this.maxResUrlSegmentLength = maxResUrlSegmentLength;
    }

    public Integer getMaxResUrlSegmentNumber() {
        return maxResUrlSegmentNumber;
    }

    public void setMaxResUrlSegmentNumber(Integer maxResUrlSegmentNumber) {
        this.maxResUrlSegmentNumber = maxResUrlSegmentNumber;
    }

    public Integer getMaxUrlLength() {
        return maxUrlLength;
    }

    public void setMaxUrlLength(Integer maxUrlLength) {
        this.maxUrlLength = maxUrlLength;
    }

    public boolean isCaptureTitle() {
        return captureTitle;
    }

    public void setCaptureTitle(boolean captureTitle) {
        this.captureTitle = captureTitle;
    }

    public String getCustomPageTitleV2() {
        return customPageTitleV2;
    }

    public void setCustomPageTitleV2(String customPageTitleV2) {
        this.customPageTitleV2 = customPageTitleV2;
    }

    public boolean isSetCustomPageName() {
        return setCustomPageName;
    }

    public void setSetCustomPageName(boolean setCustomPageName) {
        this.setCustomPageName = setCustomPageName;
    }

    public String getCustomPageTitle() {
        return customPageTitle;
    }

    public void setCustomPageTitle(String customPageTitle) {
        this.customPageTitle = customPageTitle;
    }

    public String getCustomPageName() {
        return customPageName;
    }

    /**
     * Writes the customPageName String, not the boolean flag named setCustomPageName; that flag is
     * written by setSetCustomPageName above.
     */
    public void setCustomPageName(String customPageName) {
        this.customPageName = customPageName;
    }

    public boolean isEnableSpa2() {
        return enableSpa2;
    }

    public void setEnableSpa2(boolean enableSpa2) {
        this.enableSpa2 = enableSpa2;
    }

    public boolean isClearResTimingSpa2() {
        return clearResTimingSpa2;
    }

    public void setClearResTimingSpa2(boolean clearResTimingSpa2) {
        this.clearResTimingSpa2 = clearResTimingSpa2;
    }

    public boolean isEnableFilterVirtualPages() {
        return enableFilterVirtualPages;
    }

    public void setEnableFilterVirtualPages(boolean enableFilterVirtualPages) {
        this.enableFilterVirtualPages = enableFilterVirtualPages;
    }

    /**
     * Returns the internal list itself, not a copy, so adding or removing items through the result
     * changes this config.
     */
    public List<JSAgentVirtualPageRule> getVirtualPageExcludeRules() {
        return virtualPageExcludeRules;
    }

    public void setVirtualPageExcludeRules(List<JSAgentVirtualPageRule> virtualPageExcludeRules) {
        this.virtualPageExcludeRules = virtualPageExcludeRules;
    }

    public boolean isEnableMonitorFetch() {
        return enableMonitorFetch;
    }

    public void setEnableMonitorFetch(boolean enableMonitorFetch) {
        this.enableMonitorFetch = enableMonitorFetch;
    }

    public boolean isZoneOrAngular() {
        return isZoneOrAngular;
    }

    /**
     * No "this." is needed because the parameter zoneOrAngular does not shadow the field
     * isZoneOrAngular.
     */
    public void setZoneOrAngular(boolean zoneOrAngular) {
        isZoneOrAngular = zoneOrAngular;
    }

    public boolean isSetAjaxRequestLimit() {
        return setAjaxRequestLimit;
    }

    public void setSetAjaxRequestLimit(boolean setAjaxRequestLimit) {
        this.setAjaxRequestLimit = setAjaxRequestLimit;
    }

    public Integer getMaxPerPageView() {
        return maxPerPageView;
    }

    public void setMaxPerPageView(Integer maxPerPageView) {
        this.maxPerPageView = maxPerPageView;
    }

    public boolean isUnlimitedPerPageView() {
        return unlimitedPerPageView;
    }

    public void setUnlimitedPerPageView(boolean unlimitedPerPageView) {
        this.unlimitedPerPageView = unlimitedPerPageView;
    }

    public boolean isFilterXhrs() {
        return filterXhrs;
    }

    public void setFilterXhrs(boolean filterXhrs) {
        this.filterXhrs = filterXhrs;
    }

    /**
     * Like the other list getters, this exposes the stored list directly; it returns null when no
     * rules were set.
     */
    public List<JSAgentXhrRule> getXhrIncludeRules() {
        return xhrIncludeRules;
    }

    public void setXhrIncludeRules(List<JSAgentXhrRule> xhrIncludeRules) {
        this.xhrIncludeRules = xhrIncludeRules;
    }

    public List<JSAgentXhrRule> getXhrExcludeRules() {
        return xhrExcludeRules;
    }

    public void setXhrExcludeRules(List<JSAgentXhrRule> xhrExcludeRules) {
        this.xhrExcludeRules = xhrExcludeRules;
    }

    public String getReleaseId() {
        return releaseId;
    }

    /**
     * Stored as given, so null and empty strings are both accepted.
     */
    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public boolean isLongStackTrace() {
        return longStackTrace;
    }

    public void setLongStackTrace(boolean longStackTrace) {
        this.longStackTrace = longStackTrace;
    }
}
