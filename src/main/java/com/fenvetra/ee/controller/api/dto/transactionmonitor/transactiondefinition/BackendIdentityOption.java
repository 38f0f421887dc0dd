/*
 * Describes one exit-call property that can make up a backend's identity, with two NameValuePair
 * arrays for transform and segment settings and an enabled flag. The setters and getters pass the
 * arrays by reference. deepCopy fills a target the caller supplies and sends both arrays through
 * copyPairs, which builds new pair objects, so the target's arrays share no pair instances with
 * this one.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * One property of an exit call (Host, Port, URL, Destination...) that may make up the identity of a backend,
 * with how the value is transformed (e.g. use-entire-string) and which segments of it are kept.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class BackendIdentityOption implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String name;

    @FieldPosition(3)
    private NameValuePair[] transformProperties;

    @FieldPosition(4)
    private NameValuePair[] segmentProperties;

    /**
     * Defaults to true, so an instance made by the no-argument constructor, as
     * BackendDiscoveryConfig.deepCopy makes it, starts enabled until deepCopy sets the flag.
     */
    @FieldPosition(5)
    private boolean enabled = true;

    public BackendIdentityOption() {
    }

    /**
     * Passes enabled as true, matching the field default.
     */
    public BackendIdentityOption(String name, NameValuePair[] transformProperties, NameValuePair[] segmentProperties) {
        this(name, transformProperties, segmentProperties, true);
    }

    public BackendIdentityOption(String name, NameValuePair[] transformProperties, NameValuePair[] segmentProperties,
                                 boolean enabled) {
        this.name = name;
        this.transformProperties = transformProperties;
        this.segmentProperties = segmentProperties;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NameValuePair[] getTransformProperties() {
        return transformProperties;
    }

    public void setTransformProperties(NameValuePair[] transformProperties) {
        this.transformProperties = transformProperties;
    }

    public NameValuePair[] getSegmentProperties() {
        return segmentProperties;
    }

    public void setSegmentProperties(NameValuePair[] segmentProperties) {
        this.segmentProperties = segmentProperties;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void deepCopy(BackendIdentityOption target) {
        target.setName(name);
        target.setTransformProperties(copyPairs(transformProperties));
        target.setSegmentProperties(copyPairs(segmentProperties));
        target.setEnabled(enabled);
    }

    /**
     * Returns null for null input. Otherwise it returns an array of the same length whose non-null
     * slots hold new pairs built from each name and value, so [p, null] becomes [new pair, null].
     * Only the pairs are new; the getName and getValue results are passed on as returned.
     */
    private static NameValuePair[] copyPairs(NameValuePair[] pairs) {
        if (pairs == null) {
            return null;
        }
        NameValuePair[] copies = new NameValuePair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            copies[i] = pairs[i] == null ? null : new NameValuePair(pairs[i].getName(), pairs[i].getValue());
        }
        return copies;
    }

    @Override
    public String toString() {
        // Reports only the name and the enabled flag, leaving out both property arrays.
        return "Backend Identity Option [" + name + "] enabled [" + enabled + "]";
    }
}
