/*
 * Carries exit-call backend resolution state between an app agent and the controller. It holds a
 * configuration timestamp, arrays of backend ids, per-backend boolean flags, resolved component
 * ids, a nested ExitCallInfo and two boolean switches. Every field is reached only through a plain
 * getter and setter pair with no checks, so any mix of nulls and array lengths is accepted and
 * nothing ties the arrays to one another. The FieldPosition numbers run from 2 to 9 with none
 * repeated, and toString prints all eight of those fields.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ArrayUtils;

/**
 * A new instance starts with configurationTimestamp 0, both booleans false, and every array and
 * exitCallInfo null, so readers must handle null arrays.
 */
@GenProto
public class AppAgentExitCallInfo implements SingularitySerializable
{
    /**
     * Java serialization compares this value with the one recorded in a stream; changing it makes
     * objects written under the old value fail to deserialize with InvalidClassException.
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Component id for a backend that no longer resolves to a component.
     */
     @IgnoreProtoGen
     public static final long COMP_ID_FOR_NON_EXISTENT_BACKEND = -1L;

    /**
     * The backend with a component id of 0 has not been resolved to any component.
     */
     @IgnoreProtoGen
     public static final long COMP_ID_FOR_UNRESOLVED_BACKEND = 0L;

    /** Field position 2. Fix or remove skipped field positions */
    @FieldPosition(2)
    private long configurationTimestamp;

    /**
     * Field position 3. Fix or remove skipped field positions
     */
     @FieldPosition(3)
     private long[] exitCallBackendIdsToResolveToComponent;

    /**
     * Field position 4. Fix or remove skipped field positions
     */
     @FieldPosition(4)
     private boolean[] exitCallBackendIdsHistoricalState;
     
    /**
     * Field position 5. Fix or remove skipped field positions
     */
     @FieldPosition(5)
     private boolean fullBackendResolutionMapResponse;

    /**
     * @internal
     */
    @FieldPosition(6)
    private long[] resolvedBackendComponentIds;

    @FieldPosition(7)
    private long[] agentSelfResolutionBackendIds;

    /**
     * Its resolution arrays may be held compressed, and its toString decodes them, so printing
     * this request can throw a RuntimeException when those bytes are corrupt.
     */
    @FieldPosition(8)
    private ExitCallInfo exitCallInfo;

    /** Field position 9. Fix or remove skipped field positions */
    @FieldPosition(9)
    private boolean backendReresolutionEnabledForLargeController;

    public long getConfigurationTimestamp() {
        return configurationTimestamp;
    }

    public void setConfigurationTimestamp(long configurationTimestamp) {
        this.configurationTimestamp = configurationTimestamp;
    }

    /**
     * Returns the stored reference itself, which is null until the setter is called.
     */
    public long[] getExitCallBackendIdsToResolveToComponent() {
       return exitCallBackendIdsToResolveToComponent;
    }

    /**
     * Keeps the caller's array reference without copying, so later writes to that array by the
     * caller show through this object.
     */
    public void setExitCallBackendIdsToResolveToComponent(long[] backendIds) {
        this.exitCallBackendIdsToResolveToComponent = backendIds;
    }


    public boolean[] getExitCallBackendIdsHistoricalState() {
        return exitCallBackendIdsHistoricalState;
    }

    public void setExitCallBackendIdsHistoricalState(boolean[] exitCallBackendIdsHistoricalState) {
        this.exitCallBackendIdsHistoricalState = exitCallBackendIdsHistoricalState;
    }

    public boolean isFullBackendResolutionMapResponse() {
        return fullBackendResolutionMapResponse;
    }

    public void setFullBackendResolutionMapResponse(boolean isFullBackendResolutionMapResponse) {
        this.fullBackendResolutionMapResponse = isFullBackendResolutionMapResponse;
    }

    /**
     * @internal
     */
    public long[] getResolvedBackendComponentIds() {
        return resolvedBackendComponentIds;
    }

    /**
     * Slots left unfilled in a new long[n] hold 0, the same value as
     * COMP_ID_FOR_UNRESOLVED_BACKEND, not -1, which is COMP_ID_FOR_NON_EXISTENT_BACKEND.
     */
    public void setResolvedBackendComponentIds(long[] componentIds) {
        this.resolvedBackendComponentIds = componentIds;
    }

    /**
     * @return the agentSelfResolutionBackendIds
     */ 
    public long[] getAgentSelfResolutionBackendIds() {
        return agentSelfResolutionBackendIds;
    }

    /**
     * @param agentSelfResolutionBackendIds
     *            the agentSelfResolutionBackendIds to set
     */
    public void setAgentSelfResolutionBackendIds(long[] agentSelfResolutionBackendIds) {
        this.agentSelfResolutionBackendIds = agentSelfResolutionBackendIds;
    }

    public ExitCallInfo getExitCallInfo() {
        return exitCallInfo;
    }

    public void setExitCallInfo(ExitCallInfo exitCallInfo) {
        this.exitCallInfo = exitCallInfo;
    }

    /**
     * @return the backendReresolutionEnabledForLargeController
     */ 
    public boolean isBackendReresolutionEnabledForLargeController() {
        return backendReresolutionEnabledForLargeController;
    }

    /**
     * @param backendReresolutionEnabledForLargeController
     *            the backendReresolutionEnabledForLargeController to set
     */
    public void setBackendReresolutionEnabledForLargeController(boolean backendReresolutionEnabledForLargeController) {
        this.backendReresolutionEnabledForLargeController = backendReresolutionEnabledForLargeController;
    }

    @Override
    public String toString() {
       // configurationTimestamp is labelled plain "timestamp" here, and each array is rendered
       // through ArrayUtils.arrayFriendlyToString rather than the array's default identity string.
       return "AppAgentExitCallInfo {" +
               "timestamp=" + configurationTimestamp +
               ", exitCallBackendIdsToResolveToComponent=" + ArrayUtils.arrayFriendlyToString(exitCallBackendIdsToResolveToComponent) +
               ", exitCallBackendIdsHistoricalState=" + ArrayUtils.arrayFriendlyToString(exitCallBackendIdsHistoricalState) +
               ", fullBackendResolutionMapResponse=" + fullBackendResolutionMapResponse +
               ", resolvedBackendComponentIds=" + ArrayUtils.arrayFriendlyToString(resolvedBackendComponentIds) +
               ", agentSelfResolutionBackendIds=" + ArrayUtils.arrayFriendlyToString(agentSelfResolutionBackendIds) +
               ", exitCallInfo=" + (exitCallInfo == null ? "null" : exitCallInfo.toString()) +
               ", backendReresolutionEnabledForLargeController=" + backendReresolutionEnabledForLargeController +
               '}';
    }
 }
