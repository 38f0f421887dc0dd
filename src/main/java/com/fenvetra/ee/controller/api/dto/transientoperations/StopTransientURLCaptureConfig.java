/*
 * Holds an operation identifier and a session identifier, set either through the two-argument
 * constructor or through the setters, with no validation of either.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class StopTransientURLCaptureConfig implements ITransientOperationParameters
{
  private static final long serialVersionUID = 1L;

  private String transientSessionOpId;
  private String transientSessionId;

  /**
   * Leaves both identifiers null until the setters are called.
   */
  public StopTransientURLCaptureConfig()
  {

  }

  /**
   * Argument order is the operation id, then the session id. Both are String, so swapped arguments
   * compile without any error.
   */
  public StopTransientURLCaptureConfig(final String transientSessionOpId, final String transientSessionId)
  {
    this.transientSessionOpId = transientSessionOpId;
    this.transientSessionId = transientSessionId;
  }

  /**
   * @return the transientSessionOpId
   */
  public String getTransientSessionOpId()
  {
    return transientSessionOpId;
  }

  /**
   * @param transientSessionOpId the transientSessionOpId to set
   */
  public void setTransientSessionOpId(final String transientSessionOpId)
  {
    this.transientSessionOpId = transientSessionOpId;
  }

  /**
   * @return the transientSessionId
   */
  public String getTransientSessionId()
  {
    return transientSessionId;
  }

  /**
   * @param transientSessionId the transientSessionId to set
   */
  public void setTransientSessionId(final String transientSessionId)
  {
    this.transientSessionId = transientSessionId;
  }
}
