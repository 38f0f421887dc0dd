package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * XPath expression and some metadata.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class XPathExpressionConfig implements SingularitySerializable {

    /**
     * For serialization.
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Whether or not this XPath expression is optional. If marked as optional, and does not resolve, then it gets
     * ignored for the purposes of further computations.
     */
    @FieldPosition(2)
    private boolean optional;

    /**
     * Actual XPath expression.
     */
    @FieldPosition(3)
    private String expression;

    public XPathExpressionConfig() {
    }


    public XPathExpressionConfig(String xPathExpression) {
        this.expression = xPathExpression;
    }

    public XPathExpressionConfig(boolean optional, String xPathExpression) {
        this.optional = optional;
        this.expression = xPathExpression;
    }


    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String xPathExpression) {
        this.expression = xPathExpression;
    }


    @Override
    public String toString() {
        return "XPath Expression [" + expression + "] " +
                "optional [" + optional + "]";
    }

}
