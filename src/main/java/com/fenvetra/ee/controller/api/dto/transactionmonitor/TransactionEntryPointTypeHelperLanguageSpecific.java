/*
 * Fills the helper's type table by reflection. It loops over the fields of
 * TransactionEntryPointTypeString that GenericEntryPointTypeUtils returns, using each field's
 * value as the key and its GenericEntryPointType annotation for the values. Fields without the
 * annotation, or with a null value, are skipped. An inaccessible field, or a NullPointerException
 * while building an entry, stops the whole fill with an exception that names the field or its
 * agent group.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.util.javaspecific.annotations.GenericEntryPointType;
import com.fenvetra.ee.util.javaspecific.frameworks.GenericEntryPointTypeUtils;
import com.fenvetra.ee.util.version.AgentVersion;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

@TSCodeGen(exclude = true)
public class TransactionEntryPointTypeHelperLanguageSpecific {

    private static final String DEFAULT_LEGACY_TYPE = "POJO";

    public static void setTypeFieldsFromAnnotation(Map<String, TransactionEntryPointTypeHelper.TypeFields> entryPointTypeToField, Map<String, Set<AgentType>> entryPointTypeToAgentTypes) {
        for (Field field : GenericEntryPointTypeUtils.getGenericEntryPointTypeFields(TransactionEntryPointTypeString.class)) {

            GenericEntryPointType entryTypeAnnotation = field.getAnnotation(GenericEntryPointType.class);
            try {
                // Passing null reads the field as a static field.
                Object typeName = field.get(null);
                if (entryTypeAnnotation != null && typeName != null) {
                    // The key is the field value's toString. A later field with the same string
                    // replaces the earlier entry. The annotation's agentTypes string chooses which
                    // agent set is stored.
                    entryPointTypeToField.put(typeName.toString(), new TransactionEntryPointTypeHelper.TypeFields(
                            entryTypeAnnotation.isAutoDiscoveryEnabled(),
                            entryTypeAnnotation.isLegacyType(),
                            entryPointTypeToAgentTypes.get(entryTypeAnnotation.agentTypes()),
                            new AgentVersion(entryTypeAnnotation.supportedVersion())));
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Could not access entry point name: " + field.getName(), e);
            } catch (NullPointerException e) {
                throw new NullPointerException("Could not find agent types for: " + entryTypeAnnotation.agentTypes());
            }
        }
    }

    /**
     * Protected, and read by TransactionEntryPointTypeHelper.getDefaultLegacyType.
     */
    protected static String getDefaultLegacyType() {
        return DEFAULT_LEGACY_TYPE;
    }
}
