package com.fenvetra.ee.agent.commonservices.eventgeneration;

import com.fenvetra.ee.agent.commonservices.IShutdownHook;
import com.fenvetra.ee.agent.commonservices.eventgeneration.events.IEventSubscriber;
import com.fenvetra.ee.agent.commonservices.eventgeneration.events.InternalEventGenerator;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.events.BTEventData;
import com.fenvetra.ee.events.MachineEventData;

/**
 * Service that is used by the infrastructure to write events to the server.
 */
public interface IEventGenerationService extends IShutdownHook {


   public void setEventSubscriber(IEventSubscriber eventSubscriber);

   /**
    * Disables the generation of events on this node
    */
   public void hotDisable();

   public void hotEnable();


   /**
    * Returns true if a limit has been hit for the maximum number of events that can be generated during a
    * timeslice.
    *
    * @return true if the event queue size has exceeeded
    */
   public boolean isEventQueueLimitReached();
   /**
    * Returns true if a limit has been hit for the maximum number of events that can be generated during a
    * timeslice for a particular BT.
    *
    * @param btID the BT ID
    * @return true if the event queue size has exceeeded
    */
    public boolean isBTEventQueueLimitReached(long btID);

   /**
    * Returns a reference to the InternalEventGenerator
    *
    * @return instance of InternalEventGenerator
    */
   public InternalEventGenerator getInternalEventGenerator();

   /**
    * Add an application event regardless of limits.
    * @param agentEventData event
    */
    public void addApplicationEventIgnoreLimits(AgentEventData agentEventData);
   /**
    * Add an application event.
    *
    * @param agentEventData event
    */
   public void addApplicationEvent(AgentEventData agentEventData);

    /**
    * Add a BT snapshot event.
    * @param btID the BT id
    * @param btEvent the event to be added regardless of limits
    */
    public void addBTEventIgnoreLimits(long btID, BTEventData btEvent);

   /**
    * Add a BT snapshot event.
    *
    * @param btID    the BT id
    * @param btEvent the event to be added
    */
   public void addBTEvent(long btID, BTEventData btEvent);

   /**
    * Add a machine snapshot event.
    *
    * @param machineEventData event
    */
   public void addMachineEvent(MachineEventData machineEventData);
   public void throwEventCapReachedEvent();

}
