package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Utility methods to help generate audit logs.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class AuditHelper {
    /**
     * Generates the property change events that describe the difference between the properties in all the
     * properties specified by {@code parameters} in {@code originalAuditInfo} and {@code updatedAuditInfo}.
     *
     * @param source            the object that is populating the audit logs
     * @param parameters        the properties for which the audit logs need to be generated
     * @param originalAuditInfo the properties <strong>before</strong> the update
     * @param updatedAuditInfo  the properties <strong>after</strong> the update
     *
     * @return events describing the difference between the properties in all the
     *         properties specified by {@code parameters} in {@code originalAuditInfo} and {@code updatedAuditInfo}
     */
    private static Collection<PropertyChangeEvent> generatePropertyChangeEvents(Object source, Map<String, Object> originalAuditInfo, Map<String, Object> updatedAuditInfo, String[] parameters) {
        Collection<PropertyChangeEvent> collector = new ArrayList<>();
        if (parameters != null && parameters.length > 0) {
            for (String param : parameters) {
                Object originalProperty = (originalAuditInfo == null) ? null : originalAuditInfo.get(param),
                        updatedProperty = (updatedAuditInfo == null) ? null : updatedAuditInfo.get(param);

                if (isNonEmptyCollection(updatedProperty)) {
                    if (isPropertyChangeEventCollection((Collection) updatedProperty)) {
                        Collection<PropertyChangeEvent> pc = (Collection<PropertyChangeEvent>) updatedProperty;
                        collector.addAll(pc);
                    } else {
                        collector.add(new PropertyChangeEvent(source, param, convertCollectionToArray(originalProperty), convertCollectionToArray(updatedProperty)));
                    }
                } else if (updatedProperty != null && updatedProperty instanceof Map) {
                    collector.add(new PropertyChangeEvent(source, param, originalProperty, updatedProperty));
                } else {
                    if (!equals(originalProperty, updatedProperty)) {
                        collector.add(new PropertyChangeEvent(source, param, originalProperty, updatedProperty));
                    }
                }
            }
        }
        return collector;
    }

    /**
     * Generates the property change events that describe the difference between the properties in all the
     * properties in {@code originalAuditInfo} and {@code updatedAuditInfo}. See
     * {@link #generatePropertyChangeEvents(Object, Map, Map, String[])} for details.
     * <p>
     * <strong>Note:</strong> This versions performs an OR operation on the keysets of {@code originalAuditInfo} and {@code updatedAuditInfo}. <br>
     * </p>
     *
     * @param source            as defined in {@link #generatePropertyChangeEvents(Object, Map, Map, String[])}
     * @param originalAuditInfo as defined in {@link #generatePropertyChangeEvents(Object, Map, Map, String[])}
     * @param updatedAuditInfo  as defined in {@link #generatePropertyChangeEvents(Object, Map, Map, String[])}
     *
     * @return {@link #generatePropertyChangeEvents(Object, Map, Map, String[])}
     */
    public static Collection<PropertyChangeEvent> generatePropertyChangeEvents(Object source, Map<String, Object> originalAuditInfo, Map<String, Object> updatedAuditInfo) {
        Set<String> originalAuditKeys = null, newAuditKeys = null;

        if (originalAuditInfo != null) originalAuditKeys = originalAuditInfo.keySet();
        if (updatedAuditInfo != null) newAuditKeys = updatedAuditInfo.keySet();

        return generatePropertyChangeEvents(source, originalAuditInfo, updatedAuditInfo, getParameters(originalAuditKeys, newAuditKeys));
    }

    private static String[] getParameters(Set<String> originalAuditKeys, Set<String> updatedAuditKeys) {
        Set<String> list = new HashSet<String>();
        if (originalAuditKeys != null) list.addAll(originalAuditKeys);
        if (updatedAuditKeys != null) list.addAll(updatedAuditKeys);

        return list.toArray(new String[list.size()]);
    }

    /**
     * Checks if the {@code object} is a {@link Collection} with atleast one element
     *
     * @param object the verifiable
     *
     * @return a boolean
     */
    private static boolean isNonEmptyCollection(Object object) {
        return object != null && object instanceof Collection && !((Collection) object).isEmpty();
    }

    /**
     * Checks if the first collection element is an instance of {@link PropertyChangeEvent}
     *
     * @param value the verifiable collection
     *
     * @return a boolean
     */
    private static boolean isPropertyChangeEventCollection(Collection value) {
        return value != null && value.iterator().next() instanceof PropertyChangeEvent;
    }

    /**
     * Collection to array conversion
     *
     * @param value a potential collection
     *
     * @return the array form of the collection object or the the object itself
     */
    public static Object convertCollectionToArray(Object value) {
        return (value != null && value instanceof Collection) ? ((Collection) value).toArray(new Object[((Collection) value).size()]) : value;
    }

    /**
     * Safe equality checker
     *
     * @param o1 the first parameter
     * @param o2 the second parameter
     *
     * @return equality of o1 and o2
     */
    public static boolean equals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static Collection<PropertyChangeEvent> mergePropertyChangeEvents(Collection<PropertyChangeEvent> current, Collection<PropertyChangeEvent> _new) {
        Collection<PropertyChangeEvent> merged = new ArrayList<PropertyChangeEvent>();
        merged.addAll(current);
        merged.addAll(_new);
        return merged;
    }
}
