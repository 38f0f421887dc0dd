/*
 * Holds per-application end-user monitoring settings: a master enabled flag, channel flags for
 * web, mobile and IoT, script and beacon URLs, tier targets, servlet include and exclude rule sets
 * and several free-form config strings. The web, mobile and IoT setters also raise the master flag
 * when given true but never lower it, so the order of calls decides the final enabled value.
 * Fields 2 to 23 carry field positions, and the rest are marked @IgnoreProtoGen. getDefaultValue
 * supplies the starting instance.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class EUMConfiguration extends APersistentObject {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Besides its own setter, setMobileEnabled, setWebEnabled and setIotEnabled set this to true
     * when they receive true; only setEnabled sets it back to false.
     */
    @FieldPosition(2)
    private boolean enabled; // feature enabled/disabled for an application.

    @FieldPosition(3)
    private String injectedJSTemplate;

    /**
     * The plain and https forms of each URL are kept in separate fields with separate setters, and
     * neither is derived from the other.
     */
    @FieldPosition(4)
    private String externalJSFetchURL;

    @FieldPosition(5)
    private String heartBeatURL;

    @FieldPosition(6)
    private boolean automatic;

    @FieldPosition(7)
    private boolean manual;

    @FieldPosition(8)
    private String eumCloudApplicationKey;

    @FieldPosition(9)
    private String eumBeaconUrl;

    @FieldPosition(10)
    private String eumJSUrl;

    // tiers where EUMS reporting is enabled
    @FieldPosition(11)
    private long[] targetTierIDs;

    /**
     * The rule arrays are stored as passed to their varargs setters: a call with no arguments
     * stores an empty array, while a field never set stays null.
     */
    @FieldPosition(12)
    private ServletMatchRule[] excludeRules;

    @FieldPosition(13)
    private ServletMatchRule[] includeRules;

    @FieldPosition(14)
    private String frameworksToEnableAttributeInjection;

    @FieldPosition(15)
    private boolean mobileEnabled;

    @FieldPosition(16)
    private String globalAccountName;

    @FieldPosition(17)
    private boolean btHeaderInjectionEnabled;

    @FieldPosition(18)
    private ServletMatchRule[] btExcludeRules;

    @FieldPosition(19)
    private ServletMatchRule[] btIncludeRules;

    @FieldPosition(20)
    private boolean iotEnabled;  // feature enabled/disabled for an application.

    @FieldPosition(21)
    private boolean btHeaderInjectionForSafeAgentEnabled;

    @FieldPosition(22)
    private boolean apiMonitoringEnabled;

    @FieldPosition(23)
    private boolean cookieConsentRequired;  // feature enabled/disabled for an application.

    /**
     * Unlike mobileEnabled and iotEnabled it has no field position, though its setter raises
     * enabled in the same way.
     */
    @IgnoreProtoGen
    private boolean webEnabled;

    @IgnoreProtoGen
    private EUMInjectionRule[] injectionRules;

    @IgnoreProtoGen
    private EUMParserRule[] parsingRules;

    @IgnoreProtoGen
    private String eumJSUrlHttps;

    @IgnoreProtoGen
    private String eumBeaconHttpsUrl;

    @IgnoreProtoGen
    private String externalJSFetchURLHttps;

    /**
     * Boxed, so it is null until set, unlike the primitive fields, which start at false or 0.
     */
    @IgnoreProtoGen
    private Long targetedEUMAppId;

    /**
     * Plain int, 0 until set; its setter checks no range.
     */
    @IgnoreProtoGen
    private int hostOption;

    @IgnoreProtoGen
    private boolean enableCrossDomainSessionCorrelation;

    @IgnoreProtoGen
    private boolean enableCustomConfig;

    @IgnoreProtoGen
    private String eumCustomConfig;
    @IgnoreProtoGen
    private String eumAdvancedConfig;
    @IgnoreProtoGen
    private String eumWindowConfig;

    /**
     * Kept apart from cookieConsentRequired: no method here derives one from the other, and
     * getDefaultValue sets only cookieConsentRequired.
     */
    @IgnoreProtoGen
    private boolean accountCookieConsentRequired;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean isAccountCookieConsentRequired() {
        return accountCookieConsentRequired;
    }

    public void setAccountCookieConsentRequired(boolean accountCookieConsentRequired) {
        this.accountCookieConsentRequired = accountCookieConsentRequired;
    }

    public boolean isMobileEnabled() {
        return this.mobileEnabled;
    }

    /**
     * Example: setEnabled(false) then setMobileEnabled(true) leaves enabled true, while
     * setMobileEnabled(true) then setEnabled(false) leaves it false. Passing false clears only
     * mobileEnabled.
     */
    public void setMobileEnabled(boolean mobileEnabled) {
        this.mobileEnabled = mobileEnabled;
        if (this.mobileEnabled == true) {
            this.setEnabled(true);
        }
    }

    public boolean isWebEnabled() {
        return this.webEnabled;
    }

    /**
     * Same rule as setMobileEnabled: true also switches enabled on, and false touches only
     * webEnabled.
     */
    public void setWebEnabled(boolean enabled) {
        this.webEnabled = enabled;
        if (this.webEnabled == true) {
            this.setEnabled(true);
        }
    }

    public void setBtHeaderInjectionForSafeAgentEnabled(boolean enabled){
        this.btHeaderInjectionForSafeAgentEnabled = enabled;
    }

    public boolean isIotEnabled() {
        return this.iotEnabled;
    }

    /**
     * Same rule for IoT, so turning all three channels off still leaves enabled as it was.
     */
    public void setIotEnabled(boolean iotEnabled) {
        this.iotEnabled = iotEnabled;
        if (this.iotEnabled == true) {
            this.setEnabled(true);
        }
    }

    public String getGlobalAccountName() {
        return globalAccountName;
    }

    public void setGlobalAccountName(String globalAccountName) {
        this.globalAccountName = globalAccountName;
    }

    public String getInjectedJSTemplate() {
        return this.injectedJSTemplate;
    }

    public void setInjectedJSTemplate(String injectedJSTemplate) {
        this.injectedJSTemplate = injectedJSTemplate;
    }

    public String getExternalJSFetchURL() {
        return this.externalJSFetchURL;
    }

    public void setExternalJSFetchURL(String externalJSFetchURL) {
        this.externalJSFetchURL = externalJSFetchURL;
    }

    public String getExternalJSFetchURLHttps() {
        return this.externalJSFetchURLHttps;
    }

    public void setExternalJSFetchURLHttps(String externalJSFetchURLHttps) {
        this.externalJSFetchURLHttps = externalJSFetchURLHttps;
    }

    public String getHeartBeatURL() {
        return this.heartBeatURL;
    }

    public void setHeartBeatURL(String heartBeatURL) {
        this.heartBeatURL = heartBeatURL;
    }

    public boolean isAutomatic() {
        return this.automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    public boolean isManual() {
        return this.manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public boolean isCookieConsentRequired() {
        return cookieConsentRequired;
    }

    public void setCookieConsentRequired(boolean cookieConsentRequired) {
        this.cookieConsentRequired = cookieConsentRequired;
    }

    public ServletMatchRule[] getExcludeRules() {
        return this.excludeRules;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show through here, and the
     * getter returns that same array.
     */
    public void setExcludeRules(ServletMatchRule... excludeRules) {
        this.excludeRules = excludeRules;
    }

    public ServletMatchRule[] getIncludeRules() {
        return this.includeRules;
    }

    public void setIncludeRules(ServletMatchRule... includeRules) {
        this.includeRules = includeRules;
    }

    public ServletMatchRule[] getBtExcludeRules() {
        return this.btExcludeRules;
    }

    public void setBtExcludeRules(ServletMatchRule... excludeRules) {
        this.btExcludeRules = excludeRules;
    }

    public ServletMatchRule[] getBtIncludeRules() {
        return this.btIncludeRules;
    }

    public void setBtIncludeRules(ServletMatchRule... includeRules) {
        this.btIncludeRules = includeRules;
    }

    public EUMInjectionRule[] getInjectionRules() {
        return this.injectionRules;
    }

    public void setInjectionRules(EUMInjectionRule... injectionRules) {
        this.injectionRules = injectionRules;
    }

    public String getFrameworksToEnableAttributeInjection() {
        return frameworksToEnableAttributeInjection;
    }

    public void setFrameworksToEnableAttributeInjection(String frameworksToEnableAttributeInjection) {
        this.frameworksToEnableAttributeInjection = frameworksToEnableAttributeInjection;
    }

    public EUMParserRule[] getParsingRules() {
        return parsingRules;
    }

    public void setParsingRules(EUMParserRule... parsingRules) {
        this.parsingRules = parsingRules;
    }

    /**
     * Mobile and web are set false before enabled is set false; because the channel setters only
     * ever raise enabled, the explicit setEnabled(false) decides the master flag. Only
     * btHeaderInjectionForSafeAgentEnabled and cookieConsentRequired differ from Java defaults,
     * both true; every other boolean is false, strings, arrays and targetedEUMAppId are null, and
     * hostOption is 0.
     */
    public static EUMConfiguration getDefaultValue() {
        EUMConfiguration config = new EUMConfiguration();
        config.setMobileEnabled(false);
        config.setWebEnabled(false);
        config.setEnabled(false);
        config.setBtHeaderInjectionForSafeAgentEnabled(true);
        config.setCookieConsentRequired(true);
        return config;
    }

    public String getEumCloudApplicationKey() {
        return eumCloudApplicationKey;
    }

    public void setEumCloudApplicationKey(String eumCloudApplicationKey) {
        this.eumCloudApplicationKey = eumCloudApplicationKey;
    }

    public boolean isBtHeaderInjectionForSafeAgentEnabled() {
        return btHeaderInjectionForSafeAgentEnabled;
    }

    public String getEumBeaconUrl() {
        return eumBeaconUrl;
    }

    public void setEumBeaconUrl(String eumBeaconUrl) {
        this.eumBeaconUrl = eumBeaconUrl;
    }

    public String getEumBeaconHttpsUrl() {
        return eumBeaconHttpsUrl;
    }

    public void setEumBeaconHttpsUrl(String eumBeaconHttpsUrl) {
        this.eumBeaconHttpsUrl = eumBeaconHttpsUrl;
    }

    public String getEumJSUrl() {
        return eumJSUrl;
    }

    public void setEumJSUrl(String eumJSUrl) {
        this.eumJSUrl = eumJSUrl;
    }

    public String getEumJSUrlHttps() {
        return eumJSUrlHttps;
    }

    public void setEumJSUrlHttps(String eumJSUrlHttps) {
        this.eumJSUrlHttps = eumJSUrlHttps;
    }

    public long[] getTargetTierIDs() {
        return targetTierIDs;
    }

    /**
     * Stored by reference like the rule arrays; null and an empty array are both kept as given.
     */
    public void setTargetTierIDs(long[] targetTierIDs) {
        this.targetTierIDs = targetTierIDs;
    }

    /**
     * Accepts null, which clears the target.
     */
    public void setTargetedEUMAppId(Long eumAppId) {
        this.targetedEUMAppId = eumAppId;
    }

    public Long getTargetedEUMAppId() {
        return targetedEUMAppId;
    }

    /**
     * Independent of btHeaderInjectionForSafeAgentEnabled, which getDefaultValue turns on while
     * this one stays false.
     */
    public void setBtHeaderInjectionEnabled(boolean enabled) {
        btHeaderInjectionEnabled = enabled;
    }

    public boolean isBtHeaderInjectionEnabled() {
        return btHeaderInjectionEnabled;
    }

    public boolean isApiMonitoringEnabled() {
        return apiMonitoringEnabled;
    }

    public void setApiMonitoringEnabled(boolean apiMonitoringEnabled) {
        this.apiMonitoringEnabled = apiMonitoringEnabled;
    }
    public boolean isEnableCrossDomainSessionCorrelation() {
        return enableCrossDomainSessionCorrelation;
    }

    public void setEnableCrossDomainSessionCorrelation(boolean enableCDSC) {
        this.enableCrossDomainSessionCorrelation = enableCDSC;
    }
    public boolean isEnableCustomConfig() {
        return enableCustomConfig;
    }

    /**
     * The flag and the eumCustomConfig string are independent; setting one leaves the other
     * unchanged.
     */
    public void setEnableCustomConfig(boolean enableCustomConfig) {
        this.enableCustomConfig = enableCustomConfig;
    }

    public String getEumCustomConfig() {
        return eumCustomConfig;
    }

    public void setEumCustomConfig(String customConfig) {
        this.eumCustomConfig = customConfig;
    }

    public String getEumAdvancedConfig() {
        return eumAdvancedConfig;
    }

    public void setEumAdvancedConfig(String advancedConfig) {
        this.eumAdvancedConfig = advancedConfig;
    }

    public String getEumWindowConfig() {
        return eumWindowConfig;
    }

    public void setEumWindowConfig(String windowConfig) {
        this.eumWindowConfig = windowConfig;
    }
    public int getHostOption() {
        return this.hostOption;
    }

    public void setHostOption(int hostOption) {
        this.hostOption = hostOption;
    }
}
