/*
 * Action subclass carrying a free-form tag and a custom type. deepCopy builds a new instance, lets
 * the base class copy its fields against the given application, then copies both strings.
 */
package com.fenvetra.ee.controller.api.dto;

import javax.xml.bind.annotation.XmlTransient;

public class CustomAction
extends Action {
    private static final long serialVersionUID = -2223248980137465188L;
    private String tag;
    private String customType;

    @Override
    public Action deepCopy(Application app) {
        CustomAction newItem = new CustomAction();
        super.deepCopy(newItem, app);
        newItem.setTag(this.getTag());
        newItem.setCustomType(this.getCustomType());
        return newItem;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCustomType() {
        return this.customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    @Override
    @XmlTransient
    public String getActionTag() {
        return this.tag;
    }
}
