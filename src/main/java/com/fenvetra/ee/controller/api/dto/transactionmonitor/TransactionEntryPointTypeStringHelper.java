/*
 * Converts between entry point type strings and the TransactionEntryPointType enum by delegating
 * to EnumHelper. In both directions a null input returns null before EnumHelper is reached.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TransactionEntryPointTypeStringHelper {
	public static TransactionEntryPointType getEnum(String entryType) {
		if(entryType == null){
			return null;
		}
		return EnumHelper.getEnum(TransactionEntryPointType.class, entryType);
	}

	public static String getString(TransactionEntryPointType entryType) {
		if(entryType == null){
			return null;
		}
		return EnumHelper.getName(entryType, entryType);
	}
}
