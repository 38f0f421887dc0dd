package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.Objects;

/**
 * Range of HTTP status codes that an error configuration counts as errors.
 */
@GenProto(protoFile = "ErrorMonitor.proto")
public class HttpErrorReturnCode implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String name;
    @FieldPosition(3)
    private int lowerBound;
    @FieldPosition(4)
    private int upperBound;
    @FieldPosition(5)
    private boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(int lowerBound) {
        this.lowerBound = lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HttpErrorReturnCode that = (HttpErrorReturnCode) o;
        return Objects.equals(name, that.name)
                && lowerBound == that.lowerBound
                && upperBound == that.upperBound
                && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, lowerBound, upperBound, enabled);
    }

    @Override
    public String toString() {
        return "HttpErrorReturnCode{" + "name=" + name + ", " + "lowerBound=" + lowerBound + ", " + "upperBound=" + upperBound + ", " + "enabled=" + enabled + "}";
    }
}
