/*
 * Acts as a metric tree node for an application component, identified by a
 * TransactionFlowItemIdentifier and tagged with a component type and a backend exit point type.
 * Equality and hashing depend only on the identifier, so items with different names or types but
 * the same identifier are equal. matches compares this item's pipe-separated name against a path
 * array and reports how far the match reached.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;

public class ApplicationComponentMetricTreeItem extends ContainerMetricTreeItem
{
	private TransactionFlowItemIdentifier identifier;

	private ComponentType type;
	
	private TransactionExitPointType backendExitPointType;

	public ApplicationComponentMetricTreeItem()
	{
		super();
	}

	public ApplicationComponentMetricTreeItem(String name, long appId)
	{
		super(name);
		this.identifier = new TransactionFlowItemIdentifier(appId);
	}
	
	/**
	 * Calls only the implicit no-argument super constructor, so the name is left as that
	 * constructor sets it.
	 */
	public ApplicationComponentMetricTreeItem(TransactionFlowItemIdentifier identifier)
	{
		this.identifier = identifier;
	}

	public ApplicationComponentMetricTreeItem(String name, TransactionFlowItemIdentifier identifier)
	{
		super(name);
		this.identifier = identifier;
	}

	/**
	 * Unboxes id, so a null id throws NullPointerException before any field is set.
	 */
	public ApplicationComponentMetricTreeItem(String name, Long id, ComponentType type)
	{
		this(name, id.longValue());
		this.setType(type);
	}

	@Override
	public ApplicationComponentMetricTreeItem shallowCopy()
	{
		ApplicationComponentMetricTreeItem copy = new ApplicationComponentMetricTreeItem();
		super.shallowCopy(copy);
		// The identifier is copied rather than shared with the original. A null identifier would
		// throw NullPointerException here.
		copy.setIdentifier(this.identifier.copy());
		copy.setType(this.getType());
		copy.setBackendExitPointType(this.getBackendExitPointType());
		return copy;
	}

	public TransactionFlowItemIdentifier getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(TransactionFlowItemIdentifier identifier)
	{
		this.identifier = identifier;
	}

	public ComponentType getType()
	{
		return type;
	}

	public void setType(ComponentType type)
	{
		this.type = type;
	}
	

	public TransactionExitPointType getBackendExitPointType() {
		return backendExitPointType;
	}

	public void setBackendExitPointType(TransactionExitPointType exitPointType) {
		this.backendExitPointType = exitPointType;
	}

	@Override
	public int hashCode()
	{
		return calculateHashCode(ApplicationComponentMetricTreeItem.class, identifier);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		// An exact class comparison, so an instance of a subclass is never equal to an instance of
		// this class.
		if (ApplicationComponentMetricTreeItem.class != obj.getClass())
		{
			return false;
		}
		// A null identifier on this item throws NullPointerException here.
		return identifier.equals(((ApplicationComponentMetricTreeItem) obj).getIdentifier());
	}

	public void setComponentId(long appId)
	{
		this.identifier = new TransactionFlowItemIdentifier(appId);
	}

	/**
	 * Each pipe-separated segment of this item's name must match the path element at successive
	 * positions, starting at index. The method returns the index of the last matched element, or
	 * -1 at the first mismatch. For example, name "a|b" with index 2, path[2] "a" and path[3] "b"
	 * returns 3. Running past the end of path throws ArrayIndexOutOfBoundsException.
	 */
	public int matches(int index, String[] path)
	{
		String childName = getName();
		// split takes a regular expression, so the pipe has to be escaped. A name with no pipe
		// yields one segment.
		String[] hierarchyItems = childName.split("\\|");
		int startIndex = index;
		boolean hierarchyMatch = true;
		for(String hierarchyItem : hierarchyItems)
		{
			if(matches(path[startIndex], hierarchyItem))
			{
				startIndex++;
			}
			else
			{
				hierarchyMatch = false;
				break;
			}
		}
		if(hierarchyMatch)
		{
			// startIndex ends one past the last matched element, which is why one is subtracted.
			return startIndex - 1;
		}
		return -1;
	}

	@Override
	public String toString() {
		return super.toString()+ "| identifier:" + identifier;
	}
}
