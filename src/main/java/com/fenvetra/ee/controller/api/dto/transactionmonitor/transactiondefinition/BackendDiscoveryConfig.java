/*
 * Stores how backends of one exit point type, plus an optional subtype, are discovered: a name, an
 * ordered array of BackendIdentityOption entries and three boolean flags. The accessors pass array
 * references through unchanged, so a caller that edits the array returned by
 * getBackendIdentityOptions edits this object too. deepCopy produces an independent copy: it
 * assigns the scalar fields to a target the caller supplies and rebuilds the options array, with
 * each option using its own deepCopy to fill a fresh instance. The six-argument constructor
 * forwards to the seven-argument one with a null subtype.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * How backends of one exit point type (and optional subtype) are discovered and named: the identity options
 * that make up a backend's name and whether discovery / correlation are on.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class BackendDiscoveryConfig implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String name;

    @FieldPosition(3)
    private String exitPointType;

    @FieldPosition(4)
    private String exitPointSubtype;

    /**
     * deepCopy keeps each option at the same index and keeps null entries as null.
     */
    @FieldPosition(5)
    private BackendIdentityOption[] backendIdentityOptions;

    @FieldPosition(6)
    private boolean discoveryEnabled;

    @FieldPosition(7)
    private boolean correlationEnabled;

    @FieldPosition(8)
    private boolean supportsCorrelation;

    public BackendDiscoveryConfig() {
    }

    /**
     * Leaves exitPointSubtype null, which is also the field's value after the no-argument
     * constructor.
     */
    public BackendDiscoveryConfig(String name, String exitPointType, BackendIdentityOption[] backendIdentityOptions,
                                  boolean discoveryEnabled, boolean correlationEnabled, boolean supportsCorrelation) {
        this(name, exitPointType, null, backendIdentityOptions, discoveryEnabled, correlationEnabled,
             supportsCorrelation);
    }

    public BackendDiscoveryConfig(String name, String exitPointType, String exitPointSubtype,
                                  BackendIdentityOption[] backendIdentityOptions, boolean discoveryEnabled,
                                  boolean correlationEnabled, boolean supportsCorrelation) {
        this.name = name;
        this.exitPointType = exitPointType;
        this.exitPointSubtype = exitPointSubtype;
        this.backendIdentityOptions = backendIdentityOptions;
        this.discoveryEnabled = discoveryEnabled;
        this.correlationEnabled = correlationEnabled;
        this.supportsCorrelation = supportsCorrelation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExitPointType() {
        return exitPointType;
    }

    public void setExitPointType(String exitPointType) {
        this.exitPointType = exitPointType;
    }

    public String getExitPointSubtype() {
        return exitPointSubtype;
    }

    public void setExitPointSubtype(String exitPointSubtype) {
        this.exitPointSubtype = exitPointSubtype;
    }

    public BackendIdentityOption[] getBackendIdentityOptions() {
        return backendIdentityOptions;
    }

    public void setBackendIdentityOptions(BackendIdentityOption[] backendIdentityOptions) {
        this.backendIdentityOptions = backendIdentityOptions;
    }

    public boolean isDiscoveryEnabled() {
        return discoveryEnabled;
    }

    public void setDiscoveryEnabled(boolean discoveryEnabled) {
        this.discoveryEnabled = discoveryEnabled;
    }

    public boolean isCorrelationEnabled() {
        return correlationEnabled;
    }

    public void setCorrelationEnabled(boolean correlationEnabled) {
        this.correlationEnabled = correlationEnabled;
    }

    public boolean isSupportsCorrelation() {
        return supportsCorrelation;
    }

    public void setSupportsCorrelation(boolean supportsCorrelation) {
        this.supportsCorrelation = supportsCorrelation;
    }

    /**
     * Copies every field of this config into target; the identity options are copied one by one.
     */
    public void deepCopy(BackendDiscoveryConfig target) {
        // Strings are shared between source and target; because they are immutable, a change to
        // one object cannot reach the other through them.
        target.setName(name);
        target.setExitPointType(exitPointType);
        target.setExitPointSubtype(exitPointSubtype);
        target.setDiscoveryEnabled(discoveryEnabled);
        target.setCorrelationEnabled(correlationEnabled);
        target.setSupportsCorrelation(supportsCorrelation);
        // A null options array stays null in the target instead of becoming empty, so the two
        // states stay distinct after copying.
        if (backendIdentityOptions == null) {
            target.setBackendIdentityOptions(null);
            return;
        }
        // The array is sized to the source, so three options give three slots; a new array starts
        // filled with null, so a null source entry needs no extra step.
        BackendIdentityOption[] options = new BackendIdentityOption[backendIdentityOptions.length];
        for (int i = 0; i < options.length; i++) {
            if (backendIdentityOptions[i] != null) {
                // The target is created before the call because BackendIdentityOption.deepCopy
                // fills an object it is given rather than returning a new one.
                options[i] = new BackendIdentityOption();
                backendIdentityOptions[i].deepCopy(options[i]);
            }
        }
        // The source array is never assigned to the target, so later edits to either array or to
        // its options do not reach the other.
        target.setBackendIdentityOptions(options);
    }

    @Override
    public String toString() {
        // Leaves out the identity options and all three flags; a null field prints as null through
        // string concatenation.
        return "Backend Discovery Config [" + name + "] exit point type [" + exitPointType + "] subtype ["
                + exitPointSubtype + "]";
    }
}
