/*
 * Lists entry point kinds grouped by runtime: Java, .NET, PHP, Node.js, native and web, Python and
 * Ruby. The type is marked @Deprecated. Several constant names match the strings that
 * TransactionEntryPointTypeHelper returns, such as "POJO" and "POCO".
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@Deprecated
@UiCodeGen
@TSCodeGen(exclude = true)
public enum TransactionEntryPointType {

    BINARY_REMOTING,
    SERVLET,
    STRUTS_ACTION,
    SPRING_BEAN,
    EJB,
    POJO,
    JMS,
    WEB_SERVICE,

    ASP_DOTNET,
    DOTNET_REMOTING,
    ASP_DOTNET_WEB_SERVICE,
    WCF,
    DOTNET_JMS,
    POCO,

    PHP_WEB,
    PHP_MVC,
    PHP_DRUPAL,
    PHP_WORDPRESS,
    PHP_CLI,
    PHP_WEB_SERVICE,
    
    NODEJS_WEB,

    NATIVE,
    WEB,
    
    PYTHON_WEB,

    RUBY_WEB,
    RUBY_RAILS

}
