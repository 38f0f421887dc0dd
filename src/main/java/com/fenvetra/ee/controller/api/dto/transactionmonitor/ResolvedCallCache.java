/*
 * Pools ResolvedCall objects in four static free lists, one per call-name count from one to four,
 * so callers can reuse instances instead of allocating new ones. An acquire method takes the last
 * pooled object for its count, or builds one with a name array of that size when the list is
 * empty, then fills its names and call type. release picks the list by the object's name-array
 * length, resets the object and appends it, unless that list already holds MAX_ELEMS entries. Each
 * list is guarded by locking on itself and is shared by every caller in the process.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;

/**
 * An object cache for ResolvedCall
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class ResolvedCallCache
{    
    /**
     * Each list holds only objects whose name array has exactly the matching length, because
     * release sorts by that length and acquire hands objects out without resizing.
     */
    private static final ArrayList<ResolvedCall> resolvedCallOneStringCache = new ArrayList<ResolvedCall>();
    private static final ArrayList<ResolvedCall> resolvedCallTwoStringCache = new ArrayList<ResolvedCall>();
    private static final ArrayList<ResolvedCall> resolvedCallThreeStringCache = new ArrayList<ResolvedCall>();
    private static final ArrayList<ResolvedCall> resolvedCallFourStringCache = new ArrayList<ResolvedCall>();

    // 50 K per cache at most
    private static final int MAX_ELEMS = 50000;

    /**
     * Locks and empties the lists one at a time, so another thread can still use a later list
     * before it is cleared; objects already acquired are untouched.
     */
    public static void clear()
    {
        synchronized(resolvedCallOneStringCache)
        {
        	resolvedCallOneStringCache.clear();
        }
        synchronized(resolvedCallTwoStringCache)
        {
        	resolvedCallTwoStringCache.clear();
        }
        synchronized(resolvedCallThreeStringCache)
        {
        	resolvedCallThreeStringCache.clear();
        }
        synchronized(resolvedCallFourStringCache)
        {
        	resolvedCallFourStringCache.clear();
        }
    }
    
    public static ResolvedCall acquireOneString(String callName1, CallType callType)
    {
    	// The list itself is the monitor, the same one release and clear lock, so size check and
    	// removal happen as one step.
    	synchronized (resolvedCallOneStringCache) {
        	ResolvedCall resolvedCall = null;
    		int size = resolvedCallOneStringCache.size();
    		if (size == 0){
    			resolvedCall = new ResolvedCall(1);
    		} else {
    			// Removes index size - 1, using the list as a stack: the most recently released
    			// object is handed out first.
    			resolvedCall = CollectionHelper.removeAt(resolvedCallOneStringCache, size - 1);
    		}
    		// After reset or fresh construction fullClassName is null, so every acquired object
    		// starts with it null.
    		resolvedCall.oneStringSet(callName1, callType);
    		return resolvedCall;
    	}
    }

    public static ResolvedCall acquireTwoString(String callName1, String callName2, CallType callType)
    {
    	synchronized (resolvedCallTwoStringCache) {
        	ResolvedCall resolvedCall = null;
    		int size = resolvedCallTwoStringCache.size();
    		if (size == 0){
    			resolvedCall = new ResolvedCall(2);
    		} else {
    			resolvedCall = CollectionHelper.removeAt(resolvedCallTwoStringCache, size - 1);
    		}
    		resolvedCall.twoStringSet(callName1, callName2, callType);
    		return resolvedCall;
    	}
    }

    public static ResolvedCall acquireThreeString(String callName1, String callName2, String callName3, CallType callType)
    {
    	synchronized (resolvedCallThreeStringCache) {
        	ResolvedCall resolvedCall = null;
    		int size = resolvedCallThreeStringCache.size();
    		if (size == 0){
    			resolvedCall = new ResolvedCall(3);
    		} else {
    			resolvedCall = CollectionHelper.removeAt(resolvedCallThreeStringCache, size - 1);
    		}
    		resolvedCall.threeStringSet(callName1, callName2, callName3, callType);
    		return resolvedCall;
    	}
    }

    public static ResolvedCall acquireFourString(String callName1, String callName2, String callName3, String callName4, CallType callType)
    {
    	synchronized (resolvedCallFourStringCache) {
        	ResolvedCall resolvedCall = null;
    		int size = resolvedCallFourStringCache.size();
    		if (size == 0){
    			resolvedCall = new ResolvedCall(4);
    		} else {
    			resolvedCall = CollectionHelper.removeAt(resolvedCallFourStringCache, size - 1);
    		}
    		resolvedCall.fourStringSet(callName1, callName2, callName3, callName4, callType);
    		return resolvedCall;
    	}
    }

    /**
     * Nothing checks whether the object is already pooled; releasing it twice adds it twice, and
     * two later acquires would then return the same instance.
     */
    public static void release(ResolvedCall resolvedCall) 
    {
    	// A length outside 1 to 4, for example 5 from the array-taking constructor, matches no
    	// case, so the object is neither reset nor pooled.
    	switch(resolvedCall.getCallNames().length)
        {
	    	case 1:
	    	    synchronized(resolvedCallOneStringCache)
	            {
	    	    	// With 50000 entries already in the list, the object is neither reset nor
	    	    	// added and is simply left to the caller.
	    	    	if (resolvedCallOneStringCache.size() < MAX_ELEMS)
	    	    	{
		    	        // Clearing names, type and class name before pooling keeps stale values
		    	        // from reaching the next acquirer; the array and its length are kept.
		    	        resolvedCall.reset();
		    	        resolvedCallOneStringCache.add(resolvedCall);
	    	    	}
	            }
		    	break;
	    	case 2:
	    	    synchronized(resolvedCallTwoStringCache)
	            {
	    	    	if (resolvedCallTwoStringCache.size() < MAX_ELEMS)
	    	    	{
		    	        resolvedCall.reset();
		    	        resolvedCallTwoStringCache.add(resolvedCall);
	    	    	}
	            }
		    	break;
	    	case 3:
	    	    synchronized(resolvedCallThreeStringCache)
	            {
	    	    	if (resolvedCallThreeStringCache.size() < MAX_ELEMS)
	    	    	{
		    	        resolvedCall.reset();
		    	        resolvedCallThreeStringCache.add(resolvedCall);
	    	    	}
	            }
		    	break;
	    	case 4:
	    	    synchronized(resolvedCallFourStringCache)
	            {
	    	    	if (resolvedCallFourStringCache.size() < MAX_ELEMS)
	    	    	{
		    	        resolvedCall.reset();
		    	        resolvedCallFourStringCache.add(resolvedCall);
	    	    	}
	            }
	    	    break;
        }
    }
}
