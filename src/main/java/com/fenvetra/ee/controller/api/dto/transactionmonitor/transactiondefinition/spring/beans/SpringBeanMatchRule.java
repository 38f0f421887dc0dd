/*
 * Carries the matchers used to pick out Spring beans: bean id, business interface, parent class,
 * class name and an array of method matchers. Each is set and read directly with no validation,
 * copying or defaults, so any may be null. The array is stored by reference and shared with
 * whoever passed it in. toString summarises the matchers as tab-separated text.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.Arrays;

/**
 * Rule for discovering Spring transactions.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class SpringBeanMatchRule extends IMatchPointRule {

    private static final long serialVersionUID = -4439848752277425527L;

    /**
     * The Spring bean Id.
     */
    private StringMatch beanID;

    /**
     * The Business Interface to search Spring transactions.
     */
    private StringMatch businessIntf;

    /**
     * Search the classes that extends from this class.
     */
    private StringMatch extendsFromClass;

    /**
     * Class name.
     */
    private StringMatch className;

    /**
     * Method name.
     */
    private StringMatch[] methodMatchData;

    /**
     * Constructor.
     */
    public SpringBeanMatchRule() {
    }

    public StringMatch getBeanID() {
        return beanID;
    }

    public void setBeanID(StringMatch ejbNameData) {
        this.beanID = ejbNameData;
    }

    public StringMatch getBusinessIntf() {
        return businessIntf;
    }

    public void setBusinessIntf(StringMatch businessIntfData) {
        this.businessIntf = businessIntfData;
    }

    public StringMatch getExtendsFromClass() {
        return extendsFromClass;
    }

    public void setExtendsFromClass(StringMatch extendsFromClassData) {
        this.extendsFromClass = extendsFromClassData;
    }

    public StringMatch getClassName() {
        return className;
    }

    public void setClassName(StringMatch classNameData) {
        this.className = classNameData;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * rule.
     */
    public StringMatch[] getMethodMatchData() {
        return methodMatchData;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array change this rule's method
     * matchers.
     */
    public void setMethodMatchData(StringMatch[] methodMatchData) {
        this.methodMatchData = methodMatchData;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Spring Bean Match Rule :");
        sb.append("\tSpring Bean ID Data :").append(beanID);
        sb.append("\tBusiness Intf Data:").append(businessIntf);
        sb.append("\tExtends From Data:").append(extendsFromClass);
        // Arrays.toString prints the elements in brackets, or "null" when no array was set.
        // className is not part of this summary.
        sb.append("\tMethod Match Data:").append(Arrays.toString(methodMatchData));
        return sb.toString();
    }
}
