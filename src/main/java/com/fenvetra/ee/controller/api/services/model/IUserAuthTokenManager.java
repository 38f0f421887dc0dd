/*
 * Local contract, marked excluded from AS3CodeGen, that issues a UserAuthToken for a controller id
 * and fetches a token by its String id.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.UserAuthToken;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@AS3CodeGen(exclude = true)
@Local
public interface IUserAuthTokenManager
{
    public abstract UserAuthToken generateTokenForSingularityAgent(long controllerId) throws ServerException;
    public abstract UserAuthToken getUserAuthToken(String userAuthTokenId) throws ServerException;
}
