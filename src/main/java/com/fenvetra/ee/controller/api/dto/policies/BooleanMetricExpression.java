/*
 * Combines two child metric expressions with a MathematicalOperator into one binary node of the
 * expression tree. Both cache-key building and type validation recurse into the two children, so
 * their cost and result depend on the whole subtree beneath this node.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.AbstractMetricDefinitionType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Mathematical operator expression for operating on two
 * expressions yielding a single metric expression.
 */
@XmlRootElement(name = "BOOLEAN_METRIC_EXPRESSION")
public class BooleanMetricExpression extends AMetricExpression implements SingularitySerializable {
    private static final long serialVersionUID = 1L;

    private static final String CACHE_KEY_OP_PREFIX = "op:";
    private static final String CACHE_KEY_PREFIX = "bme:";

    private AMetricExpression expression1;
    private AMetricExpression expression2;
    private MathematicalOperator operator;

    public BooleanMetricExpression() {
        setType(AMetricExpressionType.BOOLEAN_METRIC_EXPRESSION);
    }

    /**
     * Stores the children and operator as given; left becomes expression1 and right becomes
     * expression2, which fixes their order in the cache key.
     */
    public BooleanMetricExpression(AMetricExpression left,
                                   AMetricExpression right,
                                   MathematicalOperator op) {
        setType(AMetricExpressionType.BOOLEAN_METRIC_EXPRESSION);
        expression1 = left;
        expression2 = right;
        operator = op;
    }

    public AMetricExpression getExpression1() {
        return expression1;
    }

    public void setExpression1(AMetricExpression expression1) {
        this.expression1 = expression1;
    }

    public AMetricExpression getExpression2() {
        return expression2;
    }

    public void setExpression2(AMetricExpression expression2) {
        this.expression2 = expression2;
    }

    public MathematicalOperator getOperator() {
        return operator;
    }

    public void setOperator(MathematicalOperator operator) {
        this.operator = operator;
    }

    /**
     * Writes "bme:", the left key plus a comma, "op:" with the operator plus a comma, then the
     * right key plus a comma. Null children are left out, but the operator part is always written.
     * With both children null and no operator, the key is "bme:op:null,".
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
    	StringBuilder builder = new StringBuilder();
    	builder.append(CACHE_KEY_PREFIX);
    	if(expression1 != null){
    		builder.append(expression1.getCacheKey()+CACHE_KEY_FIELD_DELIMITER);
    	}
    	builder.append(CACHE_KEY_OP_PREFIX+this.operator+CACHE_KEY_FIELD_DELIMITER);
    	if(expression2 != null){
    		builder.append(expression2.getCacheKey()+CACHE_KEY_FIELD_DELIMITER);
    	}
    	return builder.toString();
    }

    /**
     * Returns true only when both children pass; && skips the right subtree once the left one
     * fails.
     */
    @Override
    public boolean validateMetricDefinitionTypes(AbstractMetricDefinitionType expectedType) {
        return this.expression1.validateMetricDefinitionTypes(expectedType) &&
                this.expression2.validateMetricDefinitionTypes(expectedType);
    }
}
