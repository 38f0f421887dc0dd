package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * A complex call made up of one or more call names and a call type.
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class ResolvedCall
    implements SingularitySerializable
{
    @IgnoreProtoGen
	private static final long serialVersionUID = 1L;
    
    /**
     * The listing of call names that comprise the complex call.
     */
    private String[] callNames;
    
    /**
     * The call type to be used by the complex call.
     */
    private CallType callType;

    /**
     * The full class name of the object from which this call was made.
     * 
     * This field is null unless it is explicitly set.
     */
    private String fullClassName;
    
    public ResolvedCall()
    {
    }

    /**
     * Provide the necessary call names and corresponding call type. 
     * 
     * @param callNames The call names.
     * @param callType The call type.
     */
    @Deprecated
    public ResolvedCall(String[] callNames, CallType callType)
    {
        this.callNames = callNames;
        this.callType = callType;
    }


    public ResolvedCall(int callNamesSize)
    {
    	callNames = new String[callNamesSize];
    }

    public void oneStringSet(String callName1, CallType callType)
    {
    	this.callNames[0] = callName1;
    	this.callType = callType;
    }
    
    public void twoStringSet(String callName1, String callName2, CallType callType)
    {
    	this.callNames[0] = callName1;
    	this.callNames[1] = callName2;
    	this.callType = callType;
    }

    public void threeStringSet(String callName1, String callName2, String callName3, CallType callType)
    {
    	this.callNames[0] = callName1;
    	this.callNames[1] = callName2;
    	this.callNames[2] = callName3;
    	this.callType = callType;
    }

    public void fourStringSet(String callName1, String callName2, String callName3, String callName4, CallType callType)
    {
    	this.callNames[0] = callName1;
    	this.callNames[1] = callName2;
    	this.callNames[2] = callName3;
    	this.callNames[3] = callName4;
    	this.callType = callType;
    }

    public void setCallNames(String[] callNames)
    {
		this.callNames = callNames;
	}

	public void setCallType(CallType callType)
	{
		this.callType = callType;
	}

	/**
     * Obtain the call names used.
     * 
     * @return The call name listing.
     */
    public String[] getCallNames()
    {
        return callNames;
    }

    /**
     * Obtain the call type used by the complex call.
     * 
     * @return The call type of the complex call.
     */
    public CallType getCallType()
    {
        return callType;
    }
    
    public void reset()
    {
    	callType = null;
    	for (int i = 0; i < callNames.length; i++) {
    		callNames[i] = null;
		}
    	fullClassName = null;
    }

	public String getFullClassName()
	{
		return fullClassName;
	}

	public void setFullClassName(String fullClassName)
	{
		this.fullClassName = fullClassName;
	}
}
