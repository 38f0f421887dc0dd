/*
 * Holds the operations a controller hands to an app agent: new operations to start and the ids of
 * operations to cancel. Both lists start empty and can be replaced through setters or extended one
 * item at a time. The fields are marked for @GenProto serialization as lists of their element
 * types.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.UseList;

import java.util.Collection;
import java.util.LinkedList;

@GenProto
public class AppAgentOperationInfo implements SingularitySerializable {

    @SuppressWarnings("unused")
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;


    @FieldPosition(2)
    @UseList(type="AppAgentOperation")
    private Collection<AppAgentOperation> newOperations = new LinkedList<AppAgentOperation>();

    @FieldPosition(3)
    @UseList(type="Long")
    private Collection<Long> cancelOperationIds = new LinkedList<Long>();



    public Collection<AppAgentOperation> getNewOperations() {
        return newOperations;
    }

    /**
     * Replaces the collection rather than copying it. If null is set, later calls to
     * addToNewOperation throw NullPointerException; the cancel list behaves the same way.
     */
    public void setNewOperations(Collection<AppAgentOperation> newOperations) {
        this.newOperations = newOperations;
    }

    public Collection<Long> getCancelOperationIds() {
        return cancelOperationIds;
    }

    public void setCancelOperationIds(Collection<Long> cancelOperationIds) {
        this.cancelOperationIds = cancelOperationIds;
    }

    public void addToNewOperation(AppAgentOperation operation){
        // Appends to whatever collection is current, including one set by a caller, which then
        // sees the change.
        this.newOperations.add(operation);
    }

    public void addToCancelOperations(Long operationId){
        this.cancelOperationIds.add(operationId);
    }
}
