package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum EventCorrelationType {
        
        ADD_ID,// used by generic CorrelationPath. Represents the tuple <Account-id, Application-id, Entity-id, driver-id>
        // datatype rep. using -> CorrelationPath
        
        SNAPSHOT_GUID, // datatype rep. using => String
        ACTION_EXECUTION_GUID, // datatype rep using => String
        CORRELATION_GUID, // datatype rep. using -> String
        
        REQUEST_GUID, // datatype rep. using -> EntityDescriptor
        
        INCIDENT_ID, // datatype rep. using -> EntityDescriptor
        PARENT_EVENT_ID, // datatype rep. using -> EntityDescriptor
        PARENT_RSD_ID, // datatype rep. using -> EntityDescriptor
        
        OPERATION_ID, // datatype rep. using -> ??? have to be determined
        MACHINE_ID, // datatype rep. using -> ??? have to be determined
        
        ADJUCATION_EVENT_ID, // datatype rep. using -> EntityDescriptor
        ADJUCATION_RSD_ID, // datatype rep. using -> EntityDescriptor

        ACTION_ID, //workflow id,
        
        NODE_ID,
        POLICY_ID, 
        FILE_DOWNLOAD_URL,
        ANOMALY_ID,
        ANOMALY_RULE_ID,
}
