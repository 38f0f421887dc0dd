/*
 * Value holder pairing an application id with two independent flags, one for EUM and one for
 * mobile. There is no no-arg constructor, so every instance starts with all three values supplied,
 * and the setters allow each to change later.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude=true)
public class EUMEnabledInfo {
    private long applicationId;
    private boolean eumEnabled;
    private boolean mobileEnabled;

    public EUMEnabledInfo(long applicationId, boolean eumEnabled, boolean mobileEnabled) {
        this.applicationId = applicationId;
        this.eumEnabled = eumEnabled;
        this.mobileEnabled = mobileEnabled;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public boolean isEumEnabled() {
        return eumEnabled;
    }

    public void setEumEnabled(boolean eumEnabled) {
        this.eumEnabled = eumEnabled;
    }

    public boolean isMobileEnabled() {
        return mobileEnabled;
    }

    public void setMobileEnabled(boolean mobileEnabled) {
        this.mobileEnabled = mobileEnabled;
    }

    /**
     * Produces text such as {app :42 mobile:true eum:false}, printing mobile before eum, which is
     * the reverse of the field order.
     */
    @Override
    public String toString() {
        return "{app :" + applicationId + " mobile:" + mobileEnabled + " eum:" + eumEnabled + "}";
    }
}
