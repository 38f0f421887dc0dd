package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.PropertyType;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Represents a user property.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class Property
        extends APersistentObject
{
    private PropertyDefinition definition;
    private String stringValue; // for types STRING, INTEGER, FLOAT, BOOLEAN
    private File fileBinary; // for type FILE
    
    public Property() {
        super();
    }

    public Property(PropertyDefinition definition, String stringValue) {
        super();
        this.definition = definition;
        this.stringValue = stringValue;
    }

    @Override
    public Property copy() {
        Property copy = new Property();
        copy.setId(this.getId());
        copy.setVersion(this.getVersion());
        copy.setStringValue(this.getStringValue());
        File file = this.getFileBinary();
        if (file != null) {
            copy.setFileBinary(file.copy());
        }
        PropertyDefinition def = this.getDefinition();
        if (def != null) {
            copy.setDefinition(def.copy());
        }
        return copy;
    }

    /**
     * Copies this property, its file and its definition, resetting ID and version.
     *
     * @return the deep copy of this property with ID = zero
     */
    public Property deepCopy() {
        Property deepCopy = new Property();
        deepCopy.setId(0L);
        deepCopy.setVersion(0);
        deepCopy.setStringValue(this.getStringValue());
        File file = this.getFileBinary();
        if (file != null) {
            deepCopy.setFileBinary(file.deepCopy());
        }
        PropertyDefinition def = this.getDefinition();
        if (def != null) {
            deepCopy.setDefinition(def.deepCopy());
        }
        return deepCopy;
    }

    /*
     * Property string value for type STRING, INTEGER, FLOAT, BOOLEAN.
     */
    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public PropertyDefinition getDefinition() {
        return definition;
    }

    public void setDefinition(PropertyDefinition definition) {
        this.definition = definition;
    }

    /*
     * For type FILE.
     */
    public File getFileBinary() {
        return fileBinary;
    }

    public void setFileBinary(File fileBinary) {
        this.fileBinary = fileBinary;
    }
    

    public boolean equals(Object obj){
    	if(obj == this){
    		return true;
    	}else if(obj instanceof Property){
    		Property propObj = (Property) obj;
    		return (this.getDefinition().getName().equals(propObj.getDefinition().getName()) 
    			&& Objects.equals(this.getPropertyValue(this), this.getPropertyValue(propObj)));
    	}
    	else
    	{
    		return false;
    	}
    }

    public int hashCode() {
        int result;
        result = (definition != null ? definition.hashCode() : 0);
        result = 31 * result + Objects.hashCode(getPropertyValue(this));
        return result;
    }

    /**
     * Get the value of the property with the given {@code definitionName}.
     *
     * @param properties the properties to get the value from
     * @param definitionName the name of the property definition to get the value of
     * @return the value of the found property, or null if there is none
     */
    public static Object getRequiredPropertyValue(Property[] properties, String definitionName) {
        Object value = null;
        Property property = Property.getProperty(properties, definitionName);
        if (property != null) {
            value = Property.getPropertyValue(property);
        }
        return value;
    }

    /**
     * Returns the value of giving property.
     * <p/>
     * Note: returned value depends on {@code definition.type} of given property. It is {@code fileBinary} if
     * {@code definition.type} is {@code FILE} and {@code stringValue} otherwise.
     *
     * @param property property to get value from
     * @return the property value, or null if the property is null
     */
    public static Object getPropertyValue(Property property) {
        Object value = null;
        if (property != null) {
            if (property.getDefinition().getType() == PropertyType.FILE) {
                value = property.getFileBinary();
            } else {
                value = property.getStringValue();
            }
        }
        return value;
    }

    /**
     * Returns property with given name from the array of properties.
     * <p/>
     *
     * @param properties properties to look in
     * @param name name of property to find
     * @return the found property, or null
     */
    public static Property getProperty(Property[] properties, String name) {
        Property resultProperty = null;
        for (Property property : properties) {
            PropertyDefinition definition = property.getDefinition();
            if (definition.getName().equals(name)) {
                resultProperty = property;
                break;
            }
        }
        return resultProperty;
    }

    /**
     * <p>Returns default value of the property.</p>
     * <p>Returns value which should be treated as default for the given property.</p>
     *
     * @param properties properties to look in
     * @param definitions corresponding property definitions
     * @param name property name
     * @return the property value, or the property definition default value if property is not found
     */
    public static Object getDefaultPropertyValue(Property[] properties, PropertyDefinition[] definitions, String name) {
        Object rVal = null;
        Property property = Property.getProperty(properties, name);
        if (property != null) {
            rVal = Property.getPropertyValue(property);
        } else {
            rVal = PropertyDefinition.getDefaultValue(definitions, name);
        }
        return rVal;
    }

    public String toString()
    {
        String retValue = "";
        String TAB = "    ";
        retValue = "Property ( " + super.toString() + TAB + "id = " + this.getId() + TAB + "definition = "
                         + this.definition + TAB + "stringValue = " + this.stringValue + TAB + "fileBinary = "
                         + this.fileBinary + TAB + " )";
        return retValue;
    }
    
    public static Property[] createPropertiesForDefinitions(PropertyDefinition... definitions)
    {
    	ArrayList<Property> properties = new ArrayList<Property>(definitions.length);

    	for (PropertyDefinition definition : definitions)
        {
    		Property property = definition.createValidProperty();
        	properties.add(property);
        }

        return CollectionHelper.collectionToArray(properties, new Property[0]);
    }

    /**
     * Returns property definitions of the given properties.
     * <p/>
     *
     * @param properties properties to get definitions from
     * @return property definitions
     */
    public static PropertyDefinition[] getPropertyDefinitionsOfProperties(Property[] properties) {
        PropertyDefinition[] definitions = null;
        if (properties == null) {
            definitions = new PropertyDefinition[]{};
        } else {
            definitions = new PropertyDefinition[properties.length];
            int index = 0;
            for (Property property : properties) {
                definitions[index++] = (property.getDefinition());
            }
        }
        return definitions;
    }
}
