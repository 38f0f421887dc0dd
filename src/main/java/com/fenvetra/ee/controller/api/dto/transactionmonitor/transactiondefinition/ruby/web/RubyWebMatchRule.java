package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.web;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;

/**
 * Represents the configuration for discovering Servlet transactions present in a Web application.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class RubyWebMatchRule extends ServletMatchRule {

    private static final long serialVersionUID = 2L;

    // no custom config yet
}
