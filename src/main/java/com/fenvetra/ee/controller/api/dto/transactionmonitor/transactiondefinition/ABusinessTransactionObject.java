/*
 * Abstract base for business transaction configuration that adds an SLA and an array of metric
 * values to the inherited app configuration fields.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AAppConfigObject;
import com.fenvetra.ee.controller.api.dto.Threshold;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public abstract class ABusinessTransactionObject extends AAppConfigObject
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    
    @FieldPosition(2)
    private SLA sla;

    /**
     * A plain array reference, stored and returned as is, so the caller and this object share the
     * same array.
     */
    @IgnoreProtoGen
    private long metrics[];

    public SLA getSla()
    {
        return sla;
    }

    public void setSla(SLA sla)
    {
        this.sla = sla;
    }


    /**
     * Builds a new SLA on each call, so a caller may change it without affecting others. It passes
     * the two-value Threshold pairs (15000, 30000) and (20, 100).
     */
    public static SLA getDefaultSLA()
    {
        SLA sla = new SLA();
        sla.setAverageResponseTimeThreshold(new Threshold(15000, 30000));
        sla.setErrorsPerMinuteThreshold(new Threshold(20, 100));
        return sla;
    }

	public long[] getMetrics() {
		return metrics;
	}

	public void setMetrics(long[] metrics) {
		this.metrics = metrics;
	}
    
}
