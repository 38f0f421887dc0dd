/*
 * Declares a transient event upload request on top of IAgentRequest. Events are added as a list
 * and read back through getEvents, together with a Date timestamp and closed session IDs added as
 * sets of strings.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.events.TransientEventData;

import java.util.Date;
import java.util.List;
import java.util.Set;

public abstract interface ITransientEventDataRequest extends IAgentRequest
{
  public abstract void addEvents(List<TransientEventData> paramList);

  public abstract List<TransientEventData> getEvents();

  public abstract void setTimestamp(Date paramDate);

  public abstract void addClosedSessionIds(Set<String> paramSet);
}
