/*
 * Reports business transaction lifecycle changes such as discovery, registration, exclusion,
 * deletion and overflow. Both constructors build a fresh BusinessTransaction from the name, entry
 * point type, id and background flag, and pass it as the payload. The four-argument form uses
 * NO_ID. getBusinessTransactions wraps that payload in a one-element list.
 */
package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AgentDebugTransactionEvent extends AgentDebugEventBase implements SingularitySerializable {
    private static final long serialVersionUID = 6249971593884242580L;

    /**
     * Marker id, -1, used by the four-argument constructor when no id is supplied.
     */
    public static final int NO_ID = -1;

    public static final String TRANSACTION_EXCLUDED = "transaction_excluded";
    public static final String TRANSACTION_DELETED = "transaction_deleted";
    public static final String TRANSACTION_REMOTE_DISCOVERY = "transaction_remote_discovery";
    public static final String TRANSACTION_SLIPPED = "transaction_slipped";
    public static final String TRANSACTION_FAILED_REGISTRATION = "transaction_failed_registration";
    public static final String TRANSACTION_OVERFLOW = "transaction_overflow";
    public static final String TRANSACTION_DISCOVERY = "transaction_discovery";
    public static final String TRANSACTION_REGISTERED = "transaction_registered";

    public AgentDebugTransactionEvent(String eventType, String name, String type, boolean bg) {
        // Widens the NO_ID int to the long id parameter.
        this(eventType, name, type, bg, NO_ID);
    }

    public AgentDebugTransactionEvent(String eventType, String name, String type, boolean bg, long id) {
       super(eventType, createBusinessTransaction(name, type, id, bg));
   }

    /**
     * Static because it runs inside the super(...) argument, before the instance exists.
     */
    private static BusinessTransaction createBusinessTransaction(String name, String type, long id, boolean bg){
        BusinessTransaction tx = new BusinessTransaction();
        tx.setInternalName(name);
        tx.setEntryPointTypeString(type);
        tx.setId(id);
        tx.setBackground(bg);
        return tx;
    }

    /**
     * Builds a new mutable list on each call. A null payload yields a list holding null, and a
     * payload replaced through setEventObject with another type throws ClassCastException.
     */
    public Collection<BusinessTransaction> getBusinessTransactions() {
        List<BusinessTransaction> list = new ArrayList<BusinessTransaction>();
        list.add((BusinessTransaction) getEventObject());
        return list;
    }

}
