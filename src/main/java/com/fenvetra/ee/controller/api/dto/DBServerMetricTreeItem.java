/*
 * Tree item that adds a numeric server id to a container metric tree item. That id is the only
 * state this class adds, and it alone drives equality, hashing, copying and the extra text in
 * toString.
 */
package com.fenvetra.ee.controller.api.dto;

public class DBServerMetricTreeItem extends ContainerMetricTreeItem {

    private long serverId;

    public DBServerMetricTreeItem() {
    }

    public DBServerMetricTreeItem(String name, long serverId) {
        super(name);
        this.serverId = serverId;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    /**
     * Two items are equal only when they have exactly the same runtime class and the same
     * serverId. The name and other inherited state are not compared, so two items with the same id
     * but different names are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }

        DBServerMetricTreeItem that = (DBServerMetricTreeItem) o;
        if (this.serverId != that.serverId) {
            return false;
        }

        return true;
    }

    @Override
    public DBServerMetricTreeItem shallowCopy()
    {
        DBServerMetricTreeItem copy = new DBServerMetricTreeItem();
        // The superclass step copies the inherited fields onto the new item first, then serverId
        // is set.
        shallowCopy(copy);
        return copy;
    }
    protected void shallowCopy(DBServerMetricTreeItem copy)
    {
        super.shallowCopy(copy);
        copy.setServerId(this.getServerId());
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two inputs equals uses, the class and serverId, so equal
        // items always hash alike.
        return calculateHashCode(DBServerMetricTreeItem.class, serverId);
    }

    @Override
    public String toString() {
        return super.toString() + "| dbServerId:" + serverId;
    }
}
