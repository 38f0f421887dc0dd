/*
 * Holds a naming scheme type string with an array of name/value properties and is mapped into the
 * proto definition. clone produces a copy with freshly built NameValuePair objects. equals and
 * hashCode combine the scheme type with the property array through the collection helpers.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.List;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class DiscoveryNamingConfig implements SingularitySerializable
{
    @IgnoreProtoGen
    public static final String PHP_VIRTUAL_HOST_ENABLED = "PHP_VIRTUAL_HOST_ENABLED";
    @IgnoreProtoGen
  	private static final long serialVersionUID = 1L;

    @FieldPosition(2)
  	private String namingSchemeType;
    @FieldPosition(3)
	  private NameValuePair[] properties;

   /*
   * The naming scheme type to be used for discovery.
   */
    public String getNamingSchemeType() {
        return namingSchemeType;
    }

    public void setNamingSchemeType(String namingSchemeType) {
        this.namingSchemeType = namingSchemeType;
    }

    public NameValuePair[] getProperties() {
        return properties;
    }

    public void setProperties(NameValuePair[] properties) {
        this.properties = properties;
    }

    public DiscoveryNamingConfig()
    {
    }

    /**
     * Varargs: the array passed in, or the one the compiler builds, is stored as is. A call with
     * no properties stores an empty array, not null.
     */
    public DiscoveryNamingConfig(String namingSchemeType, NameValuePair ... properties){
        this.namingSchemeType = namingSchemeType;
        this.properties = properties;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DiscoveryNamingConfig");
        sb.append("{namingSchemeType='").append(namingSchemeType).append('\'');
        sb.append(", properties=").append(CollectionHelper.arrayToString(properties));
        sb.append('}');
        return sb.toString();
    }

    /**
     * Unlike the getters, the copy does not share properties: each pair is rebuilt from its name
     * and value. A null array and an empty one both yield a zero-length array in the clone.
     */
    @Override
    public DiscoveryNamingConfig clone() {
        DiscoveryNamingConfig discoveryNamingConfig = new DiscoveryNamingConfig();
        discoveryNamingConfig.setNamingSchemeType(namingSchemeType);
        List<NameValuePair> propertiesClone = CollectionHelper.createLinkedList();
        if (properties != null && properties.length > 0) {
            for (NameValuePair property : properties) {
                propertiesClone.add(new NameValuePair(property.getName(), property.getValue()));
            }
        }
        discoveryNamingConfig.setProperties(CollectionHelper.<NameValuePair>collectionToArray(propertiesClone, new NameValuePair[propertiesClone.size()]));
        return discoveryNamingConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // DiscoveryNamingConfig.
        if (o == null || getClass() != o.getClass()) return false;

        DiscoveryNamingConfig that = (DiscoveryNamingConfig) o;

        if (namingSchemeType != null ? !namingSchemeType.equals(that.namingSchemeType) : that.namingSchemeType != null)
            return false;
        if (!CollectionHelper.arrayEquals(properties, that.properties)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. A null scheme type contributes 0, so the result is
        // then just the array hash from ArrayUtils.
        int result = namingSchemeType != null ? namingSchemeType.hashCode() : 0;
        result = 31 * result + ArrayUtils.getHashCode(properties);
        return result;
    }


}
