/*
 * Holds one transient operation result made of a profile data type label and an array of servlet
 * payload profile data items. Plain getters and setters store and return the array reference as
 * given.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TransientOperationServletPayLoadProfileData implements ITransientOperationResult {
    private static final long serialVersionUID = 1L;

    private String profileDataType;

    private TransientOperationServletPayLoadProfileDataItem[] servletPayLoadProfileDataItems;

    public String getProfileDataType() {
        return profileDataType;
    }

    public void setProfileDataType(String profileDataType) {
        this.profileDataType = profileDataType;
    }

    public TransientOperationServletPayLoadProfileDataItem[] getServletPayLoadProfileDataItems() {
        return servletPayLoadProfileDataItems;
    }

    public void setServletPayLoadProfileDataItems(TransientOperationServletPayLoadProfileDataItem[] servletPayLoadProfileDataItems) {
        this.servletPayLoadProfileDataItems = servletPayLoadProfileDataItems;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TransientOperationServletPayLoadProfileData {");
        sb.append(", profileDataType=").append(profileDataType);
        // A null array prints as "null". Otherwise Arrays.asList wraps it, so each item's own
        // toString appears instead of the array's type-and-hash text.
        sb.append(", servletPayLoadProfileDataItems=").append(servletPayLoadProfileDataItems == null ? null : Arrays.asList(servletPayLoadProfileDataItems));
        sb.append('}');
        return sb.toString();
    }
}
