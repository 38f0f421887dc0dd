/*
 * Describes one node of an application component as a mutable configuration object. It records
 * registration and management flags, node type, the owning component, the host machine and the
 * agents found on it, backend resolution data, metadata pairs and license units. No method here
 * checks that these fields agree with each other. toString prints only a subset of them for
 * logging.
 */
package com.fenvetra.ee.controller.api.dto;

public class ApplicationComponentNode extends AConfigObject
{
	private static final long serialVersionUID = 1L;

	private boolean unmanaged;
	private boolean unregistered;
	private boolean dummyNode;
	private String uniqueLocalId;
	private NodeType nodeType;
	/**
	 * Defaults to 0 until setComponentId is called.
	 */
	private long componentId;
	private String applicationComponentName;
	/**
	 * Defaults to 0 until set.
	 */
	private long machineId;
	private String machineName;
	private OSType machineOSType;
	private boolean machineAgentPresent;
	private String machineAgentVersion;
    /**
     * Nullable array that is stored as given and returned to callers without copying.
     */
    private UnresolvedBackendCallInfo[] resolutionInfos;
	private boolean appAgentPresent;
	/**
	 * Set independently of appAgentPresent, so either one may be set without the other.
	 */
	private AAppDynamicsAgent appAgent;
	/**
	 * Nullable array of name/value pairs that is shared with callers rather than copied.
	 */
	private NameValuePair[] metaInfo;
	/**
	 * Defaults to 0 until set.
	 */
	private int numberOfLicenseUnits;
	private String lastKnownTierAppConfig;

	public boolean isUnmanaged()
	{
		return unmanaged;
	}

	public void setUnmanaged(boolean unmanaged)
	{
		this.unmanaged = unmanaged;
	}

	public boolean isUnregistered()
	{
		return unregistered;
	}

	public void setUnregistered(boolean unregistered)
	{
		this.unregistered = unregistered;
	}

	public boolean isDummyNode()
	{
		return dummyNode;
	}

	public void setDummyNode(boolean dummyNode)
	{
		this.dummyNode = dummyNode;
	}

	public String getUniqueLocalId()
	{
		return uniqueLocalId;
	}

	public void setUniqueLocalId(String uniqueLocalId)
	{
		this.uniqueLocalId = uniqueLocalId;
	}

	public NodeType getNodeType()
	{
		return nodeType;
	}

	public void setNodeType(NodeType nodeType)
	{
		this.nodeType = nodeType;
	}

	public long getComponentId()
	{
		return componentId;
	}

	/**
	 * The parameter name differs from the field, but the value is stored as componentId unchanged.
	 */
	public void setComponentId(long applicationComponentId)
	{
		this.componentId = applicationComponentId;
	}

	public long getMachineId()
	{
		return machineId;
	}

	public void setMachineId(long machineId)
	{
		this.machineId = machineId;
	}

	public NameValuePair[] getMetaInfo()
	{
		return metaInfo;
	}

	/**
	 * Because this is varargs, a call with no arguments stores an empty array, while passing an
	 * explicit null array stores null. The array is kept as given, not copied.
	 */
	public void setMetaInfo(NameValuePair...metaInfo)
	{
		this.metaInfo = metaInfo;
	}

	public UnresolvedBackendCallInfo[] getResolutionInfos() {
		return resolutionInfos;
	}

	/**
	 * Same varargs behaviour as setMetaInfo: no arguments give an empty array, and an explicit
	 * null array gives null.
	 */
	public void setResolutionInfos(UnresolvedBackendCallInfo...resolutionInfos) {
		this.resolutionInfos = resolutionInfos;
	}

	public boolean isAppAgentPresent()
	{
		return appAgentPresent;
	}

	public void setAppAgentPresent(boolean appAgentPresent)
	{
		this.appAgentPresent = appAgentPresent;
	}

	public AAppDynamicsAgent getAppAgent()
	{
		return appAgent;
	}

	public void setAppAgent(AAppDynamicsAgent appAgent)
	{
		this.appAgent = appAgent;
	}

	public String getMachineName()
	{
		return machineName;
	}

	public void setMachineName(String machineName)
	{
		this.machineName = machineName;
	}

	public OSType getMachineOSType()
	{
		return machineOSType;
	}

	public void setMachineOSType(OSType machineOSType)
	{
		this.machineOSType = machineOSType;
	}

	public boolean isMachineAgentPresent()
	{
		return machineAgentPresent;
	}

	public void setMachineAgentPresent(boolean machineAgentPresent)
	{
		this.machineAgentPresent = machineAgentPresent;
	}

	public String getMachineAgentVersion()
	{
		return machineAgentVersion;
	}
	
	public void setMachineAgentVersion(String machineAgentVersion)
	{
		this.machineAgentVersion = machineAgentVersion;
	}

	public int getNumberOfLicenseUnits()
	{
		return numberOfLicenseUnits;
	}

	public void setNumberOfLicenseUnits(int numberOfLicenseUnits)
	{
		this.numberOfLicenseUnits = numberOfLicenseUnits;
	}

	public String getApplicationComponentName() {
		return applicationComponentName;
	}

	public void setApplicationComponentName(String applicationComponentName) {
		this.applicationComponentName = applicationComponentName;
	}

	@Override
	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		// Covers identity, flags, node type and the component and machine ids. The machine name,
		// OS type, agents, metadata, resolution infos and license units are left out. The id and
		// name come from the superclass accessors.
		retValue = "ApplicationComponentNode ( "
				+ super.toString() + TAB
				+ "id = " + this.getId() + TAB
				+ "name = " + this.getName() + TAB
				+ "unmanaged = " + this.unmanaged + TAB
				+ "unregistered = " + this.unregistered + TAB
				+ "dummy node = " + this.dummyNode + TAB
				+ "uniqueLocalId = " + this.uniqueLocalId + TAB
				+ "nodeType = " + this.nodeType + TAB
				+ "componentId = " + this.componentId + TAB
				+ "machineId = " + this.machineId + TAB
				+  " )";

		return retValue;
	}

	public String getLastKnownTierAppConfig() {
		return lastKnownTierAppConfig;
	}

	public void setLastKnownTierAppConfig(String lastKnownTierAppConfig) {
		this.lastKnownTierAppConfig = lastKnownTierAppConfig;
	}
}
