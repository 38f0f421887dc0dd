/*
 * Describes one asynchronous transaction setting for an application, whose configType decides
 * which other field carries meaning. A LAST_THREAD_ON_TIER setting uses applicationComponentId,
 * and a CLASS_METHOD_DEMARCATION setting uses methodDefinition. deepCopy follows the same split.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class AsyncTransactionConfig  extends AAppConfigObject implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private AsyncTransactionConfigType configType;

    @FieldPosition(3)
    private POJOMethodDefinition methodDefinition;

    @IgnoreProtoGen
    private long applicationComponentId;

    public AsyncTransactionConfigType getConfigType() {
        return configType;
    }

    public void setConfigType(AsyncTransactionConfigType configType) {
        this.configType = configType;
    }

    public POJOMethodDefinition getMethodDefinition() {
        return methodDefinition;
    }

    public void setMethodDefinition(POJOMethodDefinition methodDefinition) {
        this.methodDefinition = methodDefinition;
    }

    public long getApplicationComponentId() {
        return applicationComponentId;
    }

    public void setApplicationComponentId(long applicationComponentId) {
        this.applicationComponentId = applicationComponentId;
    }

    /**
     * Copies id, name, applicationId and configType, then only the field that matches the type:
     * the component id for LAST_THREAD_ON_TIER, or a copy() of a non-null method definition for
     * CLASS_METHOD_DEMARCATION. Any other type copies neither field. configType must be non-null,
     * because a switch on a null enum throws NullPointerException.
     */
    public AsyncTransactionConfig deepCopy() {
        final AsyncTransactionConfig asyncTransactionConfig = new AsyncTransactionConfig();
        asyncTransactionConfig.setId(getId());
        asyncTransactionConfig.setName(getName());
        asyncTransactionConfig.setApplicationId(getApplicationId());
        final AsyncTransactionConfigType asyncTransactionConfigType = getConfigType();
        asyncTransactionConfig.setConfigType(asyncTransactionConfigType);
        switch (asyncTransactionConfigType) {
            case LAST_THREAD_ON_TIER:
                asyncTransactionConfig.setApplicationComponentId(getApplicationComponentId());
                break;
            case CLASS_METHOD_DEMARCATION:
                final POJOMethodDefinition pojoMethodDefinition = getMethodDefinition();
                if (pojoMethodDefinition != null) {
                    // The definition is duplicated through copy() rather than shared, so the copy
                    // and this object hold separate method definitions.
                    asyncTransactionConfig.setMethodDefinition(pojoMethodDefinition.copy());
                }
        }
        return asyncTransactionConfig;
    }

}
