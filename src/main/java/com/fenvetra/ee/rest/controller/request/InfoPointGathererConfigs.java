/*
 * Serializable snapshot that pairs a timestamp with a collection of info point gatherer
 * configurations, with field positions declared for protocol generation. The collection is stored
 * and returned by reference, so callers share it with the instance. Equality and hashing cover
 * both fields.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.InfoPointGathererConfig;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.UseList;

import java.util.Collection;

@GenProto
public class InfoPointGathererConfigs implements SingularitySerializable {
	
	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;
	
	@FieldPosition(2)
	private long timestamp;
	
	@FieldPosition(3)
	@UseList(type = "InfoPointGathererConfig") 
    private Collection<InfoPointGathererConfig> infoPointGathererConfigs = null;
	
	/**
	 * Leaves the timestamp at 0 and the collection null until the setters are called.
	 */
	public InfoPointGathererConfigs() {
	}
	
	public InfoPointGathererConfigs(long timestamp, Collection<InfoPointGathererConfig> infoPointGathererConfigs) {
		this.timestamp = timestamp;
		this.infoPointGathererConfigs = infoPointGathererConfigs;
	}

	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
    public Collection<InfoPointGathererConfig> getInfoPointGathererConfigs() {
        return infoPointGathererConfigs;
    }
    public void setInfoPointGathererConfigs(Collection<InfoPointGathererConfig> infoPointGathererConfigs) {
        this.infoPointGathererConfigs = infoPointGathererConfigs;
    }

    @Override
    public String toString() {
        return "InfoPointGathererConfigs{" +
                "timestamp=" + timestamp +
                ", infoPointGathererConfigs=" + infoPointGathererConfigs +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        InfoPointGathererConfigs that = (InfoPointGathererConfigs) o;

        if (timestamp != that.timestamp) return false;
        // Two null collections count as equal; otherwise the collection's own equals decides.
        if (infoPointGathererConfigs != null ? !infoPointGathererConfigs.equals(that.infoPointGathererConfigs) : that.infoPointGathererConfigs != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of the timestamp together; timestamp 1 with a null
        // collection gives 1, then 31*1+0 = 31.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (infoPointGathererConfigs != null ? infoPointGathererConfigs.hashCode() : 0);
        return result;
    }
}
