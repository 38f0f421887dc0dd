/*
 * Declares an agent request whose payload is a collection of top summary statistics items, set in
 * one call, with sendRequest returning the HTTP execution response.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TopSummaryStatsItem;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Collection;

/**
 * Uploads top summary statistics.
 */
public interface ITopSummaryStatsRequest extends IAgentRequest
{
    void setTopSummaryStatsItems(Collection<TopSummaryStatsItem> topSummaryStatsItems);

    IHttpExecutionResponse sendRequest();
}
