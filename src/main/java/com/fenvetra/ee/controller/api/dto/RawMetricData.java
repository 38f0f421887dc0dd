/*
 * Pairs one raw metric identifier with its value; both parts can be set after construction and
 * either may be null. The text form comes from print, which delegates to the identifier's and the
 * value's own print methods.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Pairs a raw metric identifier with its value.
 */
@GenProto(protoFile = "Metrics.proto", needsList = true)
@UiCodeGen
@TSCodeGen(exclude = true)
public class RawMetricData implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;


    @FieldPosition(2)
    private RawMetricIdentifier metricIdentifier;

    @FieldPosition(3)
    private RawMetricValue metricValue;

    public RawMetricData()
    {
    }

    /**
     * Stores both references exactly as given, so the pair may be built with either part missing.
     */
    public RawMetricData(final RawMetricIdentifier metricIdentifier, final RawMetricValue metricValue)
    {
        this.metricIdentifier = metricIdentifier;
        this.metricValue = metricValue;
    }

    public RawMetricIdentifier getMetricIdentifier()
    {
        return metricIdentifier;
    }

    public RawMetricValue getMetricValue()
    {
        return metricValue;
    }

    public void setMetricIdentifier(RawMetricIdentifier metricIdentifier)
    {
        this.metricIdentifier = metricIdentifier;
    }

    public void setMetricValue(RawMetricValue metricValue)
    {
        this.metricValue = metricValue;
    }

    @Override
    public String toString()
    {
        return print();
    }

    /**
     * Joins the two parts as "metric <identifier>, <value>" and writes the word null for a missing
     * part; for example, an identifier with id 42 and no value gives "metric id='42', null".
     */
    public String print()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("metric ");
        sb.append(metricIdentifier != null ? metricIdentifier.print() : "null");
        sb.append(", ");
        sb.append(metricValue != null ? metricValue.print() : "null");

        return sb.toString();
    }
}
