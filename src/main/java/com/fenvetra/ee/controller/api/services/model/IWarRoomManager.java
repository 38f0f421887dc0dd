/*
 * Local contract, marked excluded from AS3CodeGen, for war rooms, which are addressed almost
 * entirely by a String security token rather than a numeric id. Around a war room it offers
 * joining and presenting, dashboard updates in two dashboard formats, log tailing and metric
 * streaming on a node, notes with a severity, shared state, and templates. Read methods come in
 * pairs: one taking only the war room token and one that also takes a user or anonymous user
 * token. Numeric ids appear only for accounts, nodes, metrics and templates.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.SequencedLogDataForNode;
import com.fenvetra.ee.controller.api.dto.SequencedMetricDataForNode;
import com.fenvetra.ee.controller.api.dto.SharedEntityState;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.customdashboard.CustomDashboard;
import com.fenvetra.ee.controller.api.dto.customdashboard.v2.CustomDashboardV2;
import com.fenvetra.ee.controller.api.dto.transientoperations.TailLogsOnNodeParametersFileNameAndRegex;
import com.fenvetra.ee.controller.api.dto.warroom.WarRoom;
import com.fenvetra.ee.controller.api.dto.warroom.WarRoomNote;
import com.fenvetra.ee.controller.api.dto.warroom.WarRoomTemplate;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface IWarRoomManager
{
    public abstract WarRoom createWarRoom(WarRoom warRoom) throws ServerException;

    /**
     * This method and joinWarRoom take only the war room token, so the acting user is not a
     * parameter.
     */
    public abstract void endWarRoom(String warRoomSecurityToken) throws ServerException;

    public abstract void joinWarRoom(String warRoomSecurityToken) throws ServerException;

    /**
     * Takes two tokens: the war room's and a user security token for the new presenter.
     */
    public abstract void makePresenter(String warRoomSecurityToken, String userSecurityToken) throws ServerException;

    public abstract WarRoom getWarRoom(String warRoomSecurityToken) throws ServerException;
    /**
     * Has the same String-to-WarRoom signature as getWarRoom; only the parameter name differs.
     */
    public abstract WarRoom getWarRoomBySecurityToken(String securityToken) throws ServerException;

    public abstract CustomDashboard updateWarRoomDashboard(String warRoomSecurityToken, CustomDashboard dashboard) throws ServerException;
    /**
     * Counterpart of updateWarRoomDashboard for the v2 dashboard type; each returns the dashboard
     * type it was given.
     */
    public abstract CustomDashboardV2 updateWarRoomDashboard2(String warRoomSecurityToken, CustomDashboardV2 dashboard) throws ServerException;
        
    /**
     * Starts a tail on one node from an array of file name and regex parameter objects, while the
     * log read methods below each ask for a single logFileName.
     */
    public abstract void startTailingLogs(String warRoomSecurityToken, Long nodeId, TailLogsOnNodeParametersFileNameAndRegex[] params) throws ServerException;

    /**
     * sequenceId is a boxed Long, so null is legal at the type level; each result is for one node
     * and one file.
     */
    public abstract SequencedLogDataForNode getLogData(String warRoomSecurityToken, Long nodeId, String logFileName, Long sequenceId) throws ServerException;

    public abstract SequencedLogDataForNode getLogDataUsingToken(String warRoomSecurityToken, String userSecurityToken, Long nodeId, String logFileName, Long sequenceId) throws ServerException;

    /**
     * Metric streaming mirrors log tailing: it starts with an array of boxed metric ids for a
     * node, while getMetricData and getMetricDataUsingToken read one metric id with a sequence id.
     */
    public abstract void startStreamingMetrics(String warRoomSecurityToken, Long nodeId, Long[] metricIds) throws ServerException;

    /**
     * @deprecated
     * @param accountId
     * @return
     * @throws ServerException
     */
    @Deprecated
    public abstract WarRoom[] getWarRoomTemplates(long accountId) throws ServerException;

    /**
     * Returns WarRoom objects for the current user within the given account; the deprecated
     * getWarRoomTemplates above also returns WarRoom rather than WarRoomTemplate.
     */
    public abstract WarRoom[] getWarRoomsForCurrentUser(long accountId) throws ServerException;

    public abstract SequencedMetricDataForNode getMetricData(String warRoomSecurityToken, Long nodeId, Long metricId, Long sequenceId) throws ServerException;

    public abstract SequencedMetricDataForNode getMetricDataUsingToken(String warRoomSecurityToken, String userSecurityToken, Long nodeId, Long metricId, Long sequenceId) throws ServerException;

    public abstract void addWarRoomNote(String warRoomSecurityToken, String note, NotificationSeverity severity) throws ServerException;

    /**
     * Anonymous variant of addWarRoomNote, which besides the war room token needs an anonymous
     * user token and a name string.
     */
    public abstract void addWarRoomNoteForAnonymousUser(String warRoomSecurityToken, String anonymousUserToken, String anonymousUserName, String note, NotificationSeverity severity) throws ServerException;

    /**
     * Notes are filtered by a TimeRangeSpecifier object, whereas
     * createPersistedWarRoomFromTemplate takes its time range specifier as a long.
     */
    public abstract WarRoomNote[] getWarRoomNotes(String warRoomSecurityToken, TimeRangeSpecifier timeRange) throws ServerException;

    public abstract WarRoomNote[] getWarRoomNotesUsingToken(String warRoomSecurityToken, String anonymousUserToken, TimeRangeSpecifier tr) throws ServerException;

    /**
     * Builds a SharedEntityState from the token alone; the update, delete and get methods below
     * act on the same token.
     */
    public abstract SharedEntityState shareWarRoom(String warRoomSecurityToken) throws ServerException;

    public abstract SharedEntityState updateWarRoomSharedEntityState(String warRoomSecurityToken, SharedEntityState sharedState) throws ServerException;

    public abstract void deleteWarRoomSharedEntityState(String warRoomSecurityToken) throws ServerException;

    public abstract SharedEntityState getWarRoomSharedEntityState(String warRoomSecurityToken) throws ServerException;

    /**
     * This method and joinWarRoomForAnonymousUser share a signature and both return the WarRoom,
     * unlike joinWarRoom, which returns void.
     */
    public abstract WarRoom getWarRoomForAnonymousUser(String warRoomSecurityToken, String anonymousUserToken) throws ServerException;

    public abstract WarRoom joinWarRoomForAnonymousUser(String warRoomSecurityToken, String anonymousUserToken) throws ServerException;

    /**
     * Get the list of all WarRoom templates for an Account.
     * @param accountId
     * @return
     * @throws ServerException
     */
    public abstract WarRoomTemplate[] getWarRoomTemplatesForAccount(long accountId) throws ServerException;

    /**
     * Get all War room templates for the Current Account.
     * @return
     * @throws ServerException
     */
    public abstract WarRoomTemplate[] getAllWarRoomTemplatesForCurrentAccount() throws ServerException;

    /**
     * Create a persisted War room Template.
     * @param warRoomSecurityToken
     * @param warRoomTemplateNameDesired
     * @param warRoomTemplateDescriptionDesired
     * @return
     * @throws ServerException
     */
    public abstract WarRoomTemplate createPersistedTemplateFromWarRoom(String warRoomSecurityToken, String warRoomTemplateNameDesired, String warRoomTemplateDescriptionDesired) throws ServerException;

    /**
     * Create a new persisted war room from a template.
     * @param warRoomTemplateId
     * @param warRoomNameDesired
     * @param timeRangeSpecifierDesired
     * @return
     * @throws ServerException
     */
    public abstract WarRoom createPersistedWarRoomFromTemplate(long warRoomTemplateId, String warRoomNameDesired, long timeRangeSpecifierDesired) throws ServerException;


    /**
     * Delete an existing war room template.
     * @param warRoomTemplateId
     * @throws ServerException
     */
    public abstract void deleteWarRoomTemplate(long warRoomTemplateId) throws ServerException;
}
