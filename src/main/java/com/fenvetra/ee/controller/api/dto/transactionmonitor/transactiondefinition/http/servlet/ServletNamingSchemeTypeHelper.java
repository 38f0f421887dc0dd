/*
 * Maps each ServletNamingSchemeType to a lowercase hyphenated id, and for some schemes a list of
 * property names. It does this through one static map filled when the class loads.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class ServletNamingSchemeTypeHelper {
  
  protected static final Map<ServletNamingSchemeType, Fields> fields = new HashMap<ServletNamingSchemeType, Fields>();

  static {
    fields.put(ServletNamingSchemeType.FULLY_QUALIFIED_CLASS_NAME, new Fields("fully-qualified-class-name"));
    fields.put(ServletNamingSchemeType.SIMPLE_CLASS_NAME, new Fields("simple-class-name"));
    fields.put(ServletNamingSchemeType.SERVLET_NAME, new Fields("servlet-name"));
    // Only the URI, parameter and cookie schemes carry property names; for the others
    // propertyNames stays null.
    fields.put(ServletNamingSchemeType.URI, new Fields("uri", new String[]{"uri-length", "segment-length"}));
    fields.put(ServletNamingSchemeType.PARAMETER_VALUE, new Fields("parameter-value", new String[]{"parameter-name"}));
    fields.put(ServletNamingSchemeType.COOKIE_VALUE, new Fields("cookie-value", new String[]{"cookie-name"}));
  }
  
  /**
   * Compares ignoring case, so URI and Uri both give the URI constant; no match throws
   * IllegalArgumentException with no message.
   */
  public static ServletNamingSchemeType getEnumValue(String input) {
    for (ServletNamingSchemeType value : fields.keySet()) {
      if (StringOperations.eqIgnoresCase(fields.get(value).id, input)) {
        return value;
      }
    }

    throw new IllegalArgumentException();
  }

  /**
   * Takes a scheme as a string, turns it into a constant through EnumHelper.getEnum, then returns
   * that constant's id; if that lookup yields null, reading id throws NullPointerException.
   */
  public static String getIDForScheme(String scheme) {
    ServletNamingSchemeType schemeEnum = EnumHelper.getEnum(ServletNamingSchemeType.class, scheme);
    return fields.get(schemeEnum).id;
  }

  protected static class Fields {
    String id;
    String[] propertyNames;

    Fields(String id) {
      this.id = id;
    }
    
    Fields(String id, String[] properties) {
      this.id = id;
      this.propertyNames = properties;
    }
  }
}
