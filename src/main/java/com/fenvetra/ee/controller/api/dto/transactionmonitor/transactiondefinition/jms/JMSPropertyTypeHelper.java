/*
 * Translates between JMSPropertyType constants and capitalized type ids such as "Int" or
 * "Character" through one static table filled at class load. getID reads the id for a constant and
 * getEnumValue scans the table for a matching id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides the following functions<br>
 * a) Translates string names to enum names. <br>
 * b) String identifiers for different field types
 * 
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class JMSPropertyTypeHelper
{
    static class Fields
    {
        String id;
        Fields(String id)
        {
            this.id = id;
        }
    }

    private static final Map<JMSPropertyType, Fields> fields = new HashMap<JMSPropertyType,Fields>();
    static
    {
        fields.put(JMSPropertyType.BOOLEAN, new Fields("Boolean"));
        fields.put(JMSPropertyType.BYTE, new Fields("Byte"));
        fields.put(JMSPropertyType.DOUBLE, new Fields("Double"));
        fields.put(JMSPropertyType.FLOAT, new Fields("Float"));
        fields.put(JMSPropertyType.INT, new Fields("Int"));
        fields.put(JMSPropertyType.LONG, new Fields("Long"));
        fields.put(JMSPropertyType.OBJECT, new Fields("Object"));
        fields.put(JMSPropertyType.SHORT, new Fields("Short"));
        fields.put(JMSPropertyType.STRING, new Fields("String"));
        fields.put(JMSPropertyType.CHARACTER, new Fields("Character"));
    }

    public static String getID(JMSPropertyType fieldName)
    {
        // A null argument makes get return null, and the .id access then throws
        // NullPointerException.
        return fields.get(fieldName).id;
    }

	  public static JMSPropertyType getEnumValue(String id)
	  {
	     for(JMSPropertyType propertyType : fields.keySet())
	     {
	         // The comparison is exact and case-sensitive, so "int" matches nothing; a null id
	         // never matches.
	         if(fields.get(propertyType).id.equals(id))
	         {
	            return propertyType;
	         }
	     }
	     // Unmatched ids fall back to STRING instead of failing, so "int" yields STRING, not INT.
	     return JMSPropertyType.STRING;
	  }
}
