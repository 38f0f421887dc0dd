/*
 * Local contract for mobile applications and their info points. Applications are found by id, by
 * account id and name, or by account id with mobileSDKKey and appKey, and all applications are
 * listed per account id. Update and delete declare ObjectNotFoundException and
 * IllegalOperationException, and update also declares ObjectAlreadyExistsException, so callers can
 * tell those outcomes apart from a general ServerException. Info points are addressed by
 * application id plus a String info point id, and a per-application boolean switch governs them.
 * The two methods using the EUMMobileAppInfoPoints and EUMMobileInfoPoint types are marked
 * excluded from AS3CodeGen.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.appdynamics.eumcloud.configuration.dto.EUMMobileAppInfoPoints;
import com.appdynamics.eumcloud.configuration.dto.EUMMobileInfoPoint;
import com.fenvetra.ee.controller.api.dto.MobileApplication;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Info point ids are Strings while application ids are longs, so deleteMobileInfoPoint takes both.
 * Only getMobileInfoPointsNoAuth and createOrUpdateMobileAppInfoPoint are excluded from
 * AS3CodeGen; deleteMobileInfoPoint, setInfoPointsEnabled and isInfoPointsEnabled are not.
 * isInfoPointsEnabled returns a primitive boolean, so it has no null state. The lookups by name
 * and by keys return a single MobileApplication rather than an array.
 */
@Local
public interface IMobileApplicationManager
{
    /**
     * Update an existing Mobile Application
     * @param mobileApplication Mobile Application
     * @return Mobile Application
     * @throws ObjectNotFoundException
     * @throws ObjectAlreadyExistsException
     * @throws IllegalOperationException
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.MobileApplication
     */
    public abstract MobileApplication updateMobileApplication(MobileApplication mobileApplication)
            throws ObjectNotFoundException, ObjectAlreadyExistsException, IllegalOperationException, ServerException;

    /**
     * Delete a Mobile Application
     * @param id Application ID.
     * @throws ObjectNotFoundException
     * @throws IllegalOperationException
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.MobileApplication
     */
    public abstract void deleteMobileApplication(long id) throws ObjectNotFoundException, IllegalOperationException,
            ServerException;

    /**
     * Get all Mobile Applications by an Account ID.
     * @param accountId Account ID.
     * @return Mobile Appllication List
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.MobileApplication
     */
    public abstract MobileApplication[] getAllMobileApplications(long accountId) throws ServerException;

    /**
     * Get Mobile Application by ID.
     * @param id Application ID
     * @return Mobile Application
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.MobileApplication
     */
    public abstract MobileApplication getMobileApplicationById(long id) throws ServerException;

    /**
     * get Mobile Application by Application name.
     * @param accountId
     * @param name
     * @return Mobile Application
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.MobileApplication
     */
    public abstract MobileApplication getMobileApplicationByName(long accountId, String name) throws ServerException;

    /**
     * Get Mobile Application by internal keys.
     * @param accountId Account ID
     * @param mobileSDKKey Mobile SDK key
     * @param appKey Application Key
     * @return Mobile Application
     * @throws ServerException
     */
    public abstract MobileApplication getMobileApplicationByInternals(long accountId, String mobileSDKKey,
            String appKey) throws ServerException;

    /**
     * Get the information points without authentication.
     * @param applicationId Application ID
     * @return EUMMobileAppInfoPoints
     * @throws ServerException
     * @see com.appdynamics.eumcloud.configuration.dto.EUMMobileAppInfoPoints
     */
    @AS3CodeGen(exclude = true)
    public abstract EUMMobileAppInfoPoints getMobileInfoPointsNoAuth(long applicationId) throws ServerException;

    /**
     * Update or Create Mobile Application info point.
     * @param appId Application ID
     * @param infoPoint EUMMobileInfoPoint
     * @throws ServerException
     * @see com.appdynamics.eumcloud.configuration.dto.EUMMobileInfoPoint
     */
    @AS3CodeGen(exclude = true)
    public abstract void createOrUpdateMobileAppInfoPoint(long appId, EUMMobileInfoPoint infoPoint)
            throws ServerException;

    /**
     * Delete a mobile application info point.
     * @param appId Application ID
     * @param infoPointId Info point ID
     * @throws ServerException
     */
    public abstract void deleteMobileInfoPoint(long appId, String infoPointId) throws ServerException;

    /**
     * Set info points enabled/disabled
     * @param appId Application ID
     * @param enabled Whether info points are enabled.
     * @throws ServerException
     */
    public abstract void setInfoPointsEnabled(long appId, boolean enabled) throws ServerException;

    /**
     * Is the info points enabled?
     * @param appId
     * @return
     * @throws ServerException
     */
    public abstract boolean isInfoPointsEnabled(long appId) throws ServerException;
}
