/*
 * Declares a contract with four operations: two return lists of node and tier DTOs, one returns a
 * single Application, and one answers a yes/no question for a numeric application id. Only the id
 * check leaves UnauthorizedAccessException out of its throws clause.
 */
package com.appdynamics.controller.api.sim.simapp;

import com.fenvetra.ee.controller.api.dto.Application;
import com.fenvetra.ee.controller.api.dto.ApplicationComponent;
import com.fenvetra.ee.controller.api.dto.ApplicationComponentNode;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.ServerException;
import com.fenvetra.ee.controller.api.exceptions.UnauthorizedAccessException;

import java.util.List;

@AS3CodeGen(exclude = true)
public interface ISimApplicationManager {

    List<ApplicationComponentNode> getSimNodes() throws UnauthorizedAccessException, ServerException;

    List<ApplicationComponent> getSimTiers() throws UnauthorizedAccessException, ServerException;

    Application getOrCreateSimApplication() throws UnauthorizedAccessException, ServerException;

    boolean isSimApplication(long applicationId) throws ServerException;
}
