package com.fenvetra.ee.controller.api.services.ui;

import com.appdynamics.eum.dto.EUMLicense;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * APIs for managing EUM from controller.
 */
@AS3CodeGen(exclude = true)
@Local
public interface IEUMManagerInternal {
    /**
     * Fetch EUM License Usage and Terms
     *
     * @return EUMLicense DTO
     * @throws ServerException in case of any error
     */
    EUMLicense fetchEUMLicenseUsageAndTermsForCurrentAccount() throws ServerException;
}
