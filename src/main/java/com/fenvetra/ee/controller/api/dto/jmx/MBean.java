package com.fenvetra.ee.controller.api.dto.jmx;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;

/**
 * A transient object to transfer the metadata of the MBean
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class MBean implements ITransientOperationResult
{
    private static final long	serialVersionUID	= 1L;
    private String 				objectName;
    /**
     * Whether further information about this MBean still needs to be loaded.
     */
    private boolean				needsLazyLoading = false;
    /**
     * Whether the MBean has attributes.
     */
    private Boolean				attributesPresent = true;
    
    private MBeanAttribute[] attributes;
    private MBeanOperation[] operations;

    /**
     * @return the attributes
     */
    public MBeanAttribute[] getAttributes()
    {
        return attributes;
    }
    /**
     * @param attributes the attributes to set
     */
    public void setAttributes(MBeanAttribute[] attributes)
    {
        this.attributes = attributes;
    }
    /**
     * @return the operations
     */
    public MBeanOperation[] getOperations()
    {
        return operations;
    }
    /**
     * @param values the operations to set
     */
    public void setOperations(MBeanOperation[] values)
    {
        this.operations = values;
    }
    /**
     * @return the needsLazyLoading
     */
    public boolean isNeedsLazyLoading()
    {
    	return needsLazyLoading;
    }
    /**
     * @param needsLazyLoading the needsLazyLoading to set
     */
    public void setNeedsLazyLoading(boolean needsLazyLoading)
    {
    	this.needsLazyLoading = needsLazyLoading;
    }
    /**
     * @return the attributesPresent
     */
    public Boolean getAttributesPresent()
    {
    	return attributesPresent;
    }
    /**
     * @param attributesPresent the attributesPresent to set
     */
    public void setAttributesPresent(Boolean attributesPresent)
    {
    	this.attributesPresent = attributesPresent;
    }
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("MBean [");
        sb.append(objectName);
        sb.append("] ");
        return sb.toString();
    }
}
