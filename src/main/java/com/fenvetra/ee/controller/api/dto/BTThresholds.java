/*
 * Pairs a business transaction's id and name with its request thresholds in a serializable bean.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;

import java.io.Serializable;

public class BTThresholds implements Serializable{

	/**
	 * A fixed serial version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 3252860610742720087L;

	/**
	 * Boxed, so it stays null until set by the constructor or the setter.
	 */
	private Long businessTransactionId;
	private String businessTransactionName;
	private BTRequestThresholds btRequestThresholds;
	
	public BTThresholds() {}
	
	/**
	 * Leaves businessTransactionName null, so it has to be set separately through its setter when
	 * needed.
	 */
	public BTThresholds(Long btId, BTRequestThresholds btThresholds) {
		businessTransactionId = btId;
		btRequestThresholds = btThresholds;
	}
	
	public Long getBusinessTransactionId()
	{
		return businessTransactionId;
	}
	public void setBusinessTransactionId(Long businessTransactionId)
	{
		this.businessTransactionId = businessTransactionId;
	}
	public BTRequestThresholds getBtRequestThresholds()
	{
		return btRequestThresholds;
	}
	public void setBtRequestThresholds(BTRequestThresholds btRequestThresholds)
	{
		this.btRequestThresholds = btRequestThresholds;	
	}

	public String getBusinessTransactionName() {
		return businessTransactionName;
	}

	public void setBusinessTransactionName(String businessTransactionName) {
		this.businessTransactionName = businessTransactionName;
	}
	
}
