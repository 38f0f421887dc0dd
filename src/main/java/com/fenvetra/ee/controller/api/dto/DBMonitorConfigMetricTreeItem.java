/*
 * Container node identified by a numeric config id rather than by its name. equals and hashCode
 * use only configId, so two nodes with different names but the same id count as equal in child
 * lookups and duplicate checks. shallowCopy creates this type and chains through the parent copy
 * before adding the id.
 */
package com.fenvetra.ee.controller.api.dto;

public class DBMonitorConfigMetricTreeItem extends ContainerMetricTreeItem {

    private long configId;

    public DBMonitorConfigMetricTreeItem() {
    }

    public DBMonitorConfigMetricTreeItem(String name, long configId) {
        super(name);
        this.configId = configId;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    @Override
    public boolean equals(Object o) {
        if(o==null)
            return false;
        // The getClass comparison means subclasses never equal this type.
        if (this.getClass() != o.getClass())
        {
            return false;
        }
        DBMonitorConfigMetricTreeItem that = (DBMonitorConfigMetricTreeItem)o;
        if (this.configId != that.configId) return false;
        return true;
    }

    @Override
    public DBMonitorConfigMetricTreeItem shallowCopy() {
        DBMonitorConfigMetricTreeItem copy = new DBMonitorConfigMetricTreeItem();
        this.shallowCopy(copy);
        return copy;
    }

    protected void shallowCopy(DBMonitorConfigMetricTreeItem copy) {
        super.shallowCopy(copy);
        copy.setConfigId(this.getConfigId());
    }

    @Override
    public int hashCode() {
        // Hashes only the class and configId, matching equals.
        return calculateHashCode(DBMonitorConfigMetricTreeItem.class, this.configId);
    }

    @Override
    public String toString() {
        // Appends the id to the parent's text, keeping nodes distinct in logs when their names
        // coincide.
        return super.toString() + "| dbMonitorConfigId:" + this.configId;
    }
}
