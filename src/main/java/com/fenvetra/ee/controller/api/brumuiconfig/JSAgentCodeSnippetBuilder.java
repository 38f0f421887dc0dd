/*
 * Builds an HTML/JavaScript snippet that configures a browser monitoring agent and then loads the
 * agent script. The caller runs init for the app key, host names and mode, sets options through
 * the chainable with* setters, and then calls buildConfigSnippet, which reads every field in one
 * pass. The output has three parts in a fixed order: an opening and a config function that fills
 * window["adrum-config"], then any raw custom config text, then a script include or a
 * document.write loader. The hostOption field decides which host names go into the config URLs and
 * into the include. The auto-injection flag changes the script-tag wrapping of every part.
 */
package com.fenvetra.ee.controller.api.brumuiconfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Mutable builder with no validation before build time. Every boolean option defaults to false and
 * every object option to null. So a bare instance still emits the lines that are written when a
 * flag is false, such as config.page captureTitle false, config.fetch false and
 * config.longStackTrace false.
 */
public class JSAgentCodeSnippetBuilder {
    /**
     * Prefixed to a host so the browser loads the include with the page's own scheme, e.g.
     * "//cdn.host/adrum/adrum.js".
     */
    private static final String RELATIVE_PROTOCOL = "//";
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    /**
     * Script path used by the include whenever hostOption is not 0; with option 0 the version path
     * or the latest fallback is used instead.
     */
    private static final String ADRUM_JS = "/adrum/adrum.js";

    /**
     * When true, no opening script tag or start-time line is written, the output starts with a
     * semicolon, sendImageBeacon can be emitted, and with hostOption 0 the include part is
     * autoInjectionTemplate.
     */
    private boolean isAutoInjectionSnippet;
    /**
     * Returned verbatim as the whole include part, but only when isAutoInjectionSnippet is true
     * and hostOption is 0.
     */
    private String autoInjectionTemplate;
    /**
     * Script path for hostOption 0, appended directly after the host, so it must start with a
     * slash; a blank value falls back to "/adrum/adrum-latest.js".
     */
    private String adrumVersionJs;
    /**
     * Valid values are 0, 1 and 2; any other value makes the build throw IllegalStateException. In
     * the config section 0 and 2 both use the CDN hosts, but the include treats every non-zero
     * value like 1.
     */
    private int hostOption;
    private boolean useRelativeUrl;
    /**
     * Bare host names used for the config URLs with hostOption 1, and for the include with any
     * non-zero hostOption.
     */
    private String adrumExtUrlHttp;
    private String adrumExtUrlHttps;
    private boolean useHTTPSByDefault;
    private boolean hideUrlQueryString;
    private boolean useStrictDomainCookies;
    private boolean sendImageBeacon;
    private boolean enableXd;
    private boolean enableConfigureResTiming;
    /**
     * The resTiming options (sampler, maxNum, bufSize, clear flag) are emitted only when
     * enableConfigureResTiming is true; null or blank ones are left out of the object.
     */
    private String sampler;
    private Integer maxNum;
    private Integer bufSize;
    private boolean clearResTimingOnBeaconSend;
    private boolean enableConfigureGeo;
    /**
     * The geo options are emitted only when enableConfigureGeo is true; city, region and country
     * also need enableCityRegionCountry.
     */
    private String localIP;
    private boolean enableCityRegionCountry;
    private String city;
    private String region;
    private String country;
    private boolean enableGeoResolverUrl;
    private String geoResolverUrlHttp;
    private String geoResolverUrlHttps;
    private boolean enableConfigureUrlLength;
    private Integer maxResUrlSegmentLength;
    private Integer maxResUrlSegmentNumber;
    private Integer maxUrlLength;
    private boolean captureTitle;
    private String customPageTitleV2;
    private boolean setCustomPageName;
    private String customPageName;
    private boolean enableSpa2;
    private boolean clearResTimingSpa2;
    private boolean enableFilterVirtualPages;
    /**
     * Must be non-null when enableSpa2 and enableFilterVirtualPages are both true, because the
     * loop calls size() on it without a null check.
     */
    private List<JSAgentVirtualPageRule> virtualPageExcludeRules;
    private boolean enableMonitorFetch;
    private boolean isZoneOrAngular;
    private boolean setAjaxRequestLimit;
    /**
     * Ignored when unlimitedPerPageView is true; read only when setAjaxRequestLimit is true.
     */
    private Integer maxPerPageView;
    private boolean unlimitedPerPageView;
    private boolean filterXhrs;
    private List<JSAgentXhrRule> xhrIncludeRules;
    private List<JSAgentXhrRule> xhrExcludeRules;
    /**
     * When true, the whole advanced section and the strict-domain-cookie line are skipped. Only xd
     * and the geo resolver URLs are still written inside the config function, and customConfig is
     * appended after that function closes.
     */
    private boolean enableCustomConfig;
    /**
     * Raw text appended as is, plus a newline, when enableCustomConfig is true and the text is not
     * blank.
     */
    private String customConfig;
    private String releaseId;
    private boolean longStackTrace;

    private String appKey;
    private String eumJsAgentCdnHostHttp;
    private String eumJsAgentCdnHostHttps;
    private String eumBeaconHostNameHttp;
    private String eumBeaconHostNameHttps;

    public void init(String appKey, String eumJsAgentCdnHostHttp,
                     String eumJsAgentCdnHostHttps, String eumBeaconHostNameHttp,
                     String eumBeaconHostNameHttps, boolean isAutoInjectionSnippet,
                     String autoInjectionTemplate) {
        this.appKey = appKey;
        this.eumJsAgentCdnHostHttp = eumJsAgentCdnHostHttp;
        this.eumJsAgentCdnHostHttps = eumJsAgentCdnHostHttps;
        this.eumBeaconHostNameHttp = eumBeaconHostNameHttp;
        this.eumBeaconHostNameHttps = eumBeaconHostNameHttps;
        this.isAutoInjectionSnippet = isAutoInjectionSnippet;
        this.autoInjectionTemplate = autoInjectionTemplate;
    }

    /**
     * Read only by the include when hostOption is 0 and the snippet is not an auto-injection one
     * with that option.
     */
    public JSAgentCodeSnippetBuilder withAdrumVersionJs(String adrumVersionJs) {
        this.adrumVersionJs = adrumVersionJs;
        return this;
    }

    /**
     * Not checked here; an out-of-range value fails only when buildConfigSnippet runs.
     */
    public JSAgentCodeSnippetBuilder withHostOption(int hostOption) {
        this.hostOption = hostOption;
        return this;
    }

    public JSAgentCodeSnippetBuilder withUseRelativeUrl(boolean useRelativeUrl) {
        this.useRelativeUrl = useRelativeUrl;
        return this;
    }

    public JSAgentCodeSnippetBuilder withAdrumExtUrlHttp(String adrumExtUrlHttp) {
        this.adrumExtUrlHttp = adrumExtUrlHttp;
        return this;
    }

    public JSAgentCodeSnippetBuilder withAdrumExtUrlHttps(String adrumExtUrlHttps) {
        this.adrumExtUrlHttps = adrumExtUrlHttps;
        return this;
    }

    public JSAgentCodeSnippetBuilder withUseHTTPSByDefault(boolean useHTTPSByDefault) {
        this.useHTTPSByDefault = useHTTPSByDefault;
        return this;
    }

    public JSAgentCodeSnippetBuilder withHideUrlQueryString(boolean hideUrlQueryString) {
        this.hideUrlQueryString = hideUrlQueryString;
        return this;
    }

    public JSAgentCodeSnippetBuilder withUseStrictDomainCookies(boolean useStrictDomainCookies) {
        this.useStrictDomainCookies = useStrictDomainCookies;
        return this;
    }

    public JSAgentCodeSnippetBuilder withSendImageBeacon(boolean sendImageBeacon) {
        this.sendImageBeacon = sendImageBeacon;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableXd(boolean enableXd) {
        this.enableXd = enableXd;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableConfigureResTiming(boolean enableConfigureResTiming) {
        this.enableConfigureResTiming = enableConfigureResTiming;
        return this;
    }

    public JSAgentCodeSnippetBuilder withSampler(String sampler) {
        this.sampler = sampler;
        return this;
    }

    public JSAgentCodeSnippetBuilder withMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public JSAgentCodeSnippetBuilder withBufSize(Integer bufSize) {
        this.bufSize = bufSize;
        return this;
    }

    public JSAgentCodeSnippetBuilder withClearResTimingOnBeaconSend(boolean clearResTimingOnBeaconSend) {
        this.clearResTimingOnBeaconSend = clearResTimingOnBeaconSend;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableConfigureGeo(boolean enableConfigureGeo) {
        this.enableConfigureGeo = enableConfigureGeo;
        return this;
    }

    public JSAgentCodeSnippetBuilder withLocalIP(String localIP) {
        this.localIP = localIP;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableCityRegionCountry(boolean enableCityRegionCountry) {
        this.enableCityRegionCountry = enableCityRegionCountry;
        return this;
    }

    public JSAgentCodeSnippetBuilder withCity(String city) {
        this.city = city;
        return this;
    }

    public JSAgentCodeSnippetBuilder withRegion(String region) {
        this.region = region;
        return this;
    }

    public JSAgentCodeSnippetBuilder withCountry(String country) {
        this.country = country;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableGeoResolverUrl(boolean enableGeoResolverUrl) {
        this.enableGeoResolverUrl = enableGeoResolverUrl;
        return this;
    }

    public JSAgentCodeSnippetBuilder withGeoResolverUrlHttp(String geoResolverUrlHttp) {
        this.geoResolverUrlHttp = geoResolverUrlHttp;
        return this;
    }

    public JSAgentCodeSnippetBuilder withGeoResolverUrlHttps(String geoResolverUrlHttps) {
        this.geoResolverUrlHttps = geoResolverUrlHttps;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableConfigureUrlLength(boolean enableConfigureUrlLength) {
        this.enableConfigureUrlLength = enableConfigureUrlLength;
        return this;
    }

    public JSAgentCodeSnippetBuilder withMaxResUrlSegmentLength(Integer maxResUrlSegmentLength) {
        this.maxResUrlSegmentLength = maxResUrlSegmentLength;
        return this;
    }

    public JSAgentCodeSnippetBuilder withMaxResUrlSegmentNumber(Integer maxResUrlSegmentNumber) {
        this.maxResUrlSegmentNumber = maxResUrlSegmentNumber;
        return this;
    }

    public JSAgentCodeSnippetBuilder withMaxUrlLength(Integer maxUrlLength) {
        this.maxUrlLength = maxUrlLength;
        return this;
    }

    /**
     * The captureTitle flag is inverted in the output: only false writes {"captureTitle":false},
     * while true writes a page line only when customPageTitleV2 is not blank.
     */
    public JSAgentCodeSnippetBuilder withCaptureTitle(boolean captureTitle) {
        this.captureTitle = captureTitle;
        return this;
    }

    public JSAgentCodeSnippetBuilder withCustomPageTitleV2(String customPageTitleV2) {
        this.customPageTitleV2 = customPageTitleV2;
        return this;
    }

    public JSAgentCodeSnippetBuilder withSetCustomPageName(boolean setCustomPageName) {
        this.setCustomPageName = setCustomPageName;
        return this;
    }

    public JSAgentCodeSnippetBuilder withCustomPageName(String customPageName) {
        this.customPageName = customPageName;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableSpa2(boolean enableSpa2) {
        this.enableSpa2 = enableSpa2;
        return this;
    }

    public JSAgentCodeSnippetBuilder withClearResTimingSpa2(boolean clearResTimingSpa2) {
        this.clearResTimingSpa2 = clearResTimingSpa2;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableFilterVirtualPages(boolean enableFilterVirtualPages) {
        this.enableFilterVirtualPages = enableFilterVirtualPages;
        return this;
    }

    public JSAgentCodeSnippetBuilder withVirtualPageExcludeRules(List<JSAgentVirtualPageRule> virtualPageExcludeRules) {
        this.virtualPageExcludeRules = virtualPageExcludeRules;
        return this;
    }

    /**
     * Only false writes a line (config.fetch = false); true leaves fetch out of the config.
     */
    public JSAgentCodeSnippetBuilder withEnableMonitorFetch(boolean enableMonitorFetch) {
        this.enableMonitorFetch = enableMonitorFetch;
        return this;
    }

    public JSAgentCodeSnippetBuilder withIsZoneOrAngular(boolean isZoneOrAngular) {
        this.isZoneOrAngular = isZoneOrAngular;
        return this;
    }

    public JSAgentCodeSnippetBuilder withSetAjaxRequestLimit(boolean setAjaxRequestLimit) {
        this.setAjaxRequestLimit = setAjaxRequestLimit;
        return this;
    }

    public JSAgentCodeSnippetBuilder withMaxPerPageView(Integer maxPerPageView) {
        this.maxPerPageView = maxPerPageView;
        return this;
    }

    /**
     * Takes precedence over maxPerPageView: when both are set, the string "UNLIMITED" is written
     * and the number is dropped.
     */
    public JSAgentCodeSnippetBuilder withUnlimitedPerPageView(boolean unlimitedPerPageView) {
        this.unlimitedPerPageView = unlimitedPerPageView;
        return this;
    }

    public JSAgentCodeSnippetBuilder withFilterXhrs(boolean filterXhrs) {
        this.filterXhrs = filterXhrs;
        return this;
    }

    public JSAgentCodeSnippetBuilder withXhrIncludeRules(List<JSAgentXhrRule> xhrIncludeRules) {
        this.xhrIncludeRules = xhrIncludeRules;
        return this;
    }

    public JSAgentCodeSnippetBuilder withXhrExcludeRules(List<JSAgentXhrRule> xhrExcludeRules) {
        this.xhrExcludeRules = xhrExcludeRules;
        return this;
    }

    public JSAgentCodeSnippetBuilder withEnableCustomConfig(boolean enableCustomConfig) {
        this.enableCustomConfig = enableCustomConfig;
        return this;
    }

    public JSAgentCodeSnippetBuilder withCustomConfig(String customConfig) {
        this.customConfig = customConfig;
        return this;
    }

    public JSAgentCodeSnippetBuilder withReleaseId(String releaseId) {
        this.releaseId = releaseId;
        return this;
    }

    /**
     * Only false writes a line (config.longStackTrace = false), so the field's default false does
     * produce output.
     */
    public JSAgentCodeSnippetBuilder withLongStackTrace(boolean longStackTrace) {
        this.longStackTrace = longStackTrace;
        return this;
    }

    /**
     * Joins the three parts in order, so every config assignment comes before the agent include.
     * Custom config text goes after the config function has closed and before the include. An
     * invalid hostOption throws before anything is returned.
     */
    public String buildConfigSnippet() {
        StringBuilder sb = new StringBuilder();
        sb.append(buildStandardAndAdvancedConfigSnippet());
        if (enableCustomConfig) {
            sb.append(buildCustomConfigSnippet());
        }
        sb.append(buildAdrumScriptIncludeSnippet());
        return sb.toString();
    }

    /**
     * Writes the opening, the optional strict-cookie window property and start time, and then a
     * function that is called on the shared config object and sets the app key, script URLs and
     * beacon URLs. The advanced options follow, unless custom config is on.
     */
    private String buildStandardAndAdvancedConfigSnippet() {
        StringBuilder sb = new StringBuilder();
        String extUrlHttp = "";
        String extUrlHttps = "";

        switch (hostOption) {
            case 0:
                extUrlHttp = HTTP + eumJsAgentCdnHostHttp;
                extUrlHttps = HTTPS + eumJsAgentCdnHostHttps;
                break;
            case 1:
                extUrlHttp = HTTP + adrumExtUrlHttp;
                extUrlHttps = HTTPS + adrumExtUrlHttps;
                break;
            case 2:
                extUrlHttp = HTTP + eumJsAgentCdnHostHttp;
                extUrlHttps = HTTPS + eumJsAgentCdnHostHttps;
                break;
            default:
                // Thrown before any text is built, so a bad option yields no partial snippet.
                throw new java.lang.IllegalStateException("Host option should be an integer in the range [0,2]");
        }

        // Auto-injection output has no opening script tag of its own and begins with a bare
        // semicolon statement.
        if (isAutoInjectionSnippet) {
            sb.append(";");
        } else {
            sb.append("<script charset=\"UTF-8\" type=\"text/javascript\">\n");
        }

        // Written as a window property before the config function, and only when custom config is
        // off and useStrictDomainCookies is true.
        if (!enableCustomConfig) {
            sb.append(buildWindowConfigSnippet());
        }

        if (!isAutoInjectionSnippet) {
            // The page start timestamp is recorded only in the script-tag form.
            sb.append("window[\"adrum-start-time\"] = new Date().getTime();\n");
        }

        // The function gets the existing window["adrum-config"], or a new empty object created by
        // the || assignment at the end, so these assignments add to any config already on the page
        // instead of replacing it.
        sb
            .append("(function(config){").append("\n")
                .append("    config.appKey = \"").append(appKey).append("\";").append("\n")
                .append("    config.adrumExtUrlHttp = \"").append(extUrlHttp).append("\";").append("\n")
                .append("    config.adrumExtUrlHttps = \"").append(extUrlHttps).append("\";").append("\n")
                .append("    config.beaconUrlHttp = \"").append(HTTP).append(eumBeaconHostNameHttp).append("\";").append("\n")
                .append("    config.beaconUrlHttps = \"").append(HTTPS).append(eumBeaconHostNameHttps).append("\";").append("\n");

        // With custom config on, the advanced section is skipped, so xd and the geo resolver URLs
        // are repeated here to keep them; blank resolver hosts are left out.
        if (enableCustomConfig) {
            if (enableXd) {
                sb.append("    config.xd = {\"enable\":").append(enableXd).append("};").append("\n");
            }

            if (enableGeoResolverUrl) {
                if (StringUtils.isNotBlank(geoResolverUrlHttp)) {
                    sb.append("    config.geoResolverUrlHttp = \"").append(HTTP).append(geoResolverUrlHttp).append("\";\n");
                }
                if (StringUtils.isNotBlank(geoResolverUrlHttps)) {
                    sb.append("    config.geoResolverUrlHttps = \"").append(HTTPS).append(geoResolverUrlHttps).append("\";\n");
                }
            }
        }

        // The image-beacon setting is written only for auto-injection snippets, whether or not
        // custom config is on.
        if (isAutoInjectionSnippet && sendImageBeacon) {
            sb.append("    config.beacon = {\"sendImageBeacon\":").append(sendImageBeacon).append("};").append("\n");
        }

        if (!enableCustomConfig) {
            sb.append(buildAdvancedConfigSnippet());
        }

        sb.append("})(window[\"adrum-config\"] || (window[\"adrum-config\"] = {}));\n");
        return sb.toString();
    }

    /**
     * Returns assignment lines placed inside the config function. Each block depends only on its
     * own flags, and null or blank values are left out rather than written as empty strings.
     */
    private String buildAdvancedConfigSnippet() {
        StringBuilder sb = new StringBuilder();

        if (useHTTPSByDefault) {
            sb.append("    config.useHTTPSAlways = ").append(useHTTPSByDefault).append(";").append("\n");
        }

        if (hideUrlQueryString) {
            sb.append("    config.urlCapture = {\"filterURLQuery\":").append(hideUrlQueryString).append("};").append("\n");
        }

        if (enableXd) {
            sb.append("    config.xd = {\"enable\":").append(enableXd).append("};").append("\n");
        }

        if (enableConfigureResTiming) {
            // Gson keeps insertion order, so e.g. maxNum 10 and bufSize 50 with a blank sampler
            // give config.resTiming = {"maxNum":10,"bufSize":50}; with all values unset it gives
            // {}.
            JsonObject sampler = new JsonObject();
            if (StringUtils.isNotBlank(this.sampler)) {
                sampler.addProperty("sampler", this.sampler);
            }
            if (maxNum != null) {
                sampler.addProperty("maxNum", maxNum);
            }
            if (bufSize != null) {
                sampler.addProperty("bufSize", bufSize);
            }
            if (clearResTimingOnBeaconSend) {
                sampler.addProperty("clearResTimingOnBeaconSend", clearResTimingOnBeaconSend);
            }
            sb.append("    config.resTiming = ").append(sampler).append(";\n");
        }

        if (enableConfigureGeo) {
            JsonObject geo = new JsonObject();
            if (StringUtils.isNotBlank(localIP)) {
                geo.addProperty("localIP", localIP);
            }
            // City, region and country are added only under their own switch, and each blank value
            // is skipped, so e.g. only a country gives {"country":"..."}.
            if (enableCityRegionCountry) {
                if (StringUtils.isNotBlank(city)) {
                    geo.addProperty("city", city);
                }
                if (StringUtils.isNotBlank(region)) {
                    geo.addProperty("region", region);
                }
                if (StringUtils.isNotBlank(country)) {
                    geo.addProperty("country", country);
                }
            }
            // Written even when empty: enabling geo with nothing filled in emits config.geo = {}.
            sb.append("    config.geo = ").append(geo).append(";\n");

        }

        // Each resolver host is written on its own with its scheme prefix, so just an HTTPS host
        // gives only the geoResolverUrlHttps line.
        if (enableGeoResolverUrl) {
            if (StringUtils.isNotBlank(geoResolverUrlHttp)) {
                sb.append("    config.geoResolverUrlHttp = \"").append(HTTP).append(geoResolverUrlHttp).append("\";\n");
            }
            if (StringUtils.isNotBlank(geoResolverUrlHttps)) {
                sb.append("    config.geoResolverUrlHttps = \"").append(HTTPS).append(geoResolverUrlHttps).append("\";\n");
            }
        }

        // Each limit is an independent line; a null value is left out rather than written as null
        // or zero.
        if (enableConfigureUrlLength) {
            if (maxResUrlSegmentLength != null) {
                sb.append("    config.maxResUrlSegmentLength = ").append(maxResUrlSegmentLength).append(";\n");
            }
            if (maxResUrlSegmentNumber != null) {
                sb.append("    config.maxResUrlSegmentNumber = ").append(maxResUrlSegmentNumber).append(";\n");
            }
            if (maxUrlLength != null) {
                sb.append("    config.maxUrlLength = ").append(maxUrlLength).append(";\n");
            }
        }

        // captureTitle false always writes {"captureTitle":false}, even if a custom title is set;
        // true with a blank title writes no page line.
        if (!captureTitle) {
            JsonObject page = new JsonObject();
            page.addProperty("captureTitle", false);
            sb.append("    config.page = ").append(page).append(";\n");
        } else {
            if (StringUtils.isNotBlank(customPageTitleV2)) {
                JsonObject page = new JsonObject();
                page.addProperty("title", customPageTitleV2);
                sb.append("    config.page = ").append(page).append(";\n");
            }
        }

        // With neither sub-option, the short form {"spa2":true} is used. Otherwise spa2 becomes an
        // object, e.g. only clearResTimingSpa2 gives {"spa2":{"clearResTiming":true}}.
        if (enableSpa2) {
            if (!clearResTimingSpa2 && !enableFilterVirtualPages) {
                sb.append("    config.spa = {\"spa2\":").append(enableSpa2).append("};").append("\n");
            } else {
                JsonObject spa2JsonObject = new JsonObject();
                if (enableFilterVirtualPages) {
                    JsonArray exclude = new JsonArray();
                    // A rule whose regexUrls is null is skipped entirely. Blank patterns are
                    // dropped, but a rule whose patterns are all blank is still added as
                    // {"urls":[]}.
                    for (int i = 0; i < virtualPageExcludeRules.size(); i++) {
                        JSAgentVirtualPageRule excludeRule = virtualPageExcludeRules.get(i);
                        if (excludeRule.getRegexUrls() != null) {
                            JsonArray urlArray = new JsonArray();
                            for (int j = 0; j < excludeRule.getRegexUrls().length; j++) {
                                JsonObject pattern = new JsonObject();
                                String regexUrl = excludeRule.getRegexUrls()[j];
                                if (StringUtils.isNotBlank(regexUrl)) {
                                    pattern.addProperty("pattern", regexUrl);
                                    urlArray.add(pattern);
                                }
                            }
                            JsonObject rule = new JsonObject();
                            rule.add("urls", urlArray);
                            exclude.add(rule);
                        }
                    }
                    JsonObject vp = new JsonObject();
                    vp.add("exclude", exclude);
                    spa2JsonObject.add("vp", vp);
                }
                if (clearResTimingSpa2) {
                    spa2JsonObject.addProperty("clearResTiming", clearResTimingSpa2);
                }
                JsonObject spa = new JsonObject();
                spa.add("spa2", spa2JsonObject);
                sb.append("    config.spa = ").append(spa.toString()).append(";").append("\n");
            }
        }

        // The page name goes into config.userEventInfo.PageView through an inner function that
        // reuses an existing userEventInfo object or creates one. It needs both the flag and a
        // non-blank name.
        if (setCustomPageName && StringUtils.isNotBlank(customPageName)) {
            JsonObject userPageName = new JsonObject();
            userPageName.addProperty("userPageName", customPageName);
            sb.append("    (function (info) {\n");
            sb.append("        info.PageView = ").append(userPageName).append(";\n");
            sb.append("    })(config.userEventInfo || (config.userEventInfo = {}));\n");
        }

        if (!enableMonitorFetch) {
            sb.append("    config.fetch = ").append(false).append(";\n");
        }

        // Both lines are written together; neither can be set alone through this builder.
        if (isZoneOrAngular) {
            sb.append("    config.isZonePromise = true;\n");
            sb.append("    config.angular = true;\n");
        }

        // An xhr object is written if either filtering or the request limit is on. Include and
        // exclude arrays appear only for non-null lists. With the limit on but unlimited false and
        // maxPerPageView null, the output is config.xhr = {}.
        if (filterXhrs || setAjaxRequestLimit) {
            JsonObject xhr = new JsonObject();
            if (filterXhrs) {
                if (xhrIncludeRules != null) {
                    JsonArray include = new JsonArray();
                    for (JSAgentXhrRule includeRule : xhrIncludeRules) {
                        JsonObject rule = new JsonObject();
                        if (includeRule.getRegexUrls() != null) {
                            JsonArray urlArray = new JsonArray();
                            for (int j = 0; j < includeRule.getRegexUrls().length; j++) {
                                JsonObject pattern = new JsonObject();
                                String regexUrl = includeRule.getRegexUrls()[j];
                                if (StringUtils.isNotBlank(regexUrl)) {
                                    pattern.addProperty("pattern", regexUrl);
                                    urlArray.add(pattern);
                                }
                            }
                            rule.add("urls", urlArray);
                        }
                        // A method is added only when not blank, so a rule can carry urls, a
                        // method, both, or neither.
                        String method = includeRule.getMethod();
                        if (StringUtils.isNotBlank(method)) {
                            rule.addProperty("method", method);
                        }
                        // isJsonNull is false for any JsonObject, so every rule, including an
                        // empty {}, is added to the include array.
                        if (!rule.isJsonNull()) {
                            include.add(rule);
                        }
                    }
                    xhr.add("include", include);
                }
                if (xhrExcludeRules != null) {
                    JsonArray exclude = new JsonArray();
                    for (JSAgentXhrRule excludeRule : xhrExcludeRules) {
                        JsonObject rule = new JsonObject();
                        if (excludeRule.getRegexUrls() != null) {
                            JsonArray urlArray = new JsonArray();
                            for (int j = 0; j < excludeRule.getRegexUrls().length; j++) {
                                JsonObject pattern = new JsonObject();
                                String regexUrl = excludeRule.getRegexUrls()[j];
                                if (StringUtils.isNotBlank(regexUrl)) {
                                    pattern.addProperty("pattern", regexUrl);
                                    urlArray.add(pattern);
                                }
                            }
                            rule.add("urls", urlArray);
                        }
                        String method = excludeRule.getMethod();
                        if (StringUtils.isNotBlank(method)) {
                            rule.addProperty("method", method);
                        }
                        // Same as the include loop: every exclude rule object is added, including
                        // an empty one.
                        if (!rule.isJsonNull()) {
                            exclude.add(rule);
                        }
                    }
                    xhr.add("exclude", exclude);
                }
            }
            if (setAjaxRequestLimit) {
                // The limit is written as the string "UNLIMITED" or as the number, e.g.
                // maxPerPageView 20 gives "maxPerPageView":20; if neither applies, the key is left
                // out.
                if (unlimitedPerPageView) {
                    xhr.addProperty("maxPerPageView", "UNLIMITED");
                } else {
                    if (maxPerPageView != null) {
                        xhr.addProperty("maxPerPageView", maxPerPageView);
                    }
                }
            }
            sb.append("    config.xhr = ").append(xhr).append(";").append("\n");
        }

        // Written inside double quotes exactly as given.
        if (StringUtils.isNotBlank(releaseId)) {
            sb.append("    config.releaseId = \"").append(releaseId).append("\";\n");
        }

        if (!longStackTrace) {
            sb.append("    config.longStackTrace = ").append(false).append(";").append("\n");
        }
        return sb.toString();
    }

    /**
     * Blank or null custom config adds nothing; otherwise the text gets one trailing newline so
     * the include starts on its own line.
     */
    private String buildCustomConfigSnippet() {
        return StringUtils.isNotBlank(customConfig) ? (customConfig + "\n") : "";
    }

    /**
     * Returns the assignment only when the flag is true; false writes nothing instead of an
     * explicit false.
     */
    private String buildWindowConfigSnippet() {
        if(useStrictDomainCookies) {
            return  "window[\"adrum-use-strict-domain-cookies\"] = " + useStrictDomainCookies + ";\n";
        }
        return "";
    }

    /**
     * Auto-injection with hostOption 0 returns the template unchanged. Otherwise option 0 uses the
     * CDN hosts and the version path (blank means "/adrum/adrum-latest.js"), while any other
     * option, including 2, uses the adrumExtUrl hosts and "/adrum/adrum.js".
     */
    private String buildAdrumScriptIncludeSnippet() {
        if(isAutoInjectionSnippet && hostOption == 0) {
            return autoInjectionTemplate;
        } else {
            String adrumVer = StringUtils.isNotBlank(adrumVersionJs) ? adrumVersionJs : "/adrum/adrum-latest.js";
            String adrumJsFile = hostOption == 0 ? adrumVer : ADRUM_JS;
            String adrumUrlHttp = hostOption == 0 ? eumJsAgentCdnHostHttp : adrumExtUrlHttp;
            String adrumUrlHttps = hostOption == 0 ? eumJsAgentCdnHostHttps : adrumExtUrlHttps;
            StringBuilder sb = new StringBuilder();
            // One script include is enough when only one host is set, or when both are the same,
            // e.g. both "ext.host" give src="//ext.host/adrum/adrum.js". Different hosts, and two
            // blank hosts, fall through to the protocol-switching loader.
            if(StringUtils.isBlank(adrumUrlHttps) && StringUtils.isNotBlank(adrumUrlHttp)) {
                appendScriptIncludeStyleSnippet(sb, adrumUrlHttp, adrumJsFile);
            }else if (StringUtils.isBlank(adrumUrlHttp) && StringUtils.isNotBlank(adrumUrlHttps)) {
                appendScriptIncludeStyleSnippet(sb, adrumUrlHttps, adrumJsFile);
            }else if (StringUtils.isNotBlank(adrumUrlHttp) && StringUtils.isNotBlank(adrumUrlHttps) && adrumUrlHttps.equals(adrumUrlHttp)) {
                appendScriptIncludeStyleSnippet(sb, adrumUrlHttps, adrumJsFile);
            }else {
                appendDocumentWriteStyleSnippet(sb, adrumUrlHttps, adrumUrlHttp, adrumJsFile);
            }
            return sb.toString();
        }
    }

    // Emits a protocol-relative <script src="//host/file"> include.
    private void appendScriptIncludeStyleSnippet(StringBuilder sb, String adrumUrl,
                                                 String adrumJsFile) {
        // Both forms close the script block opened for the config first. The auto-injection form
        // leaves the include tag open, while the other form closes it with its own end tag.
        if(isAutoInjectionSnippet) {
            sb.append("</script>")
                .append("\n")
                .append("<script src=\"").append(RELATIVE_PROTOCOL).append(adrumUrl).append(adrumJsFile).append("\">");
        }else {
            sb.append("</script>")
                .append("\n")
                .append("<script src=\"").append(RELATIVE_PROTOCOL).append(adrumUrl).append(adrumJsFile).append("\"></script>");
        }
    }

    // Emits JS that picks the HTTPS or HTTP script URL from the page protocol and writes it with document.write.
    private void appendDocumentWriteStyleSnippet(StringBuilder sb,
                                               String httpsUrl, String httpUrl, String adrumJsFile) {
        String adrumUrlHttps = HTTPS + httpsUrl + adrumJsFile;
        String adrumUrlHttp = HTTP + httpUrl + adrumJsFile;
        // The loader runs inside the still-open config script block. It builds the script-tag
        // markup at runtime through unescape rather than writing it literally, and the if and else
        // branches differ only in the URL.
        sb.append("\n")
                .append("if ('https:' === document.location.protocol) {").append("\n")
                .append("    document.write(").append("unescape('%3Cscript')").append("\n + ")
                .append("\" src='" + adrumUrlHttps + "' ").append("\"").append("\n")
                .append(" + \" type='text/javascript' charset='UTF-8'\" ").append("\n + unescape('%3E%3C/script%3E'));").append("\n")
                .append("} else {").append("\n")
                .append("    document.write(").append("unescape('%3Cscript')").append("\n + ")
                .append("\" src='" + adrumUrlHttp + "' ").append("\"").append("\n")
                .append(" + \" type='text/javascript' charset='UTF-8'\" ").append("\n + unescape('%3E%3C/script%3E'));").append("\n")
                .append("}").append("\n");
        // Only the script-tag form closes the block opened at the start; auto-injection output
        // never opened one, so none is closed.
        if(!isAutoInjectionSnippet) {
            sb.append("</script>").append("\n");
        }
    }
}
