/*
 * Holds the match point configurations for a transient BT discovery session in two forms.
 * configList is built up one config at a time, and toDTO turns such a list into the configurations
 * array of a new instance. initializeConfigMap later indexes that array by entry point type
 * string, sorting each config's custom definitions as it goes, and getConfigMap triggers that
 * build on first use. Equality and hashing depend on the array alone.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UiCodeGen
@TSCodeGen(exclude=true)
public class TransientBTDiscoveryConfig implements ITransientOperationParameters
{
    private static final long serialVersionUID = 1L;

    private String transientBTSessionId;

    /**
     * The only state that equals and hashCode compare. It is null until set, and
     * initializeConfigMap needs it to be non-null.
     */
    private TransactionMatchPointConfig[] configurations;

    // Configs added one at a time; toDTO converts them into the configurations array.
    private transient List<TransactionMatchPointConfig> configList = new ArrayList<>();

    /**
     * Built once, on the first initializeConfigMap call. Later changes to configurations are not
     * reflected in it.
     */
    private transient Map<String, TransactionMatchPointConfig> configMap;

    /**
     * Transient like configList and configMap, so after Java deserialization it is null.
     */
    private transient String transientBTSessionOpId;

    /**
     * Leaves configurations null. Set it before calling getConfigMap, which otherwise throws
     * NullPointerException when it reads the array length.
     */
    public TransientBTDiscoveryConfig()
    {
    }

    public TransientBTDiscoveryConfig(final TransactionMatchPointConfig[] configurations)
    {
        super();
        this.configurations = configurations;
    }

    /**
     * @return the configurations
     */
    public TransactionMatchPointConfig[] getConfigurations()
    {
        return configurations;
    }

    /**
     * @param configurations the configurations to set
     */
    public void setConfigurations(final TransactionMatchPointConfig[] configurations)
    {
        this.configurations = configurations;
    }

    /**
     * @return the configList
     */
    public List<TransactionMatchPointConfig> getConfigList()
    {
        return configList;
    }

    /**
     * @param config the config to add
     */
    public void addTransactionMatchPointConfig(final TransactionMatchPointConfig config)
    {
        // Appends without copying or removing duplicates; configurations stays unchanged. On an
        // instance restored by Java deserialization the transient list is null unless
        // setConfigList has run first.
        configList.add(config);
    }

    /**
     * @param configList the configList to set
     */
    public void setConfigList(final List<TransactionMatchPointConfig> configList)
    {
        this.configList = configList;
    }

    public void updateTransactionMatchPointConfig(final TransactionMatchPointConfig update)
    {

    }

    /**
     * Ignores this instance and reads only the argument's configList. It returns a new instance
     * whose configurations hold each element's toDTO() result in list order; every other field
     * keeps its default. For example, two configs give an array of length 2, and an empty list
     * gives a zero-length array, so the result's configurations is never null.
     */
    public TransientBTDiscoveryConfig toDTO(final TransientBTDiscoveryConfig config)
    {
        TransientBTDiscoveryConfig result = new TransientBTDiscoveryConfig();

        // Initialize the configurations to an empty array in case we don't find any.
        result.configurations = new TransactionMatchPointConfig[0];

        if (config.configList.size() != 0)
        {
            TransactionMatchPointConfig[] configurations = new TransactionMatchPointConfig[config.configList.size()];

            for (int i = 0; i < config.configList.size(); i++)
            {
                // A null element in configList throws NullPointerException here.
                configurations[i] = config.configList.get(i).toDTO();
            }

            result.configurations = configurations;
        }

        return result;
    }

    /**
     * @return the transientBTSessionId
     */
    public String getTransientBTSessionId()
    {
        return transientBTSessionId;
    }

    /**
     * @param transientBTSessionId the transientBTSessionId to set
     */
    public void setTransientBTSessionId(final String transientBTSessionId)
    {
        this.transientBTSessionId = transientBTSessionId;
    }

    /**
     * Synchronized so that concurrent first calls build the map only once. Each config's custom
     * definitions are sorted with CustomMatchPointDefinitionComparator and written back, which
     * changes the config objects in configurations. When two configs share an entry point type,
     * the later one wins: configs at indexes 0 and 2 with the same type leave only index 2 in the
     * map.
     */
    public synchronized void initializeConfigMap()
    {
        if (null == configMap)
        {
            configMap = new HashMap<String, TransactionMatchPointConfig>();

            for (int i = 0; i < configurations.length; i++)
            {
                TransactionMatchPointConfig config = configurations[i];

                // Sort the custom definitions.
                ArrayList<CustomMatchPointDefinition> customDefs = config.getCustomMatchPointDefinitionsAsArrayList();
                CollectionHelper.sort(customDefs, new TransactionMatchPointConfig.CustomMatchPointDefinitionComparator());
                config.setCustomDefinitions(customDefs);

                // Add the config to the map, using its entry point as the key.
                configMap.put(config.getEntryPointTypeString(), config);
            }
        }
    }

    /**
     * Returns the shared HashMap itself rather than a copy, so any change a caller makes to it is
     * seen by every later caller.
     */
    public Map<String, TransactionMatchPointConfig> getConfigMap()
    {
        initializeConfigMap();

        return configMap;
    }

    /**
     * @return the transientBTSessionOpId
     */
    public String getTransientBTSessionOpId()
    {
        return transientBTSessionOpId;
    }

    /**
     * @param transientBTSessionOpId the transientBTSessionOpId to set
     */
    public void setTransientBTSessionOpId(final String transientBTSessionOpId)
    {
        this.transientBTSessionOpId = transientBTSessionOpId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }

        final TransientBTDiscoveryConfig that = (TransientBTDiscoveryConfig) o;

        // Only configurations are compared, so instances that differ only in session id, op id or
        // configList still count as equal.
        if (!CollectionHelper.arrayEquals(configurations, that.configurations))
        {
            return false;
        }

        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Uses the same single field as equals, so equal instances get equal hashes; a null array
        // hashes to 0.
        return (configurations != null ? ArrayUtils.getHashCode(configurations) : 0);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "TransientBTDiscoveryConfig{" + "configurations=" + ArrayUtils.arrayFriendlyToString(configurations) + ", configList=" + configList + ", opId="
                + transientBTSessionOpId + '}';
    }
}
