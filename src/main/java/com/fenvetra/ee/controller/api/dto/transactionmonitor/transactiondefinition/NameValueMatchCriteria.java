/*
 * Pairs a property name with a StringMatch for its value; both fields are plain references that
 * are set and read directly, with no defaults, validation or copy logic.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * A property name and the match its value must satisfy (e.g. an identifying property of a backend).
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class NameValueMatchCriteria implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * The setter stores the caller's instance, so later changes made to that StringMatch show up
     * here.
     */
    private StringMatch valueMatchCriteria;

    public NameValueMatchCriteria() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StringMatch getValueMatchCriteria() {
        return valueMatchCriteria;
    }

    public void setValueMatchCriteria(StringMatch valueMatchCriteria) {
        this.valueMatchCriteria = valueMatchCriteria;
    }
}
