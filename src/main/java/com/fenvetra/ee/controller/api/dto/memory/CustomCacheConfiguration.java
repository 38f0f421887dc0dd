/*
 * Describes a user-defined cache to monitor: the object that is the cache, the methods that read
 * from it and write to it, an optional method that reports its element count, and whether get
 * responses decide hits and misses. Beyond plain accessors, copy builds a new instance. It calls
 * copy on each nested object and passes each method array through getCopies, rather than sharing
 * the source's references.
 */
package com.fenvetra.ee.controller.api.dto.memory;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AAppComponentConfigObject;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.POJOObjectConfiguration;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

@GenProto@UiCodeGen@TSCodeGen(exclude=true)
public class CustomCacheConfiguration extends AAppComponentConfigObject implements SingularitySerializable{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private POJOObjectConfiguration cacheObject;

    /**
     * Several read methods may be listed. The field stays null until a setter is called.
     */
    @FieldPosition(3)
    private POJOMethodDefinition[] getFromCacheMethods;

    @FieldPosition(4)
    private POJOMethodDefinition[] setToCacheMethods;

    @FieldPosition(5)
    private boolean useGetMethodResponseForHitMissCalculation;

    @FieldPosition(6)
    private POJOMethodDefinition elementCountMethod;

    @FieldPosition(7)
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * All references start null and both booleans start false.
     */
    public CustomCacheConfiguration() {
	}
	
	public POJOObjectConfiguration getCacheObject() {
		return cacheObject;
	}

	public void setCacheObject(POJOObjectConfiguration cacheObject) {
		this.cacheObject = cacheObject;
	}

	public POJOMethodDefinition[] getGetFromCacheMethods() {
		return getFromCacheMethods;
	}

	/**
	 * Because the parameter is varargs, a call with no arguments stores an empty array, while
	 * passing an explicit null array stores null. The caller's array is kept by reference, so the
	 * caller's later changes to it show through here.
	 */
	public void setGetFromCacheMethods(POJOMethodDefinition ... getFromCacheMethods) {
		this.getFromCacheMethods = getFromCacheMethods;
	}

	public POJOMethodDefinition[] getSetToCacheMethods() {
		return setToCacheMethods;
	}

	/**
	 * Follows the same storage rule as setGetFromCacheMethods: a call with no arguments gives an
	 * empty array, and a passed array is kept by reference.
	 */
	public void setSetToCacheMethods(POJOMethodDefinition ... setToCacheMethods) {
		this.setToCacheMethods = setToCacheMethods;
	}

    public boolean isUseGetMethodResponseForHitMissCalculation() {
        return useGetMethodResponseForHitMissCalculation;
    }

    public void setUseGetMethodResponseForHitMissCalculation(boolean useGetMethodResponseForHitMissCalculation) {
        this.useGetMethodResponseForHitMissCalculation = useGetMethodResponseForHitMissCalculation;
    }

    public POJOMethodDefinition getElementCountMethod() {
        return elementCountMethod;
    }

    public void setElementCountMethod(POJOMethodDefinition elementCountMethod) {
        this.elementCountMethod = elementCountMethod;
    }

    @Override
    public APersistentObject copy() {
        CustomCacheConfiguration copy = new CustomCacheConfiguration();
        // Nested objects are copied only when present, so a null stays null in the copy. The cast
        // narrows the result of copy to POJOObjectConfiguration.
        copy.setCacheObject(this.cacheObject != null ? (POJOObjectConfiguration)this.cacheObject.copy() : null);
        copy.setElementCountMethod(this.elementCountMethod != null ? this.elementCountMethod.copy() : null);
        // Method arrays are copied through getCopies, which is given the element class
        // POJOMethodDefinition.
        copy.setGetFromCacheMethods(getCopies(POJOMethodDefinition.class, this.getFromCacheMethods));
        copy.setName(getName());
        copy.setSetToCacheMethods(getCopies(POJOMethodDefinition.class,this.setToCacheMethods));
        copy.setUseGetMethodResponseForHitMissCalculation(useGetMethodResponseForHitMissCalculation);
        copy.setEnabled(enabled);
        return copy;
    }
}
