/*
 * Maps each JMSNamingSchemeType to a hyphenated external id and, for the two property-based
 * schemes, to the names of the extra attributes they carry. One static table, filled once at class
 * load, backs every lookup. getEnumValue turns an id or enum name into a constant, getIDForScheme
 * goes from a scheme name through EnumHelper.getEnum to its id, and getPropertyNames reads the
 * attribute list.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides methods for identifying the string constants.
 *
 */

@UiCodeGen
@TSCodeGen(exclude = true)
public class JMSNamingSchemeTypeHelper
{
    static class Fields
    {
        String id;
        /**
         * Left null by the single-argument constructor, so DESTINATION_NAME and CORRELATION_ID
         * have no property names.
         */
        String [] propertyNames;
        Fields(String id)
        {
            this.id = id;
        }
        Fields(String id, String [] properties)
        {
            this.id = id;
            this.propertyNames = properties;
        }
    }

    private static final Map<JMSNamingSchemeType, Fields> fields = new HashMap<JMSNamingSchemeType,Fields>();

    static
    {
        fields.put(JMSNamingSchemeType.DESTINATION_NAME, new Fields("destination-name"));
        fields.put(JMSNamingSchemeType.MESSAGE_PROPERTY, new Fields("message-property", new String [] {"property-name"}));
        fields.put(JMSNamingSchemeType.MAP_MESSAGE_PROPERTY, new Fields("map-message-property", new String [] {"property-name"}));
        fields.put(JMSNamingSchemeType.CORRELATION_ID, new Fields("correlation-id"));
    }

    public static JMSNamingSchemeType getEnumValue(String fieldName)
    {
        for (JMSNamingSchemeType jmsNamingSchemeType : fields.keySet())
        {
            // A scheme matches if the input equals, ignoring case, either its id or the name
            // EnumHelper.getNameForEnumConstant gives for it, so "Message-Property" resolves to
            // MESSAGE_PROPERTY through its id.
            if(!StringOperations.eqIgnoresCase(fields.get(jmsNamingSchemeType).id, fieldName) &&
                !StringOperations.eqIgnoresCase(EnumHelper.getNameForEnumConstant(jmsNamingSchemeType, jmsNamingSchemeType), fieldName))
            {
                continue;
            }
            else
            {
                return jmsNamingSchemeType;
            }
        }
        // Reached when no scheme matches either form; the exception carries no message.
        throw new IllegalArgumentException();
    }
    public static String[] getPropertyNames(JMSNamingSchemeType jmsNamingSchemeType)
    {
        // Returns the stored array itself, so writing into it changes what later callers see; null
        // for schemes built without properties.
        return fields.get(jmsNamingSchemeType).propertyNames;
    }
    /**
     * Retrieves ID for scheme name
     *
     * @param scheme the scheme
     * @return the scheme id
     */
    public static String getIDForScheme(String scheme)
    {
        JMSNamingSchemeType schemeEnum = EnumHelper.getEnum(JMSNamingSchemeType.class, scheme);
        return fields.get(schemeEnum).id;
    }
}
