/*
 * Identifies a raw metric either by a numeric id or by a name plus rollup, hole-handling and agent
 * types. Equality, hashing and the text forms each choose between the name and the id. Equality
 * and hashing prefer the name when it is set, while toString and print prefer the id when it is
 * positive. Every field except id is transient, so default Java serialization carries only the id.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Class to represent a Metric Identifier. Contains the name, id, time rollup values and various other information about a metric.
 *
 */
@GenProto(protoFile = "Metrics.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class RawMetricIdentifier implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private long id;
    /**
     * Transient, like the fields after it: default Java serialization skips it, so it comes back
     * null after deserialization.
     */
    @FieldPosition(3)
    private transient String name;
    @FieldPosition(4)
    private transient MetricTimeRollupType timeRollupType;
    @FieldPosition(5)
    private transient MetricClusterRollupType clusterRollupType;
    @FieldPosition(6)
    private transient MetricHoleHandlingType holeType;
    @FieldPosition(7)
    private transient AgentType agentType;
    @FieldPosition(8)
    private transient String liteAlertConfigId;

    public RawMetricIdentifier()
    {
    }

    /**
     * Builds a name-based identifier; id stays 0, so toString and print show the name.
     */
    public RawMetricIdentifier(final String name,
                               final MetricTimeRollupType timeRollupType,
                               final MetricClusterRollupType clusterRollupType,
                               final MetricHoleHandlingType holeType,
                               final AgentType agentType)
    {
        this.name = name;
        this.timeRollupType = timeRollupType;
        this.clusterRollupType = clusterRollupType;
        this.holeType = holeType;
        this.agentType = agentType;
    }

    /**
     * Builds an id-only identifier; name stays null, so equals compares by id and hashCode uses
     * the id.
     */
    public RawMetricIdentifier(final long id)
    {
        this.id=id;
    }

    /**
     * Copies the id, the name and the four type fields from source; liteAlertConfigId is not
     * copied and stays null.
     */
    public RawMetricIdentifier(final RawMetricIdentifier source)
    {
        this.setId(source.getId());
        this.setName(source.getName());
        this.setTimeRollupType(source.getTimeRollupType());
        this.setClusterRollupType(source.getClusterRollupType());
        this.setHoleType(source.getHoleType());
        this.setAgentType(source.getAgentType());
    }

    public MetricHoleHandlingType getHoleType()
    {
        return holeType;
    }

    public void setHoleType(MetricHoleHandlingType holeType)
    {
        this.holeType = holeType;
    }

    public AgentType getAgentType()
    {
        return agentType;
    }

    public void setAgentType(AgentType agentType)
    {
        this.agentType = agentType;
    }

    public String getName()
    {
        return name;
    }

    /**
     * @return the Id used for backing this metric identifier.
     */
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public MetricTimeRollupType getTimeRollupType()
    {
        return timeRollupType;
    }

    public MetricClusterRollupType getClusterRollupType()
    {
        return clusterRollupType;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTimeRollupType(MetricTimeRollupType timeRollupType)
    {
        this.timeRollupType = timeRollupType;
    }

    public void setClusterRollupType(MetricClusterRollupType clusterRollupType)
    {
        this.clusterRollupType = clusterRollupType;
    }

    /**
     * @return identifier for the alert configuration.
     */
    public String getLiteAlertConfigId()
    {
        return liteAlertConfigId;
    }

    @Deprecated
    public void setLiteAlertConfigId(String liteAlertConfigId)
    {
        this.liteAlertConfigId = liteAlertConfigId;
    }

    @Override
    public int hashCode()
    {
        // A non-null name decides the hash; otherwise the long id is cast to int, which keeps its
        // low 32 bits, so for example id 7 hashes to 7.
        if (name != null)
        {
            return name.hashCode();
        }
        else
        {
            return (int) id;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof RawMetricIdentifier))
        {
            return false;
        }
        RawMetricIdentifier other = (RawMetricIdentifier) o;
        // Names decide only when both sides have one; if either name is null, the ids are
        // compared. For example, name "a" with id 1 equals name "a" with id 2, and name "a" with
        // id 1 also equals a null name with id 1.
        if (this.getName() != null)
        {
            if (other.getName() == null)
            {
                return other.getId() == this.getId();
            }
            else
            {
                return other.getName().equals(this.getName());
            }
        }
        else
        {
            return other.getId() == this.getId();
        }
    }

    @Override
    public String toString()
    {
        // Only a positive id is shown; an id of 0 or below falls back to the name, which prints as
        // null when no name was set.
        if (this.id > 0)
        {
            return "Metric Identifier[" + id + "]";
        }
        else
        {
            return "Metric Name[" + name + "]";
        }
    }

    private String printId()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("id='");
        sb.append(id);
        sb.append("'");

        return sb.toString();
    }

    private String printName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("name='");
        sb.append(name);
        sb.append("'");

        return sb.toString();
    }

    public String print()
    {
        // Makes the same choice as toString but in key='value' form: id 42 gives id='42', and id 0
        // with the name cpu gives name='cpu'.
        if (this.id > 0)
        {
            return printId();
        }
        else
        {
            return printName();
        }
    }
}
