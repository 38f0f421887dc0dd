/*
 * Holds an operation id, a session id and an array of StringMatch filters, set through the
 * three-argument constructor or the setters, with no validation.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

@UiCodeGen
@TSCodeGen(exclude=true)
public class TransientBTURLConfig implements ITransientOperationParameters
{
  private static final long serialVersionUID = 1L;

  private String transientSessionOpId;
  private String transientSessionId;
  /**
   * Kept by reference in the constructor, getter and setter, so edits to the caller's array show
   * up here; null is allowed.
   */
  private StringMatch[] filters;

  /**
   * Leaves all three fields null until they are set.
   */
  public TransientBTURLConfig()
  {

  }

  /**
   * Order is operation id, session id, then filters. The two ids are both String, so swapping them
   * compiles silently.
   */
  public TransientBTURLConfig(final String transientSessionOpId, final String transientSessionId, final StringMatch[] filters)
  {
    this.transientSessionOpId = transientSessionOpId;
    this.transientSessionId = transientSessionId;
    this.filters = filters;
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

  /**
   * @return the filters
   */
  public StringMatch[] getFilters()
  {
    return filters;
  }

  /**
   * @param filters the filters to set
   */
  public void setFilters(final StringMatch[] filters)
  {
    this.filters = filters;
  }
}
