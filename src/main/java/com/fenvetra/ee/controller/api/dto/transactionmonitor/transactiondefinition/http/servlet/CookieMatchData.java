/*
 * Holds one cookie criterion for a servlet match rule: a test type plus string matchers for the
 * cookie's name, value and path. The empty constructor leaves every field null, to be filled
 * through setters. The four-argument constructor sets all four fields at once and stores the given
 * references without copying or checking them.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class CookieMatchData implements SingularitySerializable {
  @IgnoreProtoGen
  private static final long serialVersionUID = 1L;
  @FieldPosition(2)
  private ParameterMatchType matchType;
  @FieldPosition(3)
  private StringMatch name;
  @FieldPosition(4)
  private StringMatch value;
  @FieldPosition(5)
  private StringMatch path;

  public CookieMatchData() {
  }

  public CookieMatchData(ParameterMatchType matchType, StringMatch name, StringMatch value,
      StringMatch path) {
    this.matchType = matchType;
    this.name = name;
    this.value = value;
    this.path = path;
  }

  public ParameterMatchType getMatchType() {
    return matchType;
  }

  public void setMatchType(ParameterMatchType matchType) {
    this.matchType = matchType;
  }

  public StringMatch getName() {
    return name;
  }

  public void setName(StringMatch name) {
    this.name = name;
  }

  public StringMatch getValue() {
    return value;
  }

  public void setValue(StringMatch value) {
    this.value = value;
  }

  public StringMatch getPath() {
    return path;
  }

  public void setPath(StringMatch path) {
    this.path = path;
  }

  /**
   * Prints only name and value, so two criteria that differ only in match type or path give the
   * same text; a null field prints as null.
   */
  public String toString() {
    return "Cookie Name [" + name + "] Value [" + value + "]";
  }
}
