/*
 * Sends top summary statistics to the controller as a binary request built on
 * ABinaryControllerRequest. The host-and-port constructor, which takes the logger first, adds
 * topsummarystats to the URL; the servlet, response and logger-only constructors leave the URL to
 * the parent. The statistics travel as one collection in the inherited payload under the key
 * top-summary-stats-data, written by the setter and read back by the getter.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TopSummaryStatsItem;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.controller.ITopSummaryStatsControllerRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class TopSummaryStatsBinaryRequest extends ABinaryControllerRequest
        implements ITopSummaryStatsControllerRequest
{


    public TopSummaryStatsBinaryRequest(ILogger logger, String controllerHost, int port, String machineID)
    {
        super(controllerHost, port, machineID, logger);
        url += "/" + "topsummarystats";
    }

    public TopSummaryStatsBinaryRequest(HttpServletRequest servletRequest,
                                        ILogger logger) throws RequestReadException
    {
        super(servletRequest, logger);
    }

    public TopSummaryStatsBinaryRequest(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException
    {
        super(response, logger);
    }

    public TopSummaryStatsBinaryRequest(ILogger logger)
    {
        super(logger);
    }

    public void setTopSummaryStatsItems(Collection<TopSummaryStatsItem> topSummaryStatsItems)
    {
        this.payload.put("top-summary-stats-data", topSummaryStatsItems);
    }

    public Collection<TopSummaryStatsItem> getTopSummaryStatsItems()
    {
        // The cast is unchecked, and nothing is put in place of a missing entry, so the caller
        // gets whatever the payload holds under the key.
        return (Collection<TopSummaryStatsItem>)this.payload.get("top-summary-stats-data");
    }

    protected String getName()
    {
        return "Top Summary Stats";
    }
}
