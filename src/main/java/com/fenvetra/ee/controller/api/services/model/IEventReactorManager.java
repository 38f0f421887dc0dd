/*
 * Local contract for an application's event reactors, actions and snooze windows, which are
 * ActionSuppressionWindow objects, plus calls to cancel or approve a runbook action. Scoped
 * queries take an application id, while deletes and fetches by id accept long varargs, so one or
 * many ids can be passed. Every method declares ServerException. The four export and import
 * methods are marked excluded from AS3CodeGen; exports write to a caller-supplied Writer and
 * imports read from a caller-supplied InputStream, each also taking a java.util.logging Logger.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.Action;
import com.fenvetra.ee.controller.api.dto.ActionSuppressionWindow;
import com.fenvetra.ee.controller.api.dto.Application;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.EventReactor;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import java.io.InputStream;
import java.io.Writer;
import java.util.logging.Logger;

import javax.ejb.Local;

/**
 * Methods declared with long varargs can also be called with no ids at all, since the signature
 * does not forbid an empty call.
 */
@Local
public interface IEventReactorManager
{
    /**
     * Creates an event reactor.
     *
     * @param eventReactor
     * @return
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.EventReactor
     */
    public abstract EventReactor createEventReactor(EventReactor eventReactor) throws ServerException;

    /**
     * Update an event reactor.
     *
     * @param eventReactor
     * @return
     * @throws ServerException
     */
    public abstract EventReactor updateEventReactor(EventReactor eventReactor) throws ServerException;

    /**
     * Delete event reactors.
     *
     * @param eventReactorIds
     * @throws ServerException
     */
    public abstract void deleteEventReactors(long... eventReactorIds) throws ServerException;

    /**
     * Get all event reactors for a given appication.
     * @param applicationId Application's id in which the Event Reactor is configured
     * @return
     * @throws ServerException
     */
    public abstract EventReactor[] getAllEventReactorsForApp(long applicationId) throws ServerException;

    /**
     * Get event reactors by ids.
     * @param eventReactorIds Ids of Event Reactors
     * @return
     * @throws ServerException
     */
    public abstract EventReactor[] getEventReactorById(long... eventReactorIds) throws ServerException;

    /**
     * Enable/disable the event reactors of an application.
     * @param applicationId
     * @param enable
     * @throws ServerException
     */
    public abstract void setEventReactorsEnabledForApplication(long applicationId, boolean enable)
            throws ServerException;

    /**
     * Create policy actions.
     * @param eventReaction
     * @return
     * @throws ServerException
     */
    public abstract Action createAction(Action eventReaction) throws ServerException;

    /**
     * Update an policy action.
     * @param eventReaction
     * @return Action
     * @throws ServerException
     */
    public abstract Action updateAction(Action eventReaction) throws ServerException;

    /**
     * Delete policy actions.
     * @param eventReactionIds
     * @throws ServerException
     */
    public abstract void deleteActions(long... eventReactionIds) throws ServerException;

    /**
     * Get all actions for a given application.
     * @param applicationId
     * @return
     * @throws ServerException
     */
    public abstract Action[] getActionsForApplication(long applicationId) throws ServerException;

    /**
     * Varargs fetch of actions returning an array, the action counterpart of getEventReactorById;
     * the parameter keeps the eventReactionIds name used by deleteActions.
     */
    public abstract Action[] getActionByIds(long... eventReactionIds) throws ServerException;

    /**
     * If Action is of RunBook type, then cancel a given RunBook Action.
     *
     * @param incidentId
     * @param tenantName
     * @param actionExecutionRecordId
     * @param actionRunId
     * @throws ServerException
     */
    public abstract void cancelRunbookAction(long incidentId, String tenantName, long actionExecutionRecordId, long actionRunId)
            throws ServerException;

    /**
     * If Action is of RunBook type, then approve a given RunBook Action
     * @param incidentId
     * @param tenantName
     * @param actionExecutionRecordId
     * @param actionRunId
     * @param userId
     * @throws ServerException
     */
    public abstract void approveRunbookAction(long incidentId, String tenantName, long actionExecutionRecordId, long actionRunId, long userId)
            throws ServerException;

    /**
     * Enable/disable a list of actions.
     * @param enableAction
     * @param actionIds
     * @throws ServerException
     */
    public abstract void setEnabled(boolean enableAction, long[] actionIds) throws ServerException;

    /**
     * Create a snooze window.
     * @param pushNotificationRequest
     * @return
     * @throws ServerException
     */
    public abstract ActionSuppressionWindow createSnooze(ActionSuppressionWindow pushNotificationRequest)
            throws ServerException;

    /**
     * Update a snooze window.
     * @param input
     * @throws ServerException
     */
    public abstract void updateActionSuppressionWindow(ActionSuppressionWindow input) throws ServerException;

    /**
     * Determines where a snooze is applied.
     * @param snooze
     * @return
     * @throws ServerException
     */
    public abstract EntityDefinition[] getRuntimeStateForSnooze(ActionSuppressionWindow snooze) throws ServerException;

    /**
     * Cancels a snooze window.
     * @param input Actually a snooze instance
     * @throws ServerException
     */
    public abstract void cancelSnooze(ActionSuppressionWindow input) throws ServerException;

    /**
     * Cancels a snooze window by id.
     * @param applicationId Application's id
     * @param snoozeId Actually a snooze id
     * @throws ServerException
     */
    public abstract void cancelSnoozeById(long applicationId, long snoozeId) throws ServerException;

    /**
     * Gets all snooze windows for an application.
     * @param applicationId
     * @return
     * @throws ServerException
     */
    public abstract ActionSuppressionWindow[] getWindowsOfApplication(long applicationId) throws ServerException;

    /**
     * Fetches a single snooze window by its id alone, with no application id, unlike
     * getWindowsOfApplication, which returns every window of one application.
     */
    public abstract ActionSuppressionWindow getWindowById(long snoozeId) throws ServerException;

    /**
     * Remove stale snoozes.
     * @throws ServerException
     */
    public abstract void removeStaleSnoozes() throws ServerException;

    /**
     * Writes an application's selected actions to the given Writer; actionIds is a trailing
     * varargs list and may be empty. The caller supplies and owns the Writer, and the Logger is a
     * parameter of the call.
     */
    @AS3CodeGen(exclude = true)
    public abstract void exportActions(long applicationId, Writer output, Logger logger, long... actionIds)
            throws ServerException;

    /**
     * Takes a whole Application object rather than an id, reads actions from the caller's
     * InputStream, and returns a String.
     */
    @AS3CodeGen(exclude = true)
    public abstract String importActions(Application application, InputStream input, Logger logger)
            throws ServerException;

    /**
     * Unlike exportActions, the policy selector is a single boxed Long, so null is a legal
     * argument at the type level.
     */
    @AS3CodeGen(exclude = true)
    public abstract void exportPolicies(long applicationId, Writer output, Logger logger, Long policyId)
            throws ServerException;

    /**
     * Mirrors importActions for policies, with the same Application, InputStream and Logger
     * parameters and the same String result.
     */
    @AS3CodeGen(exclude = true)
    public abstract String importPolicies(Application application, InputStream input, Logger logger)
            throws ServerException;
}
