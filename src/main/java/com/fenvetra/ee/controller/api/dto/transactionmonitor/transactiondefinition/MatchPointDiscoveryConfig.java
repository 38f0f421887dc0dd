/*
 * Holds discovery settings: an enabled flag, an array of ExcludeRule, a DiscoveryResolution that
 * defaults to FIRST_ENTRY_POINT, and naming data in two forms. The naming scheme and its property
 * map are transient, so Java serialization drops them, while namingConfig is not transient. After
 * a round trip, getNamingSchemeProperties rebuilds the map from namingConfig on its first call
 * when namingConfig is set. equals and hashCode cover all six instance fields, the transient ones
 * included.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.DiscoveryResolution;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.Map;

@UiCodeGen
@TSCodeGen(exclude = true)
public class MatchPointDiscoveryConfig implements SingularitySerializable {

    private static final long serialVersionUID = -3079269531400554483L;

    private boolean enabled;

    /** Not serialized */
    private transient Object namingScheme;

    private ExcludeRule[] excludes;

    private DiscoveryResolution discoveryResolution = DiscoveryResolution.FIRST_ENTRY_POINT;

    /** Not serialized */
    private transient Map<String, String> namingSchemeProperties;

    /**
     * This field will be serialized instead of namingScheme and namingSchemeProperties.
     */
    private DiscoveryNamingConfig namingConfig;

    public MatchPointDiscoveryConfig() {
    }

    /**
     * Leaves discoveryResolution at FIRST_ENTRY_POINT and namingConfig null, and stores the
     * excludes array without copying it.
     */
    public MatchPointDiscoveryConfig(boolean enabled, Object namingScheme, ExcludeRule[] excludes) {
        this.enabled = enabled;
        this.namingScheme = namingScheme;
        this.excludes = excludes;
    }

    public void setNamingScheme(Object namingScheme) {
        this.namingScheme = namingScheme;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Object getNamingScheme() {
        return namingScheme;
    }

    /**
     * The cached map is built only while the field is null. Once it exists, a later
     * setNamingConfig does not refresh it, so a change to namingConfig shows here only after
     * setNamingSchemeProperties(null) clears the cache. With namingConfig null and no map set,
     * this returns null.
     */
    public Map<String, String> getNamingSchemeProperties() {
        // Lazily derived from the naming config properties
        if (namingSchemeProperties == null && namingConfig != null) {
            namingSchemeProperties = NameValuePair.convertNameValuePairsToMap(namingConfig.getProperties());
        }

        return namingSchemeProperties;
    }

    public void setNamingSchemeProperties(Map<String, String> namingSchemeProperties) {
        this.namingSchemeProperties = namingSchemeProperties;
    }

    public ExcludeRule[] getExcludes() {
        return this.excludes;
    }

    public void setExcludes(ExcludeRule[] excludes) {
        this.excludes = excludes;
    }

    public DiscoveryResolution getDiscoveryResolution() {
        return discoveryResolution;
    }

    /**
     * A null argument falls back to FIRST_ENTRY_POINT, the value the field starts with, so this
     * setter never stores null.
     */
    public void setDiscoveryResolution(DiscoveryResolution discoveryResolution) {
        if (discoveryResolution == null) {
            this.discoveryResolution = DiscoveryResolution.FIRST_ENTRY_POINT;
        }
        else {
            this.discoveryResolution = discoveryResolution;
        }
    }

    public DiscoveryNamingConfig getNamingConfig() {
        return namingConfig;
    }

    public void setNamingConfig(DiscoveryNamingConfig namingConfig) {
        this.namingConfig = namingConfig;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MatchPointDiscoveryConfig that = (MatchPointDiscoveryConfig) o;

        if (enabled != that.enabled) return false;
        // namingScheme is typed Object, so this comparison uses whatever equals its runtime class
        // defines; without an override, that means identity.
        if (namingScheme != null ? !namingScheme.equals(that.namingScheme) : that.namingScheme != null) return false;
        if (!CollectionHelper.arrayEquals(excludes, that.excludes)) return false;
        if (discoveryResolution != that.discoveryResolution) return false;
        if (namingSchemeProperties != null ? !namingSchemeProperties.equals(that.namingSchemeProperties) : that.namingSchemeProperties != null)
            return false;
        return namingConfig != null ? namingConfig.equals(that.namingConfig) : that.namingConfig == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same six fields that equals checks,
        // with 0 for each null reference and 1 or 0 for enabled.
        int result = enabled ? 1 : 0;
        result = 31 * result + (namingScheme != null ? namingScheme.hashCode() : 0);
        result = 31 * result + ArrayUtils.getHashCode(excludes);
        result = 31 * result + (discoveryResolution != null ? discoveryResolution.hashCode() : 0);
        result = 31 * result + (namingSchemeProperties != null ? namingSchemeProperties.hashCode() : 0);
        result = 31 * result + (namingConfig != null ? namingConfig.hashCode() : 0);
        return result;
    }
}
