package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile="DtoBase.proto")
@UiCodeGen @TSCodeGen(exclude=true)
/**
 * DTO used for configuration entities.
 */
public abstract class AConfigObject extends APersistentObject
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;


    /**
     * Ctor
     */
    public AConfigObject() {
    }

    @FieldPosition(2)
    private String name;
    
    /**
     * denotes whether this object can be used in algorithms that require name to be unique.
     */
    @IgnoreProtoGen
    private boolean nameUnique = true;
    
    /**
     * getter for name 
     * @return name of the object
     */
    public String getName() {
        return this.name;
    }

    /**
     * setter for name
     * @param name
     */
    public void setName( String name ) {
        this.name = name;
    }
    
    /**
     * setter for nameUnique
     * @param nameUnique <code>true</code> denotes that the name is guaranteed to be unique across
     * an account.
     */
    public void setNameUnique( boolean nameUnique ) {
        this.nameUnique = nameUnique;
    }
    
    /**
     * getter for nameUnique
     * @return flag indicating whether name is unique or not.
     */
    public boolean isNameUnique() {
        return this.nameUnique;
    }

    /**
     * Copies this object's name into the given object.
     */
    public void deepCopy(AConfigObject dto) {
	    dto.setName(name);
	}
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
    	String TAB = "    ";

    	String retValue = "";

    	retValue = "AConfigObject ( "
            + super.toString() + TAB
            + "id = " + this.getId() + TAB
            + "name = " + this.name + TAB
            + "nameUnique = " + this.nameUnique + TAB
            + " )";

    		return retValue;
    }
    
    /**
     * utility method to get names of an array of config objects.
     * @param configs array of configuration objects.
     * @return array of names
     */
    public static String[] getNames(AConfigObject[] configs) {
    	String[] names = new String[configs.length];
    	
    	int i=0;
    	for(AConfigObject obj : configs) {
    		names[i++] = obj.getName();
    	}
    		
    	return names;
    }
    
    /**
     * utility method to get object based on name.
     * @param configs array of configuration objects.
     * @param name -name of object
     * @return config object or <code>null</code>
     */    
    public static <T extends AConfigObject> T getByName(T[] configs, String name) {
    	for(T obj : configs) {
    		if(name.equals(obj.getName())) {
    			return obj;
    		}
    	}
    	
    	return null;
    }
    
    @Override
    public int hashCode() {
        return super.hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        
        if(!(obj instanceof AConfigObject)) {
            return false;
        }
        
        AConfigObject config = (AConfigObject)obj;
        return super.equals(config) && ((this.name == null)?config.name == null:this.name.equals(config.name));
    }
}
