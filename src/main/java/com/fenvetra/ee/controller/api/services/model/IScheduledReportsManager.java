/*
 * Local contract, marked excluded from AS3CodeGen, for scheduled reports: create, update, delete
 * and lookup, sending a report on schedule or once, and recording trigger and retry times. Sending
 * relies on an IScheduledReportsSender that is handed in through setReportSender.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.scheduledreports.ScheduledReport;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface IScheduledReportsManager
{
    /**
     * Has no abstract modifier and no throws clause; it gives the manager the
     * IScheduledReportsSender, whose sendScheduledReport needs an account GUID, an email address
     * and message content.
     */
    public void setReportSender(IScheduledReportsSender sender);
    public abstract ScheduledReport createScheduleReport(ScheduledReport report) 
        throws ObjectAlreadyExistsException, ServerException;
    public abstract void deleteScheduledReport(long reportId) 
        throws ObjectNotFoundException, ServerException;
    public abstract ScheduledReport updateScheduledReport(ScheduledReport report) 
        throws ObjectNotFoundException, ServerException;
    public abstract ScheduledReport[] getAllScheduledReports() throws ServerException;
    public abstract ScheduledReport getScheduledReportById(long reportId) throws ServerException;

    public abstract void sendScheduledReport(ScheduledReport report) throws ServerException;
    public abstract void sendScheduledReportOnce(ScheduledReport report) throws ServerException;

    /**
     * Both bookkeeping updates take only a report id and declare no checked exception.
     */
    public abstract void updateLastTriggeredTime(long reportId);
    public abstract void updateLastRetryTime(long reportId);
}
