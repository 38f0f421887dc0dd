/*
 * Sorts items of type T into three insertion-ordered lists, registered, unregistered and invalid,
 * alongside an optional message. Callers fill the lists through the add methods and read them
 * through the getters.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

@TSCodeGen(exclude = true)
public class RegistrationObjects<T> {
    /**
     * The list fields are final and never reassigned, so any view handed out keeps reflecting
     * later additions.
     */
    private final Collection<T> registeredObjects = new LinkedList<T>();
    private final Collection<T> unRegisteredObjects = new LinkedList<T>();
    private final Collection<T> invalidObjects = new LinkedList<T>();
    private String message;
    public RegistrationObjects(String message){
        this.message = message;
    }
    
    public RegistrationObjects(){
        this(null);
    }
    
    public void addToRegisteredObjects(T bt){
        registeredObjects.add(bt);
    }
    public void addToUnregisteredObjects(T bt){
        unRegisteredObjects.add(bt);
    }
    public Collection<T> getRegisteredObjects(){
        return Collections.unmodifiableCollection(registeredObjects);
    }
    
    /**
     * Unlike the other two getters, this returns the backing list itself rather than a read-only
     * view, so changes made by the caller alter this object.
     */
    public Collection<T> getUnRegisteredObjects(){
        return unRegisteredObjects;
    }
    
    public Collection<T> getInvalidObjects() {
        return Collections.unmodifiableCollection(invalidObjects);
    }
    
    public void addToInvalidObjects(T obj) {
        invalidObjects.add(obj);
    }
    
    public String getMessage() {
        return message;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
  
}
