/*
 * Holder pairing an OSType with an array of PropertyDefinition objects. The setters store
 * references without validation, and the getters return them as stored.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.collections.ArrayUtilsHelper;

@TSCodeGen(exclude=true)
public class OSTypedPropertyDefinitions {
    private OSType osType;
    private PropertyDefinition[] propertyDefinitions;

    /**
     * @return the osType
     */
    public OSType getOsType() {
        return osType;
    }

    /**
     * @param osType the osType to set
     */
    public void setOsType(OSType osType) {
        this.osType = osType;
    }

    /**
     * @return the propertyDefinitions
     */
    public PropertyDefinition[] getPropertyDefinitions() {
        return propertyDefinitions;
    }

    /**
     * @param propertyDefinitions the propertyDefinitions to set
     */
    public void setPropertyDefinitions(PropertyDefinition[] propertyDefinitions) {
        this.propertyDefinitions = propertyDefinitions;
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";
        // Produces "OSTypedPropertyDefinitions ( osType = ..." followed by the property
        // definitions, separated by four-space tabs; the array is rendered through
        // ArrayUtilsHelper so each element's own text appears.
        retValue = new StringBuilder().append("OSTypedPropertyDefinitions ( ").append(
            "osType = ").append(osType).append(TAB).append("propertyDefinitions = ").append(
                ArrayUtilsHelper.arrayOfCustomObjectsToString(propertyDefinitions)).append(
                    TAB).append(" )").toString();

        return retValue;
    }
}
