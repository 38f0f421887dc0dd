/*
 * Holds one name/value criterion with a match type, and ServletMatchRule uses this same type for
 * both request parameters and HTTP headers. Under the empty constructor every field starts null
 * and is filled through setters. The other constructor sets all three fields and stores the
 * references without checks.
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
public class HTTPParameterMatchData implements SingularitySerializable {
  @IgnoreProtoGen
  private static final long serialVersionUID = 1L;
  @FieldPosition(2)
  private ParameterMatchType matchType;
  @FieldPosition(3)
  private StringMatch name;
  @FieldPosition(4)
  private StringMatch value;

  public HTTPParameterMatchData() {
  }

  public HTTPParameterMatchData(ParameterMatchType matchType, StringMatch name, StringMatch value) {
    this.matchType = matchType;
    this.name = name;
    this.value = value;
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

  /**
   * Unlike the cookie form, this text includes the match type, e.g. a COMPARE_VALUE criterion
   * prints as HTTP Parameter Name [n] Value [v] - Match Type [COMPARE_VALUE], where n and v are
   * the StringMatch texts.
   */
  public String toString() {
    return "HTTP Parameter Name [" + name + "] Value [" + value + "] - Match Type [" + matchType + "]";
  }
}
