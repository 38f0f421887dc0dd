package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.Arrays;
import java.util.Objects;

/**
 * Error page redirect rule of an error configuration: requests that fail with one of the
 * exception classes are redirected to the page at url.
 */
@GenProto(protoFile = "ErrorMonitor.proto")
public class ErrorRedirectPage implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String name;
    @FieldPosition(3)
    private String[] exceptionClassNames;
    @FieldPosition(4)
    private String url;
    @FieldPosition(5)
    private boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getExceptionClassNames() {
        return exceptionClassNames;
    }

    public void setExceptionClassNames(String[] exceptionClassNames) {
        this.exceptionClassNames = exceptionClassNames;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
        ErrorRedirectPage that = (ErrorRedirectPage) o;
        return Objects.equals(name, that.name)
                && Arrays.equals(exceptionClassNames, that.exceptionClassNames)
                && Objects.equals(url, that.url)
                && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, Arrays.hashCode(exceptionClassNames), url, enabled);
    }

    @Override
    public String toString() {
        return "ErrorRedirectPage{" + "name=" + name + ", " + "exceptionClassNames=" + Arrays.toString(exceptionClassNames) + ", " + "url=" + url + ", " + "enabled=" + enabled + "}";
    }
}
