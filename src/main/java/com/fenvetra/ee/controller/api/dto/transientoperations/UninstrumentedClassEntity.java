/*
 * Serializable holder for an array of exploration interceptor responses kept as samples. It
 * implements SingularitySerializable directly rather than a transient operation interface, and its
 * accessor pair stores and returns the given array reference without copying.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

@UiCodeGen
@TSCodeGen(exclude = true)
public class UninstrumentedClassEntity implements SingularitySerializable {
    private static final long serialVersionUID = 1L;

    private ExplorationInterceptorResponse[] interceptorSamples;

    public ExplorationInterceptorResponse[] getInterceptorSamples() {
        return interceptorSamples;
    }

    public void setInterceptorSamples(ExplorationInterceptorResponse[] interceptorSamples) {
        this.interceptorSamples = interceptorSamples;
    }
}
