/*
 * Bundles a set of service endpoint definitions with the time they were last updated. Callers
 * never get a null array: the field starts empty, the setter turns null into an empty array, and
 * the getter also guards against a null field.
 */
package com.fenvetra.ee.controller.api.dto.serviceendpoint;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;

@GenProto@UiCodeGen@TSCodeGen(exclude=true)
public class ServiceEndpointDefinitionsWrapper {

    @FieldPosition(1)
    private ServiceEndpointDefinition[] serviceEndpointDefinitions = new ServiceEndpointDefinition[0];
    @FieldPosition(2)
    private long lastUpdatedTimestamp;

    public ServiceEndpointDefinitionsWrapper() {
    }

    /**
     * Goes through the setter so that a null array becomes empty; the timestamp is stored as
     * given.
     */
    public ServiceEndpointDefinitionsWrapper(ServiceEndpointDefinition[] definitions, long timestamp) {
        setServiceEndpointDefinitions(definitions);
        lastUpdatedTimestamp = timestamp;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to its elements are seen by this
     * wrapper.
     */
    public ServiceEndpointDefinition[] getServiceEndpointDefinitions() {
        if (this.serviceEndpointDefinitions == null){
            return new ServiceEndpointDefinition[0];
        }
        return serviceEndpointDefinitions;
    }

    public void setServiceEndpointDefinitions(ServiceEndpointDefinition[] serviceEndpointDefinitions) {
        if (serviceEndpointDefinitions == null){
            this.serviceEndpointDefinitions = new ServiceEndpointDefinition[0];
            return;
        }
        this.serviceEndpointDefinitions = serviceEndpointDefinitions;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public void setLastUpdatedTimestamp(long lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }
}
