/*
 * Persistent set of request thresholds for a business transaction. It holds slow and extremely
 * slow thresholds for the starting node, slow thresholds for exit calls and continuing segments,
 * and stall and percentile settings. Fields are plain references set through setters.
 * getDefaultThresholds builds a populated instance, and toString renders a readable summary that
 * tolerates unset thresholds.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.PercentileConfiguration;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class BTRequestThresholds extends APersistentObject implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private RequestThreshold startingNodeSlowThreshold;
    @FieldPosition(3)
    private RequestThreshold startingNodeExtremelySlowThreshold;
    @FieldPosition(4)
    private RequestThreshold exitCallSlowThreshold;
    @FieldPosition(5)
    private RequestThreshold continuingSegmentSlowThreshold;
    @FieldPosition(6)
    private StallConfiguration stallConfig;
    @FieldPosition(7)
    private PercentileConfiguration percentileConfig;

    /**
     * Leaves every threshold and configuration null; getDefaultThresholds returns a populated
     * instance instead.
     */
    public BTRequestThresholds()
    {
    }

    public RequestThreshold getStartingNodeSlowThreshold()
    {
        return startingNodeSlowThreshold;
    }

    public void setStartingNodeSlowThreshold(RequestThreshold startingNodeSlowThreshold)
    {
        this.startingNodeSlowThreshold = startingNodeSlowThreshold;
    }

    public RequestThreshold getExitCallSlowThreshold()
    {
        return exitCallSlowThreshold;
    }

    public void setExitCallSlowThreshold(RequestThreshold exitCallSlowThreshold)
    {
        this.exitCallSlowThreshold = exitCallSlowThreshold;
    }

    public RequestThreshold getContinuingSegmentSlowThreshold()
    {
        return continuingSegmentSlowThreshold;
    }

    public void setContinuingSegmentSlowThreshold(RequestThreshold continuingSegmentSlowThreshold)
    {
        this.continuingSegmentSlowThreshold = continuingSegmentSlowThreshold;
    }

    public void setStartingNodeExtremelySlowThreshold(RequestThreshold startingNodeExtremelySlowThreshold)
    {
        this.startingNodeExtremelySlowThreshold = startingNodeExtremelySlowThreshold;
    }

    public RequestThreshold getStartingNodeExtremelySlowThreshold()
    {
        return startingNodeExtremelySlowThreshold;
    }

    public StallConfiguration getStallConfig()
    {
        return stallConfig;
    }

    public void setStallConfig(StallConfiguration stallConfig)
    {
        this.stallConfig = stallConfig;
    }

    public PercentileConfiguration getPercentileConfig()
    {
        return percentileConfig;
    }

    public void setPercentileConfig(PercentileConfiguration config)
    {
        this.percentileConfig = config;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Each threshold is checked for null first, so an unset one prints "Standard Deviation
        // [null] Static Threshold [null]" instead of throwing.
        sb.append("Starting Node Slow Threshold [").append(" Standard Deviation [")
                .append(getStartingNodeSlowThreshold() == null ? null : getStartingNodeSlowThreshold().getStandardDeviationThreshold())
                .append("] Static Threshold [")
                .append(getStartingNodeSlowThreshold() == null ? null : getStartingNodeSlowThreshold().getStaticThresholdInMillis()).append("] ] ");

        sb.append("Starting Node Extremely Slow Threshold [").append(" Standard Deviation [")
                .append(getStartingNodeExtremelySlowThreshold() == null ? null : getStartingNodeExtremelySlowThreshold().getStandardDeviationThreshold())
                .append("] Static Threshold [")
                .append(getStartingNodeExtremelySlowThreshold() == null ? null : getStartingNodeExtremelySlowThreshold().getStaticThresholdInMillis()).append("] ] ");

        // Only the starting node and continuing segment thresholds are printed; the exit call
        // threshold is not part of this summary.
        sb.append("Continuing Segment Slow Threshold [").append(" Standard Deviation [")
                .append(getContinuingSegmentSlowThreshold() == null ? null : getContinuingSegmentSlowThreshold().getStandardDeviationThreshold())
                .append("] Static Threshold [")
                .append(getContinuingSegmentSlowThreshold() == null ? null : getContinuingSegmentSlowThreshold().getStaticThresholdInMillis()).append("] ] ");

        // The stall and percentile configurations are appended through their own toString, and a
        // null one prints as null.
        sb.append(this.stallConfig);

        sb.append(" ").append(this.percentileConfig);


        return sb.toString();
    }

    /**
     * Each call creates a new BTRequestThresholds and new RequestThreshold objects; the stall and
     * percentile parts come from their own factory methods.
     */
    public static BTRequestThresholds getDefaultThresholds()
    {
        BTRequestThresholds thresholds = new BTRequestThresholds();
        RequestThreshold slowThreshold = new RequestThreshold();
        // The slow threshold uses standard deviation evaluation with a factor of 3 and an
        // evaluation minutes value of 2 * 60 = 120.
        slowThreshold.setEvaluationType(ThresholdEvaluationType.STANDARD_DEVIATION);
        slowThreshold.setStandardDeviationThreshold(3f);
        slowThreshold.setPercentageThresholdEvaluationMinutes(2 * 60);
        thresholds.setStartingNodeSlowThreshold(slowThreshold);
        RequestThreshold verySlowThreshold = new RequestThreshold();
        verySlowThreshold.setEvaluationType(ThresholdEvaluationType.STANDARD_DEVIATION);
        // The extremely slow threshold uses the same settings as the slow one, except the factor
        // is 4 instead of 3.
        verySlowThreshold.setStandardDeviationThreshold(4f);
        verySlowThreshold.setPercentageThresholdEvaluationMinutes(2 * 60);
        thresholds.setStartingNodeExtremelySlowThreshold(verySlowThreshold);
        // The continuing segment and exit call thresholds reuse the same RequestThreshold instance
        // as the starting node slow threshold. Changing it through any one of the three getters
        // therefore changes all three, until a setter replaces one of them.
        thresholds.setContinuingSegmentSlowThreshold(slowThreshold);
        thresholds.setExitCallSlowThreshold(slowThreshold);
        thresholds.setStallConfig(StallConfiguration.getDefaultStallConfiguration());
        thresholds.setPercentileConfig(PercentileConfiguration.getDefaultPercentileConfiguration());
        return thresholds;
    }
}
