package com.fenvetra.ee.util.collections.bounded;

import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.collections.bounded.safety.ICustomAction;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.javaspecific.atomic.AgentVolatileLongImpl;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.logging.NoOpLogger;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;
import com.fenvetra.ee.util.spi.IAgentVolatileLong;
import com.fenvetra.ee.util.system.SystemUtils;

/**
 * 
 * {@link IBoundedCollection}s should delegate to this class.   It was done
 * this way instead of a superclass due to the inflexibility of working around
 * the multiple inheritance problem for collections, all whom implement some
 * interface.
 * 
 *
 */ 
public class SharedBoundsEnforcer {

  private static final long MINIMUM_TIME_BETWEEN_WARNINGS = 120000;   // 2 minutes
  private static final ILogger NOOP_LOGGER = new NoOpLogger();
  private static IBoundsMonitor boundsMonitor = null;
  private ILogger logger = NOOP_LOGGER;
  
  /**
   * It is advisable to use a specified value wherever possible, 
   * particularly when you know in advance how large the collection will be.
   * 
   */
  public static final int DEFAULT_UPPER_LIMIT=500;
  public static final BoundsPolicy DEFAULT_POLICY =
    BoundedCollectionLimits.DEFAULT_BOUNDS_POLICY;

  /**
   * <P>This has been added to force all objects of BoundedCollections to use
   * a particular policy
   */
  private static BoundsPolicy overridePolicy;

  private static final BoundsPolicy allPolicies[] =
    EnumHelper.getValues(BoundsPolicy.class);
  
  private static final String DEFAULT_POLICY_PROP_NAME = "com.appdynamics.bounded.collections.default.policy";

 
  /** At 10 slots, 80% is 8. */
  private static final int MIN_UPPER_LIMIT_FOR_WARNING = 10;

  
  protected final IBoundedCollection collection;
  protected final ICustomAction action;
  private float bufferPct = 0.0f;
  protected volatile int upperLimit;
  protected volatile int warnLimit;
  protected volatile int specifiedLimit;
  protected BoundsPolicy policy;
  private volatile boolean upperLimitExceededMessageIssued;
  private volatile boolean warningIssued;
  private volatile boolean shouldIssue80PercentWarning;
  private IAgentVolatileLong timeOfLastWarningMessage= new AgentVolatileLongImpl();
  
  /**
   * This instance variable is used only and only by the 
   * EXCEPTION_IF_BOUND_EXCEEDED policy.  The same exception is always thrown.
   * 
   * The intended effect is that if a SQL cache is larger than the specified
   * limit, this error is sent, and if the same query tries again to execute,
   * the BoundedHashMap will more quickly reject it with less overhead, and 
   * there by provide performance benefits.  
   * 
   * In no way is this an exhaustive check against this type of condition, but
   * should be useful nonetheless.
   */
  private RuntimeException runtimeExceptionForBoundsExceeded=null;

  // a policy given as a system property overrides the policy of every enforcer
  static {
    String defaultPolicyString = SystemUtils.getProperty(DEFAULT_POLICY_PROP_NAME);
    if (defaultPolicyString != null) {
      overridePolicy = parseBoundsPolicyString(defaultPolicyString);
    }
  }

  /**
   * The constructors don't check for null params, so don't pass any.
   * 
   * @param collection The collection must be previously constructed (non-null)
   * @param upperLimit Upper limit must be greater than or equal to zero and
   *        less than Integer.MAX_VALUE.
   */
  protected SharedBoundsEnforcer(IBoundedCollection collection, int upperLimit) {
    this(collection,upperLimit,DEFAULT_POLICY,null);
  }
  
  /**
   * The constructors don't check for null params, so don't pass any.
   * 
   * @param collection The collection must be previously constructed (non-null)
   * @param upperLimit Upper limit must be greater than or equal to zero and
   *        less than Integer.MAX_VALUE.
   * @param policy
   */
  public SharedBoundsEnforcer(IBoundedCollection collection, 
                              int upperLimit, BoundsPolicy policy) {
    this(collection,upperLimit,policy,null);
  }

  
  /**
   * The constructors don't check for null params, so don't pass any.
   * 
   * @param collection The collection must be previously constructed (non-null)
   * @param upperLimit Upper limit must be greater than or equal to zero and
   *        less than Integer.MAX_VALUE.
   * @param policy
   */
  public SharedBoundsEnforcer(IBoundedCollection collection, 
                              int upperLimit, BoundsPolicy policy,ICustomAction action) {
    
    
    this.specifiedLimit=upperLimit;
    this.upperLimit = calculateTrueUpperLimit(upperLimit);
    this.policy = policy;
    this.collection = collection;
    this.action = action;
    this.shouldIssue80PercentWarning = false;
    

    if (policy.equals(BoundsPolicy.CALL_ACTION_IF_BOUND_EXCEEDED)
      && this.action == null){
      throw new IllegalArgumentException("ICustomAction is null while policy is set to "
          + BoundsPolicy.CALL_ACTION_IF_BOUND_EXCEEDED);   
    }
    
    setWarnLimit();   // must be after setting upper limit
    
    registerWithMonitor(this);
  }
  
  
  public void setLogger(ILogger logger) {
    if (logger != null) {
      this.logger = logger;
    } else {
      this.logger = NOOP_LOGGER;
    }
  }
  
  
  /**
   * Returns the actual upper limit. If a bounded collection is using a buffer
   * the upper limit might be higher than the upper limit specified by the
   * user.  
   * 
   * @return
   */
  public int getUpperLimit() {
    return this.upperLimit;
  }
  
 
  public BoundsPolicy getPolicy() {
    return policy;
  }
  
  
  public ICustomAction getAction(){
    return this.action;
  }

  
  public IBoundedCollection getCollection() {
    return collection;
  }
  
  
  public void setNewPolicy(BoundsPolicy newPolicy){
    if (newPolicy != null && newPolicy != policy){
      this.policy=newPolicy;
      
      // we don't need to call warnUpperLimitExceeded here because this enforcer
      // does not manage the size of the collection, which is where this is 
      // called.
    }
  }
  

  
  /**
   * Removes oldest items from the collection as necessary "under the hood" such
   * that the size of the collection does not exceed <i>newLimit</i>.
   * 
   * <br />
   * This may not be the most robust solution, and if it needs to be more
   * stringent, perhaps add a parameter that accommodates this.  Otherwise it's
   * the cheapest way to resize the collection, although it does nothing to
   * free up memory that's reserved.
   * 
   * @param newLimit new capacity of the collection.
   */
  public void setNewLimit(int newLimit){    
    if (newLimit != this.specifiedLimit){
      this.specifiedLimit = newLimit;
      int newCalculatedLimit = calculateTrueUpperLimit(newLimit);
      newActualLimitDefined(newCalculatedLimit);
    }    
  }

  private void newActualLimitDefined(int newActualLimit){
    if (newActualLimit < this.upperLimit) {
      
      // do some work to shrink the collection to the correct size if the user
      // didn't choose to use the warn policy.  The other policies reinforce
      // a rule, and shrinking the collection is ok.
      if (getPolicyToUse() != BoundsPolicy.WARN_IF_BOUND_EXCEEDED) {
        collection._resize(newActualLimit);
      } else {
        
        // if there are more items in the collection than the new limit, then
        // warn about it.
        if (this.collection.getCurrentSize() > newActualLimit) {
          warnUpperLimitExceeded(getPolicyToUse());
        }
      }
    } else {
      this.upperLimitExceededMessageIssued = false;
    }
    this.upperLimit = newActualLimit;
    setWarnLimit();
  }
  
  public void setBufferPct(float bufferPct) {
    
    this.bufferPct = bufferPct;
    int newCalculatedLimit = calculateTrueUpperLimit(this.specifiedLimit);
    newActualLimitDefined(newCalculatedLimit);
  }


  
  
  /**
   *
   * @param policy Not used.
   * @return true if log message has been made, false otherwise
   * 
   */
  protected boolean warnUpperLimitExceeded(BoundsPolicy policy) {
    boolean bReturn=false;
    if (!upperLimitExceededMessageIssued && logger != null) {
      long currentTime = ClockUtils.getCurrentTime();
      if (currentTime - timeOfLastWarningMessage.get() > MINIMUM_TIME_BETWEEN_WARNINGS) {
        logger.warn(
          toString() + " has exceeded maximum size of " + 
          Integer.toString(upperLimit) + " entries." + 
          (getPolicyToUse() == BoundsPolicy.WARN_IF_BOUND_EXCEEDED? "" : 
            "  New element not added"));
        bReturn=true;
        this.upperLimitExceededMessageIssued = true;
        timeOfLastWarningMessage.set( currentTime);
      }
    }
    return bReturn;
  }



  /**
   * Call this method when a new element is about to be added to the collection.
   * 
   * <P>This method should be thread safe.
   * 
   * @param numToAdd the number to be added to the collection
   * @return true if the collection has available capacity to add the elements, 
   *    false if the collection is at capacity and the new elements will be
   *    ignored.
   */
  public boolean checkCapacity(int numToAdd) {

    int sizeTarget;
    boolean bReturn = true;
    BoundsPolicy policy = getPolicyToUse();
    boolean capacityExceeded = false;
    
    int currentSize = collection.getCurrentSize();

    // if we are at or over capacity is true, then act according to the policy
    // selected.
    // Collection size could be at capacity or it might be at 100% + 20%
    if (currentSize + numToAdd > upperLimit){
      
      // remove 20% of collection (upperLimit * 80%) and then take off the
      // amount we want to add.
      sizeTarget = upperLimit * 80 / 100;

      collection._resize(sizeTarget - numToAdd);
      currentSize = collection.getCurrentSize();
      if (logger != null && logger.isDebugEnabled()) {
        logger.debug("SharedEnforcer " + this.toString() + 
                " has called _resize() method. Collection size is now " + 
                Integer.toString(currentSize));
      }
      if (currentSize + numToAdd > upperLimit) {

        warnUpperLimitExceeded(policy);

        switch(policy) {
          case WARN_IF_BOUND_EXCEEDED:
            
            // if policy is warn, keep adding more and more elements ...
            
            // this is equivalent to bReturn = true
            break;
          case SILENT_FAIL_BOUND_EXCEEDED:
            bReturn = false;
            break;

          case EXCEPTION_IF_BOUND_EXCEEDED:
            if (this.runtimeExceptionForBoundsExceeded == null) {
              Exception bee = new BoundsExceededException("Capacity of collection exceeded");
              this.runtimeExceptionForBoundsExceeded = new RuntimeException(bee.getMessage(), bee);
            }
            throw this.runtimeExceptionForBoundsExceeded;
          case CALL_ACTION_IF_BOUND_EXCEEDED:
            action.aboveCapacity(collection);
        }
        capacityExceeded = true;
      }
    }
 
    if (!capacityExceeded && 
      shouldIssue80PercentWarning &&
      upperLimit >= MIN_UPPER_LIMIT_FOR_WARNING && 
      collection.getCurrentSize() + numToAdd >= warnLimit){
      if (!warningIssued && logger != null){
        logger.warn("Warning - " + this.toString() + " has exceeded " +
                        "80% maximum size of "+Integer.toString(upperLimit) +
                        " entries.");
        warningIssued = true;
      }
    }
    else if (collection.getCurrentSize() + numToAdd < warnLimit) {
      warningIssued=false;
      
      // if you've dropped the size back below the warn limit, then we should
      // allow a warning message to be sent if/when you exceed again.
      upperLimitExceededMessageIssued=false;        
    }
    return bReturn;
  }



  public BoundsPolicy getPolicyToUse() {
    return overridePolicy != null ? overridePolicy : policy;
  }


  /**
   * Translates the policy string into the policy enumeration value.
   * 
   * @param policy this is the string of the policy
   * @return the corresponding enumeration value, or null if no match was found.
   */
  protected static BoundsPolicy parseBoundsPolicyString(String policy) {
    BoundsPolicy returnObject=null;
    for (BoundsPolicy nextPolicy:allPolicies){
      if (policy.equals(nextPolicy.toString())) {
        returnObject=nextPolicy;
        break;
      }
    }
    return returnObject;
  }

  
  private void setWarnLimit(){
    warnLimit = upperLimit * 80 / 100;
  }
  

  
  /**
   * Register with a monitor if one has been set.
   * 
   * @param boundsEnforcer to be monitored
   *
   */
  private static void registerWithMonitor(SharedBoundsEnforcer boundsEnforcer) {
    if (boundsMonitor != null) {
      boundsMonitor.registerCollection(boundsEnforcer);
    }
  }

  /**
   * If this is set to true, it will give a warning message at 80% capacity.
   * 
   * @param shouldIssue80PercentWarning
   */
  public void setShouldIssue80PercentWarning(boolean shouldIssue80PercentWarning) {
    this.shouldIssue80PercentWarning = shouldIssue80PercentWarning;
  }

  
  /**
   * Due to the generic implementation of this class, this may return null.
   * 
   * @return the name of the system property that has this collection's bounds.
   */
  public String getBoundsPropertyName() {
    return null;
  }

  /**
   * Due to the generic implementation of this class, this may return null.
   * 
   * @return the name of the service that uses this collection.
   */
  public String getBoundsServiceName() {
    // implement for subclasses
    return null;
  }
  
  private int calculateTrueUpperLimit(int definedUpperLimit){
    return definedUpperLimit +
      ((int)(((float)definedUpperLimit)*bufferPct));
  }


  protected static void setOverridePolicy(BoundsPolicy newPolicy) {
    overridePolicy = newPolicy;
  }


  public static void setBoundsMonitor(IBoundsMonitor newBoundsMonitor) {
    SharedBoundsEnforcer.boundsMonitor = newBoundsMonitor;
  }
  
  /**
   * @see Object#toString()
   */
  public String toString() {
    
    StringBuilder sb = new StringBuilder();
    sb.append("BoundsEnforcer for collection ");
    sb.append(ReflectionUtilityCommon.getName(collection.getClass()));
    return sb.toString();
  }


}
