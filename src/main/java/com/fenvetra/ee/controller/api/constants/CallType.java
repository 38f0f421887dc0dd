/*
 * Enumerates call types, covering Java servlet, EJB, Spring, Struts, JMS and JDBC/JMS resources,
 * .NET, ColdFusion, PHP frameworks and several other language runtimes, with UNDEFINED as a final
 * catch-all.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum CallType {
    /**
     * The constants carry no fields, so each is identified only by its name() and by an ordinal
     * that follows declaration order; inserting a constant shifts the ordinals of all later ones.
     */
    SERVLET,
    SERVLET_FILTER,
    EJB,
    POJO,
    SPRING_BEAN,
    SPRING_CONTROLLER,
    SPRING_MVC_DISPATCHER,
    STRUTS_ACTION,
    JMS_MESSAGE_LISTENER,
    WEB_SERVICE,
    JRUBY,
    THRIFT,
    ASPDOTNET,
    POCO,
    WCF,
    COLD_FUSION_SCRIPT,
    COLD_FUSION_FUNCTION,
    DB_CONNECTION,
    STATEMENT,
    RESULT_SET,
    JDBC_DATASOURCE,
    INITIAL_CONTEXT,
    MESSAGE,
    CONNECTION_FACTORY,
    MESSAGE_PRODUCER,
    TOPIC_PUBLISHER,
    QUEUE_SENDER,

    //PHP
    PHP_HTTP,
    PHP_INTERNAL,
    POPO,
    SYMFONY,
    DRUPAL,
    ZEND,
    CAKEPHP,
    WORDPRESS,
    CODEIGNITER,
    FUELPHP,

    //Node.js
    JS,
    //Python
    PY,
    //Ruby
    RUBY,
    //C++
    CPP,
    UNDEFINED;


}
