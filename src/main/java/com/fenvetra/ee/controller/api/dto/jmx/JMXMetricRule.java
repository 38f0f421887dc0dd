package com.fenvetra.ee.controller.api.dto.jmx;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.util.collections.EqualsUtil;
import com.fenvetra.ee.util.collections.HashCodeUtil;

/**
 * Represents a rule.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
@SuppressWarnings("serial")
public class JMXMetricRule extends APersistentObject
{
    private long                    jmxCollectionId;
    private MBeanQuery              mbeanQuery;
    private String                  metricCategory;
    private String                  beanName;
    private JMXAttributeDefinition  attributeDefinitions[];
    private boolean                 enabled;
    private String                  metricPath;
    private String                  instanceName;
    private String                  instanceIdentifier;
    private String					name;
    private static final long       serialVersionUID = 1L;
    private String					domain;
    private long					lastUpdated;
    private boolean                 exclude;
    private String                  liteId;


    public String getLiteId() {
        return liteId;
    }

    public void setLiteId(String liteId) {
        this.liteId = liteId;
    }

    /**
	 * Returns the last updated time stamp of the rule.
	 * 
	 * @return
	 */
	public long getLastUpdated()
	{
		return lastUpdated;
	}

	/**
	 * Sets the last updated time stamp of the rule.
	 * 
	 * @param lastUpdated
	 *            lastUpdated
	 */
	public void setLastUpdated(long lastUpdated)
	{
		this.lastUpdated = lastUpdated;
	}

	/**
	 * Returns the JMX domain name.
	 * 
	 * @return
	 */
	public String getDomain()
	{
		return domain;
	}

	/**
	 * Sets the JMX domain name.
	 * 
	 * @param domain
	 *            domain
	 */
	public void setDomain(String domain)
	{
		this.domain = domain;
	}

	/**
	 * Gets the JMX Collection id.
	 * 
	 * @return jmxCollectionId id.
	 */
	public long getJmxCollectionId()
	{
		return jmxCollectionId;
	}

	/**
	 * Sets the JMX Collection id.
	 * 
	 * @param jmxCollectionId
	 *            jmxCollectionId id contains the id of the JMX Collection to be attached to this
	 *            rule.
	 */
	public void setJmxCollectionId(long jmxCollectionId)
	{
		this.jmxCollectionId = jmxCollectionId;
	}

	/**
	 * Gets the category of the rule.
	 * 
	 * @return
	 */
	public String getMetricCategory()
	{
		return metricCategory;
	}

	/**
	 * Sets the metric category.
	 * 
	 * @param metricCategory
	 *            metricCategory
	 */
	public void setMetricCategory(String metricCategory)
	{
		this.metricCategory = metricCategory;
	}

	/**
	 * Gets the JMX bean name.
	 * 
	 * @return
	 */
	public String getBeanName()
	{
		return beanName;
	}

	/**
	 * Sets the JMX Bean name
	 * 
	 * @param beanName
	 *            beanName
	 */
	public void setBeanName(String beanName)
	{
		this.beanName = beanName;
	}

	/**
	 * Gets the array of JMXAttributeDefinition.
	 * 
	 * @return
	 */
	public JMXAttributeDefinition[] getAttributeDefinitions()
	{
		return attributeDefinitions;
	}

	/**
	 * Sets the array of JMXAttributeDefinition.
	 * 
	 * @param attributeDefinition
	 *            attibuteDefinition
	 */
	public void setAttributeDefinitions(JMXAttributeDefinition attributeDefinition[])
	{
		this.attributeDefinitions = attributeDefinition;
	}

	/**
	 * Returns whether the rule is enabled/disabled
	 * 
	 * @return
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets whether the rule is enabled/disabled.
	 * 
	 * @param enabled
	 *            enabled
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Gets the metric path.
	 */
	public String getMetricPath()
	{
		return metricPath;
	}

	/**
	 * Sets the metric path.
	 * 
	 * @param metricPath
	 */
	public void setMetricPath(String metricPath)
	{
		this.metricPath = metricPath;
	}

	/**
	 * Returns the instance name.
	 * 
	 * @return
	 */
	public String getInstanceName()
	{
		return instanceName;
	}

	/**
	 * Sets the instance name.
	 * 
	 * @param instanceName
	 *            instanceName
	 */
	public void setInstanceName(String instanceName)
	{
		this.instanceName = instanceName;
	}

	/**
	 * Gets the instance identifier.
	 * 
	 * @return
	 */
	public String getInstanceIdentifier()
	{
		return instanceIdentifier;
	}

	/**
	 * Sets the instance identifier.
	 * 
	 * @param instanceIdentifier
	 *            instanceIdentifier
	 */
	public void setInstanceIdentifier(String instanceIdentifier)
	{
		this.instanceIdentifier = instanceIdentifier;
	}

	/**
	 * Returns the MBeanQuery associated with this MBeanRule
	 * 
	 * @return
	 */
	public MBeanQuery getMbeanQuery()
	{
		return mbeanQuery;
	}

	/**
	 * Sets the MBeanQuery for this MBeanRule.
	 * 
	 * @param mbeanQuery
	 *            mbeanQuery
	 */
	public void setMbeanQuery(MBeanQuery mbeanQuery)
	{
		this.mbeanQuery = mbeanQuery;
	}

	/**
	 * Returns the name of the rule.
	 * 
	 * @return
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the name of the rule.
	 * 
	 * @param name
	 *            name
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public int hashCode()
	{
		return HashCodeUtil.calculateHashCode(mbeanQuery, metricCategory, beanName, metricPath,
				instanceName, instanceIdentifier, name, domain, attributeDefinitions);
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean ret = false;
		if (this == obj)
		{
			ret = true;
		}
		else if (!(obj instanceof JMXMetricRule))
		{
			ret = false;
		}
		else
		{
			JMXMetricRule rule = (JMXMetricRule) obj;
			ret = (EqualsUtil.checkBothNull(mbeanQuery, rule.mbeanQuery) || (mbeanQuery != null && mbeanQuery.equals(rule.mbeanQuery)))
					&& EqualsUtil.safeCompareStrings(metricCategory, rule.metricCategory)
					&& EqualsUtil.safeCompareStrings(beanName, rule.beanName)
					&& EqualsUtil.safeCompareStrings(metricPath, rule.metricPath)
					&& EqualsUtil.safeCompareStrings(instanceName, rule.instanceName)
					&& EqualsUtil.safeCompareStrings(instanceIdentifier, rule.instanceIdentifier)
					&& EqualsUtil.safeCompareStrings(name, rule.name)
					&& EqualsUtil.safeCompareStrings(domain, rule.domain)
					&& EqualsUtil.compareObjectFields(attributeDefinitions, rule.attributeDefinitions);
	      
		}
		return ret;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("JMXMetricRule [ ")
				.append("MBeanQuery [").append(mbeanQuery).append("], ")
				.append("metricCategory [").append(metricCategory).append("], ")
				.append("beanName [").append(beanName).append("], ")
				.append("metricPath [").append(metricPath).append("], ")
				.append("instanceName [").append(instanceName).append("], ")
				.append("instanceIdentifier [").append(instanceIdentifier).append("], ")
				.append("name [").append(name).append("], ")
				.append("domain [").append(domain).append("] ")
				.append("Attribute Definitions [ ");
		
		if(attributeDefinitions != null)
		{
			for (JMXAttributeDefinition def : attributeDefinitions)
			{
				sb.append(def);
			}
			sb.append(" ]");
		}
		sb.append(" ]");
		return sb.toString();
	}
	
	
	public void setExclude(boolean exclude) {
		this.exclude = exclude;
	}

	public boolean isExclude() {
		return exclude;
	}
}
