/*
 * Declares a one-method contract that runs a single transient operation synchronously and returns
 * its resulting event data.
 */
package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.events.ITransientOperationInfo;
import com.fenvetra.ee.events.TransientEventData;

public interface ITransientSynchOperationExecutable {
    TransientEventData executeOperationSynchronously(ITransientOperationInfo receivedTransientOperation);
}
