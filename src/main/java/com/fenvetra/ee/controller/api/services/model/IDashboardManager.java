/*
 * Local contract for dashboards: create, update, delete, listing, and lookups by id or by name. It
 * also renders per-dashboard HTML, CSS, widget data and gauge values as strings. Create declares
 * ObjectAlreadyExistsException, and update and delete declare ObjectNotFoundException, so those
 * outcomes can be told apart from a general ServerException.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.customdashboard.CustomDashboardSummary;
import com.fenvetra.ee.controller.api.dto.dashboard.Dashboard;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import java.io.IOException;

import javax.ejb.Local;
import javax.servlet.ServletException;

@Local
public interface IDashboardManager
{
    public abstract Dashboard createDashboard(Dashboard dashboard) throws ObjectAlreadyExistsException, ServerException;

    public abstract void deleteDashboard(long dashboardId) throws ObjectNotFoundException, ServerException;

    public abstract Dashboard updateDashboard(Dashboard dashboard) throws ObjectNotFoundException, ServerException;

    public abstract Dashboard[] getAllDashboards() throws ServerException;

    public abstract String[] getAllDashboardNames() throws ServerException;

    public abstract Dashboard getDashboardById(long id) throws ServerException;

    public abstract Dashboard getDashboardByName(String name) throws ServerException;

    /**
     * The rendering methods declare javax.servlet ServletException and IOException alongside
     * ServerException; getGaugeValue below declares ServletException but not IOException.
     */
    public abstract String getWidgetData(String widgetId, long dashboardId, String timeRangeSpecifier) throws ServletException, IOException, ServerException;

    public abstract String getDashboardHTML(long id) throws ServletException, IOException, ServerException;

    public abstract String getDashboardCSS(long id) throws ServletException, IOException, ServerException;

    public abstract String getGaugeValue(long dashboardId, String gaugeId) throws ServletException, ServerException;

    /**
     * The boolean decides whether summaries hidden for an account admin are included in the
     * returned array.
     */
    public abstract CustomDashboardSummary[] getAllDashboardSummaries(boolean includeHiddenForAccAdmin) throws ServerException;
}
