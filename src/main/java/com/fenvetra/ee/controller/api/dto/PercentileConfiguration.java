/*
 * Holds whether percentile metrics are enabled and which percentile values they use, as a small
 * serializable settings object. The setter turns null into a shared zero-length array, so the
 * array field is never null after construction or any set call. The static factory builds the
 * enabled-with-95 default.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ArrayUtilsHelper;

@GenProto(protoFile = "DtoBase.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class PercentileConfiguration implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final float[] EMPTY_FLOAT_ARRAY = new float[0];

    @FieldPosition(2)
    private boolean enabled;

    @FieldPosition(3)
    private float[] percentileValues = EMPTY_FLOAT_ARRAY;

    /**
     * Builds a new instance on every call, enabled with the single value 95, so a caller can
     * change the result without affecting other defaults.
     */
    public static PercentileConfiguration getDefaultPercentileConfiguration() {
        PercentileConfiguration configuration = new PercentileConfiguration();
        configuration.setEnabled(true);
        configuration.setPercentileValues(new float[] { 95 });
        return configuration;
    }

    /**
     * Returns the stored array itself rather than a copy, so writing into it changes this
     * configuration.
     */
    public float[] getPercentileValues() {
        return percentileValues;
    }

    public void setPercentileValues(float[] metricPercentiles) {
        // Null becomes the shared empty array; because it has length zero, sharing it between
        // instances lets no write through one reach another.
        if (metricPercentiles == null) {
            this.percentileValues = EMPTY_FLOAT_ARRAY;
        } else {
            this.percentileValues = metricPercentiles;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PercentileConfiguration [")
                .append(" enabled[ ").append(isEnabled())
                .append("]")
                .append(", percentileValues: ").append(ArrayUtilsHelper.arrayOfCustomObjectsToString(this.getPercentileValues()))
                .append("]");
        return sb.toString();
    }
}
