/*
 * Local contract, marked excluded from AS3CodeGen, for reading license usage of one account and
 * usage type over a start and end time, at five-minute or hourly resolution, or the latest data
 * available.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.AggregatedLicenseUsage;
import com.fenvetra.ee.controller.api.dto.LicenseUsage;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@AS3CodeGen(exclude=true)
@Local
public interface ILicenseUsageManager
{
    /**
     * Neither range query declares ServerException, while getLastAvailableUsageData does; failures
     * in these two can surface only as unchecked exceptions.
     */
    public LicenseUsage[] getUsageForFiveMinuteResolution(long accountId, long startTime, long endTime, String usageType);

    public AggregatedLicenseUsage[] getUsageForHourlyResolution(long accountId, long startTime, long endTime, String usageType);
    
    public AggregatedLicenseUsage getLastAvailableUsageData(long accountId, String usageType) throws ServerException;
}
