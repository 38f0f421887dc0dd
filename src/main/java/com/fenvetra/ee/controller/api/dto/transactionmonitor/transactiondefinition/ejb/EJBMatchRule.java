/*
 * Describes which EJB entry points to pick out: an EJB kind plus string matches on bean name,
 * business interface, superclass, class name and methods, any of which may be null. The state is
 * plain bean properties filled by setters after the no-argument constructor. equals compares the
 * same six fields that hashCode mixes, so equal rules hash alike. toString prints only four of
 * them.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.Arrays;

@UiCodeGen
@TSCodeGen(exclude = true)
public class EJBMatchRule extends IMatchPointRule {

    private static final long serialVersionUID = -2388251506383202957L;

    /**
     * Compared with == in equals, which is sound because enum constants are single instances.
     */
    private EJBType ejbType;


    private StringMatch ejbName;

    private StringMatch businessIntf;

    private StringMatch extendsFromClass;

    private StringMatch className;

    /**
     * The setter stores the caller's array and the getter hands back that same array, so a change
     * through any reference alters this rule and its hash code.
     */
    private StringMatch[] methodMatchData;


    public EJBMatchRule() {
      }


    public EJBType getEjbType() {
        return ejbType;
    }

    public void setEjbType(EJBType ejbType) {
        this.ejbType = ejbType;
    }

    public StringMatch getEjbName() {
        return ejbName;
    }

    public void setEjbName(StringMatch ejbNameData) {
        this.ejbName = ejbNameData;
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

    public StringMatch[] getMethodMatchData() {
        return methodMatchData;
    }

    public void setMethodMatchData(StringMatch[] methodMatchData) {
        this.methodMatchData = methodMatchData;
    }

    /**
     * instanceof rejects null and other types; there is no getClass check, and no IMatchPointRule
     * state is compared, only the six fields below.
     */
    @Override
    public boolean equals(Object o) {

        if (!(o instanceof EJBMatchRule)) {
            return false;
        }
        EJBMatchRule other = (EJBMatchRule) o;

        return StringMatch.safeEquals(other.ejbName, ejbName) &&
                other.ejbType == ejbType &&
                StringMatch.safeEquals(other.businessIntf, businessIntf) &&
                StringMatch.safeEquals(other.extendsFromClass, extendsFromClass) &&
                StringMatch.safeEquals(other.className, className) &&
                StringMatch.safeEquals(other.methodMatchData, methodMatchData);
    }

    /**
     * Classic 31-multiplier mix over the six fields equals uses, with 0 for each null field; with
     * only ejbType set and its hash h, the result is h * 31^5 with int wrap-around.
     */
    @Override
    public int hashCode() {

        int result;
        result = (ejbType != null ? ejbType.hashCode() : 0);
        result = 31 * result + (ejbName != null ? ejbName.hashCode() : 0);
        result = 31 * result + (businessIntf != null ? businessIntf.hashCode() : 0);
        result = 31 * result + (extendsFromClass != null ? extendsFromClass.hashCode() : 0);
        result = 31 * result + (className != null ? className.hashCode() : 0);
        // Arrays.hashCode combines the element hashes, so two distinct arrays whose elements hash
        // alike give the same value.
        result = 31 * result + (methodMatchData != null ? Arrays.hashCode(methodMatchData) : 0);
        return result;
    }

    /**
     * ejbType and methodMatchData are left out; each part is tab-prefixed and a null field prints
     * as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EJB Match Rule :");
        sb.append("\tEJB Name Data :").append(ejbName);
        sb.append("\tClass Name Data:").append(className);
        sb.append("\tBusiness Intf Data:").append(businessIntf);
        sb.append("\tExtends From Data:").append(extendsFromClass);
        return sb.toString();
    }

}
