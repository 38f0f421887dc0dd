package com.fenvetra.ee.agent.commonservices;

/**
 * Told when a named agent property changes value.
 */
public interface IPropertyChangeListener {

    void propertyChanged(String propertyName, String newPropertyValue);
}
