/*
 * Declares the local contract for registering a user-defined business transaction.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Registration hands back a BusinessTransaction, and ServerException is its only declared failure.
 */
@Local
public interface IAgentBusinessTransactionConfigurationManager 
{
	/**
	 * Register a new User Defined Business Transaction
	 * 
	 * @param transaction The {@link BusinessTransaction} to be registered
	 * 
	 * @return The registered {@link BusinessTransaction}
	 */
	public BusinessTransaction registerUserDefinedBusinessTransaction(BusinessTransaction transaction) throws ServerException;
}
