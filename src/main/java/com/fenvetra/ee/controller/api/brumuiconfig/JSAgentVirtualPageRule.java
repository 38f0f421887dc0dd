/*
 * Holds one array of URL pattern strings; the array is stored and returned by reference, not
 * copied.
 */
package com.fenvetra.ee.controller.api.brumuiconfig;

public class JSAgentVirtualPageRule {

    private String[] regexUrls;

    public String[] getRegexUrls() {
        return regexUrls;
    }

    public void setRegexUrls(String[] regexUrls) {
        this.regexUrls = regexUrls;
    }
}
