/*
 * Carries the criteria for selecting application diagnostic data: type and name strings, data
 * entry ids, one application id and component ids, plus a mode for handling excluded entries. The
 * exclude mode is read from two sources, the ExcludeMode field and a separate boolean, and when
 * the boolean is true it wins in both isOnlyReturnExcluded and getExcludeMode.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;

public class ApplicationDiagnosticDataFilter
{
	private String[] types;
	private String[] names;
	private long[] applicationDiagnosticDataIds;
	/**
	 * Primitive long, so it reads 0 until set.
	 */
	private long applicationId;

	private long[] applicationComponentIds;
	public enum ExcludeMode{
        RETURN_ALL, RETURN_ONLY_EXCLUDED, FILTER_EXCLUDED
    }
    private ExcludeMode excludeMode = ExcludeMode.RETURN_ALL;
    private boolean onlyReturnExcluded = false;
	
	public String[] getTypes()
	{
		return types;
	}
	public void setTypes(String[] types)
	{
		this.types = types;
	}
	public String[] getNames()
	{
		return names;
	}
	public void setNames(String[] names)
	{
		this.names = names;
	}
	public long[] getApplicationDiagnosticDataIds()
	{
		return applicationDiagnosticDataIds;
	}
	public void setApplicationDiagnosticDataIds(long... applicationDiagnosticDataIds)
	{
		this.applicationDiagnosticDataIds = applicationDiagnosticDataIds;
	}
	public void setApplicationId(long applicationId){
		this.applicationId = applicationId; 
	}
	public long getApplicationId(){
		return this.applicationId;
	}
	public void setType(ApplicationDiagnosticDataType type){
		// Replaces any earlier types with a one-element array holding type.toString(). A null type
		// resets the type filter to null.
		types = (type == null)?null:new String[]{type.toString()};
	}
	
	public long[] getApplicationComponentIds() {
		return applicationComponentIds;
	}
	public void setApplicationComponentIds(long[] applicationComponentIds) {
		this.applicationComponentIds = applicationComponentIds;
	}
	
    /**
     * Reads only the enum, so setting onlyReturnExcluded to true does not change this result.
     */
    public boolean isExcludeFiltered(){
        return ExcludeMode.FILTER_EXCLUDED.equals(this.excludeMode);
    }
    public boolean isOnlyReturnExcluded(){
        // The boolean takes precedence: when it is true this returns true whatever excludeMode
        // holds.
        if(onlyReturnExcluded)
            return true;
        return ExcludeMode.RETURN_ONLY_EXCLUDED.equals(this.excludeMode);
    }
    public void setOnlyReturnExcluded(boolean onlyReturnExcluded){
        this.onlyReturnExcluded = onlyReturnExcluded;
    }
    public void setExcludeMode(ExcludeMode excludeMode){
        // A null argument is turned into RETURN_ALL, so excludeMode never holds null after this
        // setter runs.
        if(excludeMode == null)
            this.excludeMode = ExcludeMode.RETURN_ALL;
        else
            this.excludeMode = excludeMode;
    }
    public ExcludeMode getExcludeMode(){
        // Gives the same precedence as isOnlyReturnExcluded. For example, FILTER_EXCLUDED with
        // onlyReturnExcluded true returns RETURN_ONLY_EXCLUDED here, while isExcludeFiltered still
        // returns true.
        if(onlyReturnExcluded)
            return ExcludeMode.RETURN_ONLY_EXCLUDED;
        if(excludeMode == null)
            return ExcludeMode.RETURN_ALL;
        return excludeMode;
    }
}
