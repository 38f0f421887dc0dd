package com.fenvetra.ee.util.collections.bounded.safety;

import com.fenvetra.ee.util.collections.bounded.IBoundedCollection;

public interface ICustomAction {

  /**
   * Called when the capacity of an object implementing IBoundedCollection
   * (like BoundedList) is exceeded and the bounds policy is set to
   * CALL_ACTION_IF_BOUND_EXCEEDED.
   * 
   */
  public void aboveCapacity( IBoundedCollection collection);

  /**
   * Resets the action.
   */
  public void reset();
}
