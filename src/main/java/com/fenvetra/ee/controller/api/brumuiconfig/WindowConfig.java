package com.fenvetra.ee.controller.api.brumuiconfig;

/**
 * Carries a single strict-domain-cookies switch, false until set; the getter and setter only read
 * and write it.
 */
public class WindowConfig {

    private boolean useStrictDomainCookies;

    public boolean isUseStrictDomainCookies() {
        return useStrictDomainCookies;
    }

    public void setUseStrictDomainCookies(boolean useStrictDomainCookies) {
        this.useStrictDomainCookies = useStrictDomainCookies;
    }
}
