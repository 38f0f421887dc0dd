package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.AAppComponentConfigObject;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeStringHelper;
import com.fenvetra.ee.util.collections.CollectionHelper;
import org.apache.commons.lang3.SerializationUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Transaction match point configuration for a single node type.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class TransactionMatchPointConfig extends AAppComponentConfigObject {

  /**
   * For serialization.
   */
  private static final long serialVersionUID = -2782128459738364015L;
  /**
   * Whether or not the transactions defined in this TransactionMatchPointConfig should be enabled.
    */
  private boolean enabled;

  /**
   * Configuration for Auto-discovered transactions.
   */
  private MatchPointDiscoveryConfig discoveryConfig;

  /**
   * Type of transactions.
   */
  private TransactionEntryPointType entryPointType;
  
  /**
   * Custom transactions.
   */
  private Object customDefinitions = new ArrayList<CustomMatchPointDefinition>();
  
  /**
   * Transaction entry matchpoint type string.
   */
  private String entryPointTypeString;

  /**
   * The entity to which these transaction match point configurations should be attached<br>
   * So that a matchpoint configuration object can be attached to a tier it is necessary
   * to construct it with the attach entity. 
   */
  @IgnoreProtoGen
  private EntityDefinition attachedEntity;
  
  /**
   * The agent type that originated this Txn data
   */
  @IgnoreProtoGen
  private AgentType agentType;

  /**
   * For Serialization
   */
  public TransactionMatchPointConfig() {
  }

  /**
   * Creates Transaction match point configuration.
   *
   * @param enabled Whether or not the transactions defined in this TransactionMatchPointConfig should be enabled.
   * @param discoveryConfig auto discovery configuration.
   * @param customTransactions custom transactions, sorted by priority when stored.
   */
  public TransactionMatchPointConfig(boolean enabled,
                                     MatchPointDiscoveryConfig discoveryConfig,
                                     Set<CustomMatchPointDefinition> customTransactions) {
    this.enabled = enabled;
    this.discoveryConfig = discoveryConfig;
    this.customDefinitions = sortByPriority(customTransactions);
  }

  /**
   * Update custom match point definition.
   * @param customMPD Custom match point definition to be updated.
   */
  public void updateCustomMatchPointDefinition(CustomMatchPointDefinition customMPD)
  {
	  List<CustomMatchPointDefinition> _customDefinitions = getCustomMatchPointDefinitionsAsArrayList();
	  for (int i = 0; i < _customDefinitions.size(); i++) {
		  if (customMPD.getId() == _customDefinitions.get(i).getId()) {
			 _customDefinitions.set(i, customMPD);
		  }
	  }
  }
  
  @JsonIgnore
  public ArrayList<CustomMatchPointDefinition> getCustomMatchPointDefinitionsAsArrayList() {
	  return (ArrayList<CustomMatchPointDefinition>) customDefinitions;
  }

  /**
   * Delete transaction match point definitions by ids.
   * @param ids transaction match point ids.
   * @return true when all transaction match points are found else false.
   */
    public boolean deleteCustomMatchPointDefinitions(long[] ids) {
        boolean deletedAll = true;
        for (int i = 0; i < ids.length; i++) {
            deletedAll &= deleteCustomMatchPointDefinitions(ids[i]);
        }

        return deletedAll;
    }

  /**
   * Delete transaction match point definitions by id.
   * @param id transaction match point id.
   * @return true when transaction match point is found else false.
   */
  public boolean deleteCustomMatchPointDefinitions(long id) {
	  ArrayList<CustomMatchPointDefinition> _customDefinitions = getCustomMatchPointDefinitionsAsArrayList();
	  for (int i = 0; i < _customDefinitions.size(); i++) {
	    CustomMatchPointDefinition def = _customDefinitions.get(i);
	    if (def.getId() == id) {
	      CollectionHelper.removeAt(_customDefinitions, i);
	      return true;
	    }
	  }
	  return false;
  }

  /**
   * Retrieve CustomMatchPointDefinition using id.
   * @param id transaction match point id.
   * @return CustomMatchPointDefinition if any.
   */
  public CustomMatchPointDefinition getCustomMatchPointDefinitions(long id) {
	  List<CustomMatchPointDefinition> _customDefinitions = getCustomMatchPointDefinitionsAsArrayList();
	  for (int i = 0; i < _customDefinitions.size(); i++) {
	    CustomMatchPointDefinition def = _customDefinitions.get(i);
	    if (def.getId() == id) {
	      return def;
	    }
	  }
	  return null;
  }
  
  
  public TransactionMatchPointConfig toDTO() {
      TransactionMatchPointConfig dto = new TransactionMatchPointConfig();
      dto.setEnabled(this.enabled);
      dto.setAgentType(this.agentType);
      dto.setEntryPointTypeString(this.entryPointTypeString);
      dto.setEntryPointType(this.entryPointType);
      dto.setAttachedEntity(this.attachedEntity);
      dto.setDiscoveryConfig(this.discoveryConfig);
      List<CustomMatchPointDefinition> defs = getCustomMatchPointDefinitionsAsArrayList();
      if(null != defs)
      {
          List<CustomMatchPointDefinition> newDefs = new ArrayList<CustomMatchPointDefinition>(defs.size());
          for(int i=0;i<defs.size();i++)
          {
              newDefs.add(defs.get(i).toDTO());
          }
          dto.setCustomDefinitions(newDefs);
      }
      return dto;
  }

  /**
   * Compares two {@link CustomMatchPointDefinition} base on their priority.
   */
  public static class CustomMatchPointDefinitionComparator implements Comparator<CustomMatchPointDefinition> {

    @Override
    public int compare(CustomMatchPointDefinition def1, CustomMatchPointDefinition def2) {
      return def2.getMatchPointRule().getPriority() - def1.getMatchPointRule().getPriority();
    }
  }

  /**
   * Sorts {@link CustomMatchPointDefinition}s based on their priority.
   *
   * @param customTransactions
   *     custom transactions to be sorted
   * @return custom transactions sorted by priority
   */
  private ArrayList<CustomMatchPointDefinition> sortByPriority(Set<CustomMatchPointDefinition> customTransactions) {
    if (customTransactions == null) {
      return new ArrayList<CustomMatchPointDefinition>();
    }

    ArrayList<CustomMatchPointDefinition> sortedList =
        new ArrayList<CustomMatchPointDefinition>(customTransactions);
    CollectionHelper.sort(sortedList, new CustomMatchPointDefinitionComparator());
    return sortedList;
  }

  public void deepCopy(TransactionMatchPointConfig dto) {
    super.deepCopy(dto);

    dto.setApplicationComponentId(0L);

    dto.setEnabled(enabled);
    dto.setEntryPointTypeString(entryPointTypeString);
    dto.setEntryPointType(entryPointType);

    MatchPointDiscoveryConfig config = SerializationUtils.clone(this.getDiscoveryConfig());
    for(ExcludeRule rule : config == null || config.getExcludes() == null ? new ExcludeRule[0] : config.getExcludes())
    {
    	rule.setId(0L);
    }
    
    dto.setDiscoveryConfig(config);
  }

  /**
   * true if enabled otherwise false.
   * @return true if enabled otherwise false.
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Sets whether transactions are enabled
   * @param enabled true if enabled otherwise false
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }



  /**
   * Gets entry point type
   * @return entry point type
   */
  public TransactionEntryPointType getEntryPointType() {
    return entryPointType;
  }
  
  /**
   * Set entry point type
   * @param entryPointType entry point type
   */
  public void setEntryPointType(TransactionEntryPointType entryPointType) {
    this.entryPointType = entryPointType;
  }

  /**
   * Returns transactionentry point type as string.
   * @return transactionentry point type as string.
   */
  public String getEntryPointTypeString() {
    if (entryPointTypeString == null && entryPointType != null) {
      return TransactionEntryPointTypeStringHelper.getString(entryPointType);
    }
    return entryPointTypeString;
  }

  /**
   * Transaction entry point type as string.
   * @param entryPointTypeString transaction entry point type as string.
   */
  public void setEntryPointTypeString(String entryPointTypeString) {
    if (TransactionEntryPointTypeHelper.isLegacyType(entryPointTypeString)) {
      this.entryPointType = TransactionEntryPointTypeStringHelper.getEnum(entryPointTypeString);
    }
    this.entryPointTypeString = entryPointTypeString;
  }

  /**
   * Returns auto discovery configuration.
   * @return auto discovery configuration.
   */
  public MatchPointDiscoveryConfig getDiscoveryConfig() {
    return discoveryConfig;
  }

  /**
   * Updates discovery configuration.
   * @param discoveryConfig updated auto discovery configuration.
   */
  public void setDiscoveryConfig(MatchPointDiscoveryConfig discoveryConfig) {
    this.discoveryConfig = discoveryConfig;
  }

  /**
   * Returns {@link CustomMatchPointDefinition}s.
   * @return {@link CustomMatchPointDefinition}s.
   */
   public Object getCustomDefinitions() {
    return customDefinitions;
  }

	public void addCustomMatchPointDefinition(CustomMatchPointDefinition definition) {
        List<CustomMatchPointDefinition> _customDefinitions = getCustomMatchPointDefinitionsAsArrayList();
		_customDefinitions.add(definition);
	}
   
   
  /**
   * Set custom definitions.
   * @param customDefinitions definitions.
   */
  public void setCustomDefinitions(List<CustomMatchPointDefinition> customDefinitions) {
    this.customDefinitions = customDefinitions;
  }

  /**
   * The entity to which these transaction match point configurations should be attached<br>
   * So that a matchpoint configuration object can be attached to a tier it is necessary
   * to construct it with the attach entity. 
   * @return the attached entity
   */
  public EntityDefinition getAttachedEntity() {
	return attachedEntity;
  }

  /**
  * The entity to which these transaction match point configurations should be attached<br>
  * So that a matchpoint configuration object can be attached to a tier it is necessary
  * to construct it with the attach entity. 
  * @param attachedEntity the entity to attach to
  */
  public void setAttachedEntity(EntityDefinition attachedEntity) {
	this.attachedEntity = attachedEntity;
  }
  
  public AgentType getAgentType() {
    return agentType;
  }

  public void setAgentType(AgentType agentType) {
    this.agentType = agentType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    TransactionMatchPointConfig that = (TransactionMatchPointConfig) o;

    if (enabled != that.enabled) return false;
    if (discoveryConfig != null ? !discoveryConfig.equals(that.discoveryConfig) : that.discoveryConfig != null)
      return false;
    if (entryPointType != that.entryPointType) return false;
    if (customDefinitions != null ? !customDefinitions.equals(that.customDefinitions) : that.customDefinitions != null)
      return false;
    if (entryPointTypeString != null ? !entryPointTypeString.equals(that.entryPointTypeString) : that.entryPointTypeString
        != null)
      return false;
    if (attachedEntity != null ? !attachedEntity.equals(that.attachedEntity) : that.attachedEntity != null)
      return false;
    return agentType == that.agentType;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (discoveryConfig != null ? discoveryConfig.hashCode() : 0);
    result = 31 * result + (entryPointType != null ? entryPointType.hashCode() : 0);
    result = 31 * result + (customDefinitions != null ? customDefinitions.hashCode() : 0);
    result = 31 * result + (entryPointTypeString != null ? entryPointTypeString.hashCode() : 0);
    result = 31 * result + (attachedEntity != null ? attachedEntity.hashCode() : 0);
    result = 31 * result + (agentType != null ? agentType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransactionMatchPointConfig{" +
        "enabled=" + enabled +
        ", discoveryConfig=" + discoveryConfig +
        ", entryPointType=" + entryPointType +
        ", customDefinitions=" + customDefinitions +
        ", entryPointTypeString='" + entryPointTypeString + '\'' +
        ", attachedEntity=" + attachedEntity +
        ", agentType=" + agentType +
        '}';
  }
}
