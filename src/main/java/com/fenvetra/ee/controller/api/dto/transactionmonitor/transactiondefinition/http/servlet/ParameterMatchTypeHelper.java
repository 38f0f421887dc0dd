/*
 * Maps each ParameterMatchType constant to a lowercase hyphenated string and back, using one
 * static map filled when the class loads.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class ParameterMatchTypeHelper {
  private static final Map<ParameterMatchType, Fields> fields = new HashMap<ParameterMatchType, Fields>();

  static {
    fields.put(ParameterMatchType.CHECK_FOR_EXISTENCE, new Fields("check-for-existence"));
    fields.put(ParameterMatchType.CHECK_FOR_NON_EXISTENCE, new Fields("check-for-non-existence"));
    fields.put(ParameterMatchType.COMPARE_VALUE, new Fields("compare-value"));
  }

  /**
   * Scans the map for an exact, case-sensitive id match, e.g. compare-value gives COMPARE_VALUE;
   * any other input, including null or a different case, throws IllegalArgumentException carrying
   * that input.
   */
  public static ParameterMatchType getEnumValue(String input) {
    for (ParameterMatchType value : fields.keySet()) {
      if (fields.get(value).id.equals(input)) {
        return value;
      }
    }

    throw new IllegalArgumentException(input);
  }

  /**
   * A null argument finds no entry, so reading id throws NullPointerException.
   */
  public static String getStringValue(ParameterMatchType matchType) {
    return fields.get(matchType).id;
  }

  static class Fields {
    String id;

    Fields(String id) {
      this.id = id;
    }
  }
}
