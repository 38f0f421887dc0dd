package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AConfigObject;

import java.util.Arrays;
import java.util.Date;

@UiCodeGen
@TSCodeGen(exclude=true)
public class DBServer extends AConfigObject {

	private static final long serialVersionUID = 1L;

	private long nodeId;

	private long configId;
	
	private DBServerRole role;
	
	private DBServerType type;
	
	private long[] backendIds;
	
	private String internalName;
	
	private Date createdOn;
	
	private Date modifiedOn;
	
	private String host;
	
	private int port;

	// IP address of the host
	private String ipAddress;
	
	private long simMachineId;
	
	// Number of CPU cores
	private Integer cpuCores;

	// Unique ID of the host
	private String uniqueHostId;
	
	private MetaDataProperty[] metadataProps;

	public DBServer() {
		this.metadataProps = new MetaDataProperty[0];
	}	
	
	public DBServer(long id, String name, String internalName, long nodeId, long configId,
			DBServerRole role, DBServerType type, 
			Date createdOn, Date modifiedOn, 
			String host, int port, String ipAddress, Integer cpuCores, String uniqueHostId,
			MetaDataProperty[] metadataProps) {

		this.setId(id);
		this.setName(name);
		this.internalName = internalName;
		this.nodeId = nodeId;
		this.configId = configId;
		this.role = role;
		this.type = type;
		this.createdOn = createdOn;
		this.modifiedOn = modifiedOn;
		
		this.backendIds = new long[0];
		
		this.host = host;
		this.port = port;
		this.ipAddress = ipAddress;
		this.cpuCores = cpuCores;
		this.uniqueHostId = uniqueHostId;
		this.metadataProps = metadataProps;
	}

	/**
	 * @return the nodeId
	 */
	public long getNodeId() {
		return nodeId;
	}

	/**
	 * @param nodeId the nodeId to set
	 */
	public void setNodeId(long nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * @return the configId
	 */
	public long getConfigId() {
		return configId;
	}

	/**
	 * @param configId the configId to set
	 */
	public void setConfigId(long configId) {
		this.configId = configId;
	}

	/**
	 * @return the role
	 */
	public DBServerRole getRole() {
		return role;
	}

	/**
	 * @param role the role to set
	 */	
	public void setRole(DBServerRole role) {
		this.role = role;
	}

	/**
	 * @return the type
	 */
	public DBServerType getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */	
	public void setType(DBServerType type) {
		this.type = type;
	}

	
	/**
	 * @return the backendIds
	 */	
	public long[] getBackendIds() {
		return backendIds;
	}

	/**
	 * @param backendIds the backendIds to set
	 */	
	public void setBackendIds(long[] backendIds) {
		this.backendIds = backendIds;
	}

	/**
	 * @return the internalName
	 */
	public String getInternalName() {
		return internalName;
	}

	/**
	 * @param internalName the internalName to set
	 */
	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}

	/**
	 * @return the createdOn
	 */	
	public Date getCreatedOn() {
		return createdOn;
	}

	/**
	 * @param createdOn the createdOn to set
	 */		
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	/**
	 * @return the modifiedOn
	 */		
	public Date getModifiedOn() {
		return modifiedOn;
	}

	/**
	 * @param modifiedOn the modifiedOn to set
	 */
	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	/**
	 * @return the port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return the ipAddress
	 */	
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @param ipAddress the ipAddress to set
	 */	
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * @return the host
	 */		
	public String getHost() {
		return host;
	}

	/**
	 * @param host the host to set
	 */	
	public void setHost(String host) {
		this.host = host;
	}	

	/**
	 * @return the simMachineId
	 */
	public long getSimMachineId() {
		return simMachineId;
	}

	/**
	 * @param simMachineId the simMachineId to set
	 */
	public void setSimMachineId(long simMachineId) {
		this.simMachineId = simMachineId;
	}	

	/**
	 * @return the cpuCores
	 */	
	public Integer getCpuCores() {
		return cpuCores;
	}

	/**
	 * @param cpuCores the cpuCores to set
	 */	
	public void setCpuCores(Integer cpuCores) {
		this.cpuCores = cpuCores;
	}

	/**
	 * @return the uniqueHostId
	 */
	public String getUniqueHostId() {
		return uniqueHostId;
	}

	/**
	 * @param uniqueHostId the uniqueHostId to set
	 */
	public void setUniqueHostId(String uniqueHostId) {
		this.uniqueHostId = uniqueHostId;
	}

	public MetaDataProperty[] getMetadataProps() {
		return metadataProps;
	}

	public void setMetadataProps(MetaDataProperty[] metadataProps) {
		this.metadataProps = metadataProps;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DBServer)) return false;
		if (!super.equals(o)) return false;

		DBServer dbServer = (DBServer) o;

		if (nodeId != dbServer.nodeId) return false;
		if (configId != dbServer.configId) return false;
		if (port != dbServer.port) return false;
		if (simMachineId != dbServer.simMachineId) return false;
		if (role != dbServer.role) return false;
		if (type != dbServer.type) return false;
		if (!Arrays.equals(backendIds, dbServer.backendIds)) return false;
		if (internalName != null ? !internalName.equals(dbServer.internalName) : dbServer.internalName != null)
			return false;
		if (host != null ? !host.equals(dbServer.host) : dbServer.host != null) return false;
		if (ipAddress != null ? !ipAddress.equals(dbServer.ipAddress) : dbServer.ipAddress != null) return false;
		if (cpuCores != null ? !cpuCores.equals(dbServer.cpuCores) : dbServer.cpuCores != null) return false;
		if (uniqueHostId != null ? !uniqueHostId.equals(dbServer.uniqueHostId) : dbServer.uniqueHostId != null)
			return false;
		return metadataProps != null ? Arrays.equals(metadataProps, dbServer.metadataProps) : dbServer
				.metadataProps == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (int) (nodeId ^ (nodeId >>> 32));
		result = 31 * result + (int) (configId ^ (configId >>> 32));
		result = 31 * result + (role != null ? role.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + Arrays.hashCode(backendIds);
		result = 31 * result + (internalName != null ? internalName.hashCode() : 0);
		result = 31 * result + (host != null ? host.hashCode() : 0);
		result = 31 * result + port;
		result = 31 * result + (ipAddress != null ? ipAddress.hashCode() : 0);
		result = 31 * result + (int) (simMachineId ^ (simMachineId >>> 32));
		result = 31 * result + (cpuCores != null ? cpuCores.hashCode() : 0);
		result = 31 * result + (uniqueHostId != null ? uniqueHostId.hashCode() : 0);
		result = 31 * result + (metadataProps != null ? Arrays.hashCode(metadataProps) : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DBServer{" +
				"nodeId=" + nodeId +
				", configId=" + configId +
				", role=" + role +
				", type=" + type +
				", backendIds=" + Arrays.toString(backendIds) +
				", internalName='" + internalName + '\'' +
				", createdOn=" + createdOn +
				", modifiedOn=" + modifiedOn +
				", host='" + host + '\'' +
				", port=" + port +
				", ipAddress='" + ipAddress + '\'' +
				", simMachineId=" + simMachineId +
				", cpuCores=" + cpuCores +
				", uniqueHostId='" + uniqueHostId + '\'' +
				", metadataProps=" + Arrays.toString(metadataProps) +
				"} " + super.toString();
	}
}
