package com.fenvetra.ee.controller.api.brumuiconfig;

/**
 * Pairs an array of URL pattern strings with a method string; both are stored and returned as
 * given, with no matching or validation here.
 */
public class JSAgentXhrRule {

    private String[] regexUrls;
    private String method;

    public String[] getRegexUrls() {
        return regexUrls;
    }

    public void setRegexUrls(String[] regexUrls) {
        this.regexUrls = regexUrls;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
