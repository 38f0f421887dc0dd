/*
 * Combines the top summary statistics upload with the controller request type and adds a getter
 * for the statistics items.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TopSummaryStatsItem;
import com.fenvetra.ee.rest.controller.request.spi.ITopSummaryStatsRequest;

import java.util.Collection;

public interface ITopSummaryStatsControllerRequest extends ITopSummaryStatsRequest, IAgentControllerRequest {

    Collection<TopSummaryStatsItem> getTopSummaryStatsItems();
}
