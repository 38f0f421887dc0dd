package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.PropertyType;
import com.fenvetra.ee.util.collections.ArrayUtilsHelper;

/**
 * Represents a user property definition.
 * 
 * @see Property
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class PropertyDefinition
        extends APersistentObject
{
    private PropertyType type;
    private String name;
    private String description;
    private boolean required;
    private String[] allowedStringValues;
    private int stringMaxLen;
    private String upperNumericBound;
    private String lowerNumericBound;
    private String defaultStringValue; // For types STRING, INTEGER, FLOAT, BOOLEAN.
    private File defaultFileBinary; // For type FILE

    public String getUpperNumericBound() {
        return upperNumericBound;
    }

    public void setUpperNumericBound(String upperNumericBound) {
        this.upperNumericBound = upperNumericBound;
    }

    public String getLowerNumericBound() {
        return lowerNumericBound;
    }

    public void setLowerNumericBound(String lowerNumericBound) {
        this.lowerNumericBound = lowerNumericBound;
    }

    public PropertyDefinition copy() {
        PropertyDefinition copy = new PropertyDefinition();
        copy.setId(this.getId());
        copy.setVersion(this.getVersion());
        copy.setName(this.getName());
        copy.setType(this.getType());
        copy.setDescription(this.getDescription());
        copy.setRequired(this.isRequired());
        copy.setStringMaxLen(this.getStringMaxLen());
        copy.setDefaultStringValue(this.getDefaultStringValue());
        copy.setUpperNumericBound(this.getUpperNumericBound());
        copy.setLowerNumericBound(this.getLowerNumericBound());
        String[] allowedStringValues = this.getAllowedStringValues();
        if (allowedStringValues != null) {
            String[] allowedStringValuesCopy = new String[allowedStringValues.length];
            for (int i = 0; i < allowedStringValuesCopy.length; i++) {
                allowedStringValuesCopy[i] = allowedStringValues[i];
            }

            copy.setAllowedStringValues(allowedStringValuesCopy);
        }
        File file = this.getDefaultFileBinary();
        if (file != null) {
            copy.setDefaultFileBinary(file.copy());
        }
        return copy;
    }
    
    /**
     * Merges the allowed fields of the given definition into this definition.
     * It is illegal/error if the new state's type != existing type.
     * 
     * @param newState definition to merge into the current definition
     */
    public void merge(PropertyDefinition newState){
    	
    	if (this.getType() != newState.getType()) {
    	    throw new IllegalArgumentException("property type cannot be changed on merge: "
    			+ "existing type=" + this.getType() + "; new type=" + newState.getType());
    	}

    	this.setName(newState.getName());
    	this.setDescription(newState.getDescription());
    	this.setRequired(newState.isRequired());
    	
    	switch(this.getType()){
    	case STRING:
    		this.setStringMaxLen(newState.getStringMaxLen());
    		this.setAllowedStringValues(newState.getAllowedStringValues());
    		this.setDefaultStringValue(newState.getDefaultStringValue());
    		break;
    	case FILE:
    		// Only the file name is taken over; the content is marked as pending upload.
    		File newFile = newState.getDefaultFileBinary();
    		if (newFile != null) {
        		File file = this.getDefaultFileBinary();
        		if (file == null) { 
        			file = new File();
        			this.setDefaultFileBinary(file);
        		}

    			file.setUploadPending(true);
    			file.setFileName(newFile.getFileName());
    		}
    		break;
    	case INTEGER:
    	case FLOATING_POINT:
    		this.setUpperNumericBound(newState.getUpperNumericBound());
    		this.setLowerNumericBound(newState.getLowerNumericBound());
    		this.setDefaultStringValue(newState.getDefaultStringValue());
    		break;
    	case BOOLEAN:
    		break;
    	default:
    		throw new IllegalArgumentException("Not allowed for type "+this.getType());
    	}
    }

    public PropertyType getType() {
        return type;
    }

    public void setType(PropertyType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /*
     * For types STRING, INTEGER, FLOAT, BOOLEAN.
     */
    public String getDefaultStringValue() {
        return defaultStringValue;
    }

    public void setDefaultStringValue(String defaultStringValue) {
        this.defaultStringValue = defaultStringValue;
    }

    /*
     * For type FILE
     */
    public File getDefaultFileBinary() {
        return defaultFileBinary;
    }

    public void setDefaultFileBinary(File defaultFileBinary) {
        this.defaultFileBinary = defaultFileBinary;
    }

    public int getStringMaxLen() {
        return stringMaxLen;
    }

    public void setStringMaxLen(int stringMaxLen) {
        this.stringMaxLen = stringMaxLen;
    }

    public String[] getAllowedStringValues() {
        return allowedStringValues;
    }

    public void setAllowedStringValues(String... allowedStringValues) {
        this.allowedStringValues = allowedStringValues;
    }
    
    /**
     * Helper to get a definition from a collection. Without any argument validation.
     * 
     * Null, if does not exist.
     * 
     * @param definitions the definitions to look in
     * @param definitionName the name of the definition to find
     * @return the found definition, or null
     */
    public static PropertyDefinition getDefinition(PropertyDefinition[] definitions, String definitionName) {
    	PropertyDefinition resultDefinition = null;
    	
    	for(PropertyDefinition definition : definitions) {
    		if (definition.getName().equals(definitionName)) {
    			resultDefinition = definition;
    			break;
    		}
    	}
    	
    	return resultDefinition;
    }

    /**
     * Get the property definition with the given {@code definitionName} from the given value and return it's default value.
     *
     * @param definitions the collection of property definitions to get the value from
     * @param definitionName the name of the property definition to get the value of
     * @return the found property's default value
     */
    public static Object getDefaultValue(PropertyDefinition[] definitions, String definitionName) {
        return getDefaultValue(getDefinition(definitions, definitionName));
    }

    /**
     * Returns default value of the given definition.
     * <p/>
     *
     * @param definition definition to get default value of
     * @return default value of the given definition
     */
    public static Object getDefaultValue(PropertyDefinition definition) {
        Object value = null;
        if (definition != null) {
            if (definition.getType() == PropertyType.FILE) {
                value = definition.getDefaultFileBinary();
            } else {
                value = definition.getDefaultStringValue();
            }
        }
        return value;
    }

    public String toString()
    {
        String retValue = "";
        String TAB = "    ";
        retValue = "PropertyDefinition ( " + super.toString() + TAB + "id = " + this.getId() + TAB + "type = "
                         + this.type + TAB + "name = " + this.name + TAB + "description = " + this.description + TAB
                         + "required = " + this.required + TAB + "allowedStringValues = "
                         + ArrayUtilsHelper.arrayOfCustomObjectsToString(allowedStringValues) + TAB + "defaultStringValue = "
                         + this.defaultStringValue + TAB + "stringMaxLen = " + this.stringMaxLen + TAB
                         + "upperNumericBound = " + this.upperNumericBound + TAB + "lowerNumericBound = "
                         + this.lowerNumericBound + TAB + "defaultFileBinary = " + this.defaultFileBinary + TAB + " )";
        return retValue;
    }
    
    public Property createValidProperty()
    {
    	Property property = new Property();
    	property.setDefinition(this);
    	switch (type) {
            case STRING:
                String[] allowedStringValues = getAllowedStringValues();
                if (allowedStringValues != null && allowedStringValues.length > 0) {
                    // we can only create one string value if multiple values are allowed
                    property.setStringValue(allowedStringValues[0]);
                } else if (required){
                	property.setStringValue("string-value");
                } else {
                	property.setStringValue(" ");
                }
                break;
            case FILE:
                File file = new File();
                file.setFileName("file.txt");
                property.setFileBinary(file);
                break;
            case INTEGER:
            case FLOATING_POINT:
                property.setStringValue(String.valueOf(0));
                break;
            case BOOLEAN:
                property.setStringValue(Boolean.TRUE.toString());
                break;
        }
        
    	return property;
    }

    /**
     * Copies this definition, resetting ID and version.
     *
     * @return the deep copy of this property definition with ID = zero
     */
    public PropertyDefinition deepCopy() {
        PropertyDefinition deepCopy = this.copy();
        deepCopy.setId(0L);
        deepCopy.setVersion(0);
        return deepCopy;
    }
}
