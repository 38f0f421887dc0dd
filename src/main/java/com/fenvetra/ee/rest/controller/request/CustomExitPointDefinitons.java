/*
 * Holds a timestamp and two collections, custom exit point definitions and backend discovery
 * configs, and compares instances by value: equals and hashCode cover all three fields, and
 * toString prints them all. The copy constructor rebuilds another instance by passing that
 * instance's field values to the setters, so the copy shares the source's collections.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.UseList;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;

import java.util.Collection;

@GenProto
public class CustomExitPointDefinitons implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    @FieldPosition(2)
    private long timestamp;
    /**
     * The UseList type strings match each collection's element type; both collections start as
     * null, not empty.
     */
    @UseList(type = "CustomExitPointDefinition")
    @FieldPosition(3)
    private Collection<CustomExitPointDefinition> definitions = null;
    @UseList(type = "BackendDiscoveryConfig")
    @FieldPosition(4)
    private Collection<BackendDiscoveryConfig> backendConfigs = null;

    public CustomExitPointDefinitons()
    {
    }

    /**
     * @param timestamp
     * @param definitions
     */
    public CustomExitPointDefinitons(final long timestamp, final Collection<CustomExitPointDefinition> definitions)
    {
        // This constructor does not set backendConfigs, which stays null.
        this.timestamp = timestamp;
        this.definitions = definitions;
    }

    public CustomExitPointDefinitons(final CustomExitPointDefinitons defs)
    {
        // Reads defs directly, so a null argument throws NullPointerException; the collections are
        // shared, not copied, and a subclass that overrides the setters would have those overrides
        // run here.
        this.setTimestamp(defs.getTimestamp());
        this.setDefinitions(defs.definitions);
        this.setBackendConfigs(defs.backendConfigs);
    }

    /**
     * @return long
     */
    public long getTimestamp()
    {
        return this.timestamp;
    }

    /**
     * @param timestamp the long to set
     */
    public void setTimestamp(final long timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * @return Collection
     */
    public Collection<CustomExitPointDefinition> getDefinitions()
    {
        return this.definitions;
    }

    /**
     * @param configs the definitions to set
     */
    public void setDefinitions(final Collection<CustomExitPointDefinition> configs)
    {
        this.definitions = configs;
    }


    public Collection<BackendDiscoveryConfig> getBackendConfigs()
    {
        return backendConfigs;
    }

    public void setBackendConfigs(final Collection<BackendDiscoveryConfig> configs)
    {
        this.backendConfigs = configs;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "CustomExitPointDefinitons{" +
                "timestamp=" + timestamp +
                ", definitions=" + definitions +
                ", backendConfigs=" + backendConfigs +
                '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a
        // CustomExitPointDefinitons, even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;

        CustomExitPointDefinitons that = (CustomExitPointDefinitons) o;

        if (timestamp != that.timestamp) return false;
        // Two null collections match, and one null against one non-null never does; otherwise the
        // collections' own equals decides, so a List and a Set with the same elements compare
        // unequal.
        if (definitions != null ? !definitions.equals(that.definitions) : that.definitions != null)
            return false;
        return backendConfigs != null ? backendConfigs.equals(that.backendConfigs) : that.backendConfigs == null;
    }

    @Override
    public int hashCode()
    {
        // With timestamp 1 and both collections null, this gives 1, then 31, then 961.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (definitions != null ? definitions.hashCode() : 0);
        result = 31 * result + (backendConfigs != null ? backendConfigs.hashCode() : 0);
        return result;
    }
}
