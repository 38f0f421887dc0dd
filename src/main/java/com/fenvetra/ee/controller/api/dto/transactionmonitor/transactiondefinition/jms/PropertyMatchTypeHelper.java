package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides methods to map enum to string constancts.
 * 
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public class PropertyMatchTypeHelper
{
    static class Fields
    {
        String id;
        Fields(String id)
        {
            this.id = id;
        }
    }

    private static final Map<PropertyMatchType, Fields> fields = new HashMap<PropertyMatchType,Fields>();

    static
    {
        fields.put(PropertyMatchType.CHECK_FOR_EXISTENCE, new Fields("check-for-existence"));
        fields.put(PropertyMatchType.CHECK_FOR_NON_EXISTENCE, new Fields("check-for-non-existence"));
        fields.put(PropertyMatchType.COMPARE_VALUE, new Fields("compare-value"));
    }


	/**
	 * Converts a string represenation of the property match type
	 * to its enum constant
	 *
	 * @param  id  string representation of property match type
	 *
	 * @return     Returns the enum constant corresponding to the string.
	 */
	public static PropertyMatchType getEnumValue(String id)
	{
         for(PropertyMatchType matchType : fields.keySet())
         {
             if(fields.get(matchType).id.equals(id))
             {
                return matchType;
             }
         }
	     throw new IllegalArgumentException("Invalid message property type : " + id);
	}

    public static String getStringValue(PropertyMatchType matchType)
    {
        return fields.get(matchType).id;
    }
}
