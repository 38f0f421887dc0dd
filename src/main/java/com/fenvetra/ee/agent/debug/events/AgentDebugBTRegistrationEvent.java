/*
 * Carries a business transaction registration request or response for debugging. The payload given
 * at construction is read as a map, and the three collection getters fetch fixed keys from it
 * through getPayload. A null payload makes those getters throw NullPointerException. The request
 * payload and diagnostic data list are separate fields that start null and are filled only by
 * their setters.
 */
package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AgentDebugBTRegistrationEvent extends AgentDebugEventBase {
    private static final long serialVersionUID = 7802299396243615864L;

    public static final String REQUEST = "agent_bt_regisration_request";
    public static final String RESPONSE = "agent_bt_registration_response";
    
   /**
    * Kept apart from the event object; it stays null until setRequestPayload is called.
    */
   private Map<String, Object> requestPayload;
   
   private List<ApplicationDiagnosticData> applicationDiagnosticDatas;
   
   public AgentDebugBTRegistrationEvent(String type, Object eventObject) {
       super(type, eventObject);
   }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getPayload() {
       // The cast does not check key or value types at runtime; a payload that is not a Map fails
       // here with ClassCastException.
       return (Map<String, Object>) getEventObject();
   }
   
   public Collection<BusinessTransaction> getBusinessTransactions() {
       // Returns null when the key is missing. A value that is not a Collection throws
       // ClassCastException here, but element types are never checked.
       return (Collection<BusinessTransaction>) getPayload().get("business-transactions");
   }
   
   public Collection<BusinessTransaction> getUnregisteredBusinessTransactions() {
       // Same lookup as getBusinessTransactions, under the key for transactions left unregistered.
       return (Collection<BusinessTransaction>) getPayload().get("unregistered-transactions");
   }
   
   public Collection<BusinessTransaction> getInvalidBusinessTransactions() {
       // Same lookup, under the key for transactions judged invalid.
       return (Collection<BusinessTransaction>) getPayload().get("invalid-business-transactions");
  }

    /**
     * @param requestPayload the requestPayload to set
     */
    public void setRequestPayload(Map<String, Object> requestPayload) {
        this.requestPayload = requestPayload;
    }

    /**
     * @return the requestPayload
     */
    public Map<String, Object> getRequestPayload() {
        return requestPayload;
    }

    public void setApplicationDiagnosticDatas(List<ApplicationDiagnosticData> adds)
    {
        // Stores the caller's list reference as given, so later changes to that list show through
        // the getter.
        applicationDiagnosticDatas = adds;
    }

    public List<ApplicationDiagnosticData> getApplicationDiagnosticDatas()
    {
        return applicationDiagnosticDatas;
    }
}
