package com.fenvetra.ee.transactiondefinition.config.xml.http.servlet;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

/**
 * Tag names of the servlet entry points and their match rules (also used by the other HTTP-like entry points).
 */
public class ServletEntryPointTagNames implements TagNames
{
    // Rule
    public static final String SERVLET_RULE = "servlet-rule";

    // fields used by the Rule
    public static final String HTTP_METHOD = "http-method";
    public static final String SERVLET_NAME = "servlet-name";
    public static final String URI = "uri";
    public static final String HOST = "host";
    public static final String PORT = "port";
    public static final String PARAMETER = "parameter";
    public static final String HEADER = "header";
    public static final String COOKIE = "cookie";
    public static final String COOKIE_PATH = "path";
}
