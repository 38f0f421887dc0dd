/*
 * Describes one metric on an information point: the gatherer configuration that supplies its data,
 * a metric id and a time rollup type. deepCopy gives a new instance with the name, a deep copy of
 * the gatherer config, and the id and rollup type copied as values or shared references.
 * InfoPointGathererConfig and InstrumentationPoint call it for every metric when they copy
 * themselves.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;

/**
 * Defines a metric on a InfoPoint
 *
 */
@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class InfoPointMetricDefinition extends AConfigObject implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private MethodInvocationDataGathererConfig methodDataGathererConfig;
    @FieldPosition(3)
    private long metricId;
    @FieldPosition(4)
    private MetricTimeRollupType metricTimeRollupType;

    /*
     *
     * SECTION: constructor(s)
     *
     */

    public InfoPointMetricDefinition() {
    }

    /**
     * Of inherited state only the name is copied.
     */
    public InfoPointMetricDefinition deepCopy() {
        InfoPointMetricDefinition copy = new InfoPointMetricDefinition();
        copy.setName(getName());
        MethodInvocationDataGathererConfig config = getMethodDataGathererConfig();
        // A null gatherer config stays null in the copy.
        if (config != null) {
            copy.setMethodDataGathererConfig(config.deepCopy());
        }
        copy.setMetricId(getMetricId());
        // The rollup type reference is shared, not copied.
        copy.setMetricTimeRollupType(getMetricTimeRollupType());
        return copy;
    }

    /*
     *
     * SECTION: accessor(s) / mutator(s)
     *
     */

    public MethodInvocationDataGathererConfig getMethodDataGathererConfig() {
        return methodDataGathererConfig;
    }

    public void setMethodDataGathererConfig(MethodInvocationDataGathererConfig methodDataGathererConfig) {
        this.methodDataGathererConfig = methodDataGathererConfig;
    }

    public long getMetricId() {
        return metricId;
    }

    public void setMetricId(long metricId) {
        this.metricId = metricId;
    }

    public MetricTimeRollupType getMetricTimeRollupType() {
        return metricTimeRollupType;
    }

    public void setMetricTimeRollupType(MetricTimeRollupType metricTimeRollupType) {
        this.metricTimeRollupType = metricTimeRollupType;
    }

    @Override
    public String toString() {
        // A fresh instance prints as InfoPointMetricDefinition{methodDataGathererConfig=null,
        // metricId=0, metricTimeRollupType=null}.
        final StringBuilder sb = new StringBuilder("InfoPointMetricDefinition{");
        sb.append("methodDataGathererConfig=").append(methodDataGathererConfig);
        sb.append(", metricId=").append(metricId);
        sb.append(", metricTimeRollupType=").append(metricTimeRollupType);
        sb.append('}');
        return sb.toString();
    }
}
