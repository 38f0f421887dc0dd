package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class TransientBTInfo implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private long load;
    private long btID;
    private long discoverTimestamp;

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name)
    {
        this.name = name;
    }

    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(final String type)
    {
        this.type = type;
    }

    /**
     * @return discoverTimestamp
     */
    public long getDiscoverTimestamp()
    {
        return discoverTimestamp;
    }

    /**
     * @param discoverTimestamp the discoverTimestamp to set
     */
    public void setDiscoverTimestamp(final long discoverTimestamp)
    {
        this.discoverTimestamp = discoverTimestamp;
    }

    /**
     * @return the load
     */
    public long getLoad()
    {
        return load;
    }

    /**
     * @param load the load to set
     */
    public void setLoad(final long load)
    {
        this.load = load;
    }

    /**
     * @return btID
     */
    public long getBtID()
    {
        return btID;
    }

    /**
     * @param btID the btID to set
     */
    public void setBtID(final long btID)
    {
        this.btID = btID;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("TransientBTInfo{");
        sb.append("name='").append(name).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", load=").append(load);
        sb.append(", btID=").append(btID);
        sb.append(", discoverTimestamp=").append(discoverTimestamp);
        sb.append('}');
        return sb.toString();
    }
}
