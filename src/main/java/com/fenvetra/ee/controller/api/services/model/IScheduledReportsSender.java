/*
 * Local contract, marked excluded from AS3CodeGen, for delivering one ScheduledReport to an email
 * address with the given message content under an account identified by a UUID.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.scheduledreports.ScheduledReport;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import java.util.UUID;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface IScheduledReportsSender
{
    public abstract void sendScheduledReport(ScheduledReport report, UUID accountGuid, String emailAddress, String messageContent) 
        throws ServerException;
}
