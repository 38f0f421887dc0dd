/*
 * Holds one configuration record: an SLA, a snapshot collection policy, request thresholds, an EUM
 * flag, three arrays of long ids and two injection rule ids. Each field is read and written
 * through plain getters and setters with no checks, and nothing is derived from another field. The
 * three constructors each fill a different subset and leave the rest at null, false or 0. The
 * class implements SingularitySerializable and carries GenProto, with FieldPosition numbers on
 * seven fields and IgnoreProtoGen on the two rule ids and serialVersionUID.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SnapshotCollectionPolicy;
import com.fenvetra.ee.util.collections.CollectionHelper;

@GenProto
public class BTConfiguration implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    /**
     * Positions run 2 through 8 in declaration order, with no gap or repeat.
     */
    @FieldPosition(2)
    private SLA sla;

    @FieldPosition(3)
    private SnapshotCollectionPolicy policy;

    @FieldPosition(4)
    private long[] dataGathererIds;

    @FieldPosition(5)
    private BTRequestThresholds requestThresholds;

    @FieldPosition(6)
    private boolean enabledForEUM;
    
    @FieldPosition(7)
    private long[] asyncTransactionConfigIds;
    
    @FieldPosition(8)
    private long[] originatingNodesIdsInDevMode;
    
    /**
     * The two rule ids carry no FieldPosition, only IgnoreProtoGen, and stay 0 until their setters
     * run.
     */
    @IgnoreProtoGen
    private long headerInjectionRuleId;
    @IgnoreProtoGen
    private long footerInjectionRuleId;

    /**
     * Leaves requestThresholds, the other id arrays and both rule ids unset; the array is stored
     * as given, so later changes to it by the caller show through this object.
     */
    public BTConfiguration(final SLA sla, final SnapshotCollectionPolicy policy, final long[] dataGathererIds)
    {
        this.sla = sla;
        this.policy = policy;
        this.dataGathererIds = dataGathererIds;
    }

    public BTConfiguration()
    {
        super();
    }

    /**
     * Sets only the thresholds; sla, policy and all id arrays stay null.
     */
    public BTConfiguration(final BTRequestThresholds btRequestThresholds)
    {
        this.requestThresholds = btRequestThresholds;
    }

    public SLA getSla()
    {
        return this.sla;
    }


    /**
     * @param sla
     * the object to set
     */
    public void setSla(final SLA sla)
    {
        this.sla = sla;
    }

    public SnapshotCollectionPolicy getPolicy()
    {
        return this.policy;
    }


    /**
     * @param policy
     * the object to set
     */
    public void setPolicy(final SnapshotCollectionPolicy policy)
    {
        this.policy = policy;
    }

    /**
     * Returns the stored array itself, not a copy; the other array getters and setters below
     * behave the same way.
     */
    public long[] getDataGathererIds()
    {
        return this.dataGathererIds;
    }


    /**
     * @param dataGathererIds
     * the ids to set
     */
    public void setDataGathererIds(final long[] dataGathererIds)
    {
        this.dataGathererIds = dataGathererIds;
    }

    public BTRequestThresholds getRequestThresholds()
    {
        return requestThresholds;
    }

    public void setRequestThresholds(final BTRequestThresholds requestThresholds)
    {
        this.requestThresholds = requestThresholds;
    }

    /**
     * @return the enabledForEUM
     */
	public boolean isEnabledForEUM() {
		return enabledForEUM;
	}

	/**
	 * @param enabledForEUM the enabledForEUM to set
	 */
	public void setEnabledForEUM(boolean enabledForEUM) {
		this.enabledForEUM = enabledForEUM;
	}

	public long getHeaderInjectionRuleId() {
		return headerInjectionRuleId;
	}

	public void setHeaderInjectionRuleId(long headerInjectionRuleId) {
		this.headerInjectionRuleId = headerInjectionRuleId;
	}

	public long getFooterInjectionRuleId() {
		return footerInjectionRuleId;
	}

	public void setFooterInjectionRuleId(long footerInjectionRuleId) {
		this.footerInjectionRuleId = footerInjectionRuleId;
	}

	public long[] getAsyncTransactionConfigIds() {
		return asyncTransactionConfigIds;
	}

	public void setAsyncTransactionConfigIds(long[] asyncTransactionConfigIds) {
		this.asyncTransactionConfigIds = asyncTransactionConfigIds;
	}

	
	public long[] getOriginatingNodesIdsInDevMode() {
		return originatingNodesIdsInDevMode;
	}

	public void setOriginatingNodesIdsInDevMode(
			long[] originatingNodesIdsInDevMode) {
		this.originatingNodesIdsInDevMode = originatingNodesIdsInDevMode;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Only the thresholds and the data gatherer ids are printed; SLA, policy, the EUM flag,
		// the other id arrays and the rule ids are left out.
		final StringBuilder sb = new StringBuilder();
		sb.append("RT: ").append(this.requestThresholds).append(", GIDs: ").append(
				CollectionHelper.longArrayToString(this.dataGathererIds));
		return sb.toString();
	}
}
