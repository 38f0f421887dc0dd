/*
 * Builds a light summary of any ADashboard by copying its description, name, id and version, and
 * tags it TYPE_V2 when it is a CustomDashboardV2, otherwise TYPE_LEGACY.
 */
package com.fenvetra.ee.controller.api.dto.customdashboard;

import com.fenvetra.ee.controller.api.dto.customdashboard.v2.CustomDashboardV2;

public class CustomDashboardSummary extends ADashboard {

    public static String TYPE_LEGACY = "TYPE_LEGACY";
    public static String TYPE_V2 = "TYPE_V2";

    private String type;

    public CustomDashboardSummary(){

    }

    /**
     * The argument must be non-null: null fails the instanceof test, gets TYPE_LEGACY, and then
     * throws on getDescription.
     */
    public CustomDashboardSummary(ADashboard dashboard) {
        if(dashboard instanceof CustomDashboardV2){
            this.setType(TYPE_V2);
        }else{
            this.setType(TYPE_LEGACY);
        }
        this.setDescription(dashboard.getDescription());
        this.setName(dashboard.getName());
        this.setId(dashboard.getId());
        this.setVersion(dashboard.getVersion());
    }



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
