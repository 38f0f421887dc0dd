package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EncodingType;
import com.fenvetra.ee.controller.api.constants.RuntimeEnvironmentPropertyType;

import java.util.Date;

/**
 * This object is used to represent a runtime environment property. The encoding type of the property indicates
 * whether the values are held in propertyValues as strings or in nameValuePairPropertyValues as NameValuePairs.
 */
@UiCodeGen
@TSCodeGen(exclude=true)
public class RuntimeEnvironmentProperty extends APersistentObject{

    /** Version */
    private static final long serialVersionUID = 1L;
    
    /** runtime environment property type */
    private RuntimeEnvironmentPropertyType propertyType;
    
    /** encoding type for the value */
    private EncodingType encodingType;
    
    /** Name value pairs form of this property */
    private NameValuePair[] nameValuePairPropertyValues;
    
    /** values of this property */
    private String[] propertyValues;
    
    /** Change detection time */
    private Date changeDetectionTime;

    /**
     * @return the propertyType
     */
    public RuntimeEnvironmentPropertyType getPropertyType()
    {
        return propertyType;
    }

    /**
     * @param propertyType the propertyType to set
     */
    public void setPropertyType(RuntimeEnvironmentPropertyType propertyType)
    {
        this.propertyType = propertyType;
    }

    /**
     * @return the encodingType
     */
    public EncodingType getEncodingType()
    {
        return encodingType;
    }

    /**
     * @param encodingType the encodingType to set
     */
    public void setEncodingType(EncodingType encodingType)
    {
        this.encodingType = encodingType;
    }

    /**
     * @return the nameValuePairPropertyValues
     */
    public NameValuePair[] getNameValuePairPropertyValues()
    {
        return nameValuePairPropertyValues;
    }

    /**
     * @param nameValuePairPropertyValues the nameValuePairPropertyValues to set
     */
    public void setNameValuePairPropertyValues(NameValuePair[] nameValuePairPropertyValues)
    {
        this.nameValuePairPropertyValues = nameValuePairPropertyValues;
    }

    /**
     * @return the propertyValues
     */
    public String[] getPropertyValues()
    {
        return propertyValues;
    }

    /**
     * @param propertyValues the propertyValues to set
     */
    public void setPropertyValues(String[] propertyValues)
    {
        this.propertyValues = propertyValues;
    }

    /**
     * @return the changeDetectionTime
     */
    public Date getChangeDetectionTime()
    {
        return changeDetectionTime;
    }

    /**
     * @param changeDetectionTime the changeDetectionTime to set
     */
    public void setChangeDetectionTime(Date changeDetectionTime)
    {
        this.changeDetectionTime = changeDetectionTime;
    }
    
    
}
