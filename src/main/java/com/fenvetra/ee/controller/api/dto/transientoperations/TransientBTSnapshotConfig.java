package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class TransientBTSnapshotConfig implements ITransientOperationParameters
{
    private static final long serialVersionUID = 1L;

	private String discoverySessionID;
    private String discoveryOperationID;

    private String btName;
	private String entryPointType;

	/**
	 * The maximum number of snapshots to be collected per minute.
	 */
	private int maxCapturePerMin;

	public TransientBTSnapshotConfig(final String discoverySessionID, final String discoveryOperationID, final String btName, final String entryPointType, final int maxCapturePerMin) {
		super();
		this.discoverySessionID = discoverySessionID;
		this.discoveryOperationID = discoveryOperationID;
		this.btName = btName;
		this.entryPointType = entryPointType;
		this.maxCapturePerMin = maxCapturePerMin;
	}

	public TransientBTSnapshotConfig()
	{
	}

	/**
	 * @return the btName
	 */
	public String getBtName() {
		return btName;
	}

	/**
	 * @param btName the btName to set
	 */
	public void setBtName(final String btName) {
		this.btName = btName;
	}

	/**
	 * @return the entryPointType
	 */
	public String getEntryPointType() {
		return entryPointType;
	}

	/**
	 * @param entryPointType the entryPointType to set
	 */
	public void setEntryPointType(final String entryPointType) {
		this.entryPointType = entryPointType;
	}

	/**
	 * @return the maxCapturePerMin
	 */
	public int getMaxCapturePerMin() {
		return maxCapturePerMin;
	}

	/**
	 * @param maxCapturePerMin the maxCapturePerMin to set
	 */
	public void setMaxCapturePerMin(final int maxCapturePerMin) {
		this.maxCapturePerMin = maxCapturePerMin;
	}

	/**
     * @return the discoverySessionID
     */
    public String getDiscoverySessionID()
    {
        return discoverySessionID;
    }

    /**
     * @param discoverySessionID the discoverySessionID to set
     */
    public void setDiscoverySessionID(final String discoverySessionID)
    {
        this.discoverySessionID = discoverySessionID;
    }

    /**
	 * @return the discoveryOperationID
	 */
	public String getDiscoveryOperationID() {
		return discoveryOperationID;
	}

	/**
	 * @param discoveryOperationID the discoveryOperationID to set
	 */
	public void setDiscoveryOperationID(final String discoveryOperationID) {
		this.discoveryOperationID = discoveryOperationID;
	}

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("TransientBTSnapshotConfig{");
        sb.append("discoveryOperationID='").append(discoveryOperationID).append('\'');
        sb.append(", btName='").append(btName).append('\'');
        sb.append(", entryPointType='").append(entryPointType).append('\'');
        sb.append(", maxCapturePerMin=").append(maxCapturePerMin);
        sb.append('}');
        return sb.toString();
    }
}
