/*
 * Describes a user-defined metric: a query text run at an interval in minutes, either for a
 * database type or for a list of configuration ids, and flagged as an event or not. The id and
 * name live in the AConfigObject base class and are set through its setters, while the other
 * fields are plain properties. equals combines the local fields with super.equals, and hashCode
 * mixes the base id and name with the same fields.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AConfigObject;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.List;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class CustomMetric extends AConfigObject {

    private static final long serialVersionUID = 1L;

    private String queryText;

    /**
     * Stored as given; nothing here rejects 0 or a negative interval.
     */
    private int timeIntervalInMin;

    /**
     * Stored independently of dbServerType and configIds; this class does not check that the three
     * agree.
     */
    private boolean isDBTypeMetric;

    private DBServerType dbServerType;

    /**
     * Held by reference: the constructor and the setter keep the caller's list and the getter
     * returns it, so later changes to that list change this metric's equals and hashCode results.
     */
    private List<Long> configIds;

    private boolean isEvent;

    public CustomMetric(){}

    public CustomMetric(long id, String name, String queryText, int timeIntervalInMin, boolean isDBTypeMetric,
                        DBServerType dbServerType, List<Long> configIds, boolean isEvent)
    {
        // Id and name go through the base class setters; the remaining fields are assigned
        // directly.
        setId(id);
        setName(name);
        this.queryText = queryText;
        this.timeIntervalInMin = timeIntervalInMin;
        this.isDBTypeMetric = isDBTypeMetric;
        this.dbServerType = dbServerType;
        this.configIds = configIds;
        this.isEvent = isEvent;
    }


    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public int getTimeIntervalInMin() {
        return timeIntervalInMin;
    }

    public void setTimeIntervalInMin(int timeIntervalInMin) {
        this.timeIntervalInMin = timeIntervalInMin;
    }

    /**
     * The getter and setter use the getIs/setIs form that follows the field name, not the usual
     * isX form.
     */
    public boolean getIsDBTypeMetric() {
        return isDBTypeMetric;
    }

    public void setIsDBTypeMetric(boolean forDbType) {
        this.isDBTypeMetric = forDbType;
    }

    public DBServerType getDbServerType() {
        return dbServerType;
    }

    public void setDbServerType(DBServerType dbServerType) {
        this.dbServerType = dbServerType;
    }

    public List<Long> getConfigIds() {
        return configIds;
    }

    public void setConfigIds(List<Long> configIds) {
        this.configIds = configIds;
    }

    public boolean getIsEvent() {
        return isEvent;
    }

    public void setIsEvent(boolean event) {
        this.isEvent = event;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CustomMetric{");
        // Prints the name but not the id.
        sb.append("name=").append(getName());
        sb.append(", queryText=").append(queryText);
        sb.append(", configIds=").append(configIds);
        sb.append(", timeIntervalInMin=").append(timeIntervalInMin);
        sb.append(", isEvent=").append(isEvent);
        sb.append(", isDBTypeMetric=").append(isDBTypeMetric);
        sb.append(", dbServerType=").append(dbServerType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base class state is compared through super.equals before the local fields. Because the
        // check uses getClass rather than instanceof, a subclass instance never equals a plain
        // CustomMetric.
        if (!super.equals(o)) return false;

        CustomMetric that = (CustomMetric) o;

        if (timeIntervalInMin != that.timeIntervalInMin) return false;
        if (isDBTypeMetric != that.isDBTypeMetric) return false;
        if (isEvent != that.isEvent) return false;
        if (queryText != null ? !queryText.equals(that.queryText) : that.queryText != null) return false;
        if (dbServerType != that.dbServerType) return false;
        // List.equals compares elements in order, so configIds [1, 2] and [2, 1] make two metrics
        // unequal.
        return configIds != null ? configIds.equals(that.configIds) : that.configIds == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves. Example: id 4294967301 (2^32 + 5)
        // gives 5 ^ 1 = 4.
        int result = (int) (getId() ^ (getId() >>> 32));
        // Each step multiplies by 31 and adds the next field's hash, using 0 for null and 1 or 0
        // for booleans, so swapping two fields changes the result.
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (queryText != null ? queryText.hashCode() : 0);
        result = 31 * result + timeIntervalInMin;
        result = 31 * result + (isDBTypeMetric ? 1 : 0);
        result = 31 * result + (dbServerType != null ? dbServerType.hashCode() : 0);
        result = 31 * result + (configIds != null ? configIds.hashCode() : 0);
        result = 31 * result + (isEvent ? 1 : 0);
        return result;
    }
}
