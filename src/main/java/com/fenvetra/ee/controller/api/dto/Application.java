/*
 * Holds an application's settings and run state on top of AScopedConfigObject: description,
 * template, active and running flags, the time it started running, visualization, environment
 * properties, an EUM app name, account GUID and type info. Methods marked @Override come from
 * BaseApplication or the parent class. constructTransactionFlowItemIdentifier turns the object's
 * id into a flow item identifier of type APPLICATION, and toString builds a summary on the
 * parent's string.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;

import java.util.Date;

@UiCodeGen
@TSCodeGen(exclude = true)
public class Application extends AScopedConfigObject implements BaseApplication {
	private static final long serialVersionUID = 1L;
	private String description;
	private boolean template;
	private boolean active;
	private boolean running;
	/**
	 * java.util.Date is mutable and the accessors share the reference, so changing a returned Date
	 * changes the value held here.
	 */
	private Date runningSince;
	/**
	 * The deprecated workflow ids are primitive longs, so they read 0 unless set.
	 */
	@Deprecated
	private long deployWorkflowId;
	@Deprecated
	private long undeployWorkflowId;
	private ApplicationVisualization visualization;
	private NameValuePair[] environmentProperties;
	private String eumAppName;
	private String accountGuid;
	private ApplicationTypeInfo applicationTypeInfo;

	@Deprecated
	public long getDeployWorkflowId() {
		return deployWorkflowId;
	}
	@Deprecated
	public void setDeployWorkflowId(long deployWorkflowId) {
		this.deployWorkflowId = deployWorkflowId;
	}
	@Deprecated
	public long getUndeployWorkflowId() {
		return undeployWorkflowId;
	}
	@Deprecated
	public void setUndeployWorkflowId(long undeployWorkflowId) {
		this.undeployWorkflowId = undeployWorkflowId;
	}
	@Override
	public String getDescription() 
	{
		return description;
	}
	@Override
	public void setDescription(String description) 
	{
		this.description = description;
	}
	@Override
	public boolean isTemplate() 
	{
		return template;
	}
	@Override
	public void setTemplate(boolean template) 
	{
		this.template = template;
	}
	@Override
	public boolean isActive() 
	{
		return active;
	}
	@Override
	public void setActive(boolean active) 
	{
		this.active = active;
	}
	@Override
	public boolean isRunning() 
	{
		return running;
	}
	@Override
	public void setRunning(boolean running) 
	{
		this.running = running;
	}
	public Date getRunningSince() 
	{
		return runningSince;
	}
	@Override
	public void setRunningSince(Date runningSince) 
	{
		this.runningSince = runningSince;
	}
	public void setVisualization(ApplicationVisualization visualization) {
	  this.visualization = visualization;
	}
	
	public ApplicationVisualization getVisualization() {
	  return visualization;
	}
	
	public NameValuePair[] getEnvironmentProperties() {
		return environmentProperties;
	}
	
	public void setEnvironmentProperties(NameValuePair[] environmentProperties) {
		this.environmentProperties = environmentProperties;
	}


    public String getEumAppName() {
        return eumAppName;
    }

    public void setEumAppName(String eumAppName) {
        this.eumAppName = eumAppName;
    }

    public String getAccountGuid() {
        return accountGuid;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }
	
	public ApplicationTypeInfo getApplicationTypeInfo() {
	    return applicationTypeInfo;
	}
	
	public void setApplicationTypeInfo(ApplicationTypeInfo applicationTypeInfo) {
        this.applicationTypeInfo = applicationTypeInfo;
    }

	/* (non-Javadoc)
	 * @see com.fenvetra.ee.controller.api.dto.BaseApplication#constructTransactionFlowItemIdentifier()
	 */
	@Override
	public TransactionFlowItemIdentifier constructTransactionFlowItemIdentifier() {
		// getId comes from the parent class; the identifier wraps an EntityDefinition of type
		// APPLICATION with that id, so the result depends only on the id and not on any field
		// declared in this class.
		return new TransactionFlowItemIdentifier(new EntityDefinition(EntityType.APPLICATION, getId()));
	}

	
	/*
	 * toString
	 */
	@Override
	public String toString()
	{
        String TAB = "    ";      
        String retValue = "";       
        // Only description, template, running and runningSince are listed after the parent's
        // string; active, visualization, environment properties and the other fields are left out.
        // Each value is followed by four spaces, so a description of Shop prints as "description =
        // Shop" followed by four spaces.
        retValue = 
		"Application ( " +
            super.toString() + TAB +
            "description = " + this.description + TAB +
            "template = " + this.template + TAB +
            "running = " + this.running + TAB + 
            "runningSince = " + this.runningSince + TAB +
             " )";      
        return retValue;
        }

	
}
