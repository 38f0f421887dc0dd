/*
 * Declares the system agent reregistration request. Callers can check whether reregistration was
 * requested, read its ReregisterNodeTicket, and send it with sendRequest, which returns an HTTP
 * execution response.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

public abstract interface ISystemAgentReregistrationRequest
{
  public abstract boolean isSystemAgentReregistrationRequested();

  public abstract ReregisterNodeTicket getReregisterNodeTicket();

  public abstract IHttpExecutionResponse sendRequest();
}
