/*
 * Declares the contract for async transaction configurations, each linked to business transactions
 * by long ids. Configs are looked up per application or by their own id, and created, updated or
 * deleted one at a time.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

/**
 * Support for async transaction configuration.
 *
 */
@AS3CodeGen(exclude=true)
public interface IAsyncTransactionConfigManager {
    /**
     * Create a new async transaction configurations.
     * @param config
     * @return
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    AsyncTransactionConfig createAsyncTransactionConfig(AsyncTransactionConfig config, long... businessTransactionIds)
        throws ServerException;

    /**
     * For an existing config id, sets the business transactions that use it, as the same kind of
     * id list createAsyncTransactionConfig accepts. The getter below reads that list back.
     */
    void setBusinessTransactionsUsingAsyncTransactionConfig(long configId, long... businessTransactionIds) throws ServerException;

    /**
     * Returns the linked business transactions as bare long ids rather than objects.
     */
    long[] getBusinessTransactionsUsingAsyncTransactionConfig(long configId) throws ServerException;

    /**
     * Single lookup by config id; updateConfig takes the whole object instead.
     */
    AsyncTransactionConfig getConfigById(long asyncTxConfigId) throws ServerException;
    
    /**
     * Update an existing async tx configuration.
     * @param config
     * @return
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    AsyncTransactionConfig updateConfig(AsyncTransactionConfig config) throws ServerException;

    /**
     * Return all async tx configurations within a given application.
     * @param applicationId
     * @return
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    AsyncTransactionConfig[] getConfigsForApplication(long applicationId) throws ServerException;

    /**
     * Mark deletion of the async tx configuration.
     * @param asyncTxConfigId
     * @throws ServerException
     */
    void deleteAsyncTransactionConfig(long asyncTxConfigId) throws ServerException;
}
