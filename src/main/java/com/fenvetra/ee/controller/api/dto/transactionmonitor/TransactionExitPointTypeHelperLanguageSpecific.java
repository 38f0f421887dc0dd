/*
 * Keeps an array of TransactionExitPointType constants indexed by ordinal, and adds reflected
 * generic exit point types to a name-to-TypeFields map. The static block fills slot i with the
 * constant whose ordinal is i, so getExitPointType reverses ordinal(). An ordinal outside 0 to
 * getNumExitPoints()-1 throws ArrayIndexOutOfBoundsException.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.javaspecific.annotations.GenericExitPointType;
import com.fenvetra.ee.util.javaspecific.frameworks.GenericExitPointTypeUtils;

import java.lang.reflect.Field;
import java.util.Map;

@TSCodeGen(exclude = true)
public class TransactionExitPointTypeHelperLanguageSpecific {

	private static final TransactionExitPointType[] exitPointTypes = new TransactionExitPointType[getNumExitPoints()];

	static{
		for (TransactionExitPointType exitPointType : TransactionExitPointType.values()) {
			exitPointTypes[exitPointType.ordinal()]=exitPointType;
		}
	}

	public static int getNumExitPoints() {
		return TransactionExitPointType.values().length;
	}

	public static TransactionExitPointType getExitPointType(int ordinal){
		return exitPointTypes[ordinal];
	}

	/**
	 * Looks up the Generic Exit point fields and adds them to the map.
	 */
	public static void addGenericExitPointTypesToMap(Map<String,TransactionExitPointTypeHelper.TypeFields> typeNameVsTypeFields) {
		TransactionExitPointTypeHelper.TypeFields tp;
		// For each field returned, the loop reads the field's value with a null receiver and skips
		// the field if either the annotation or the value is null. Otherwise it stores the value's
		// toString as the key, with that annotation's isSynchronous flag, replacing any entry
		// already under that key.
		for (Field field : GenericExitPointTypeUtils.getGenericExitPointTypeFields(GenericExitPointTypes.class)) {
			GenericExitPointType exitTypeAnnotation = field.getAnnotation(GenericExitPointType.class);
			try {
				Object typeName = field.get(null);
				if(exitTypeAnnotation != null && typeName != null){
					tp = new TransactionExitPointTypeHelper.TypeFields(exitTypeAnnotation.isSynchronous());
					typeNameVsTypeFields.put(typeName.toString(), tp);
				}
			}catch (IllegalAccessException e) {
				// When this runs from TransactionExitPointTypeHelper's static initializer, the
				// exception surfaces as an initialization failure of that class.
				throw new RuntimeException("Could not access exit point annotations",e);
			}
		}
	}
}
