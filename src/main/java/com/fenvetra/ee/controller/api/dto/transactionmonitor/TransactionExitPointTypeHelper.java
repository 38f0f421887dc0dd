/*
 * Answers whether an exit point type, given by name, is synchronous. A static map from type name
 * to TypeFields is filled once during class initialization. It first gets fixed async and sync
 * entries, then the generic exit point types that TransactionExitPointTypeHelperLanguageSpecific
 * reads by reflection. isSynchronous then looks names up in this map.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude = true)
public class TransactionExitPointTypeHelper {
	private TransactionExitPointTypeHelper() {}
	
	/**
	 * This field must be declared before the static block because static initializers run in
	 * textual order. Keys are exact, case-sensitive names.
	 */
	private static final Map<String,TypeFields> typeNameVsTypeFields = new HashMap<String, TypeFields>();
	private static final boolean SYNC = true;
	private static final boolean ASYNC = false;
	
	static{
		typeNameVsTypeFields.put(EnumHelper.getNameForEnumConstant(TransactionExitPointType.JMS,TransactionExitPointType.JMS),new TypeFields(ASYNC));
		typeNameVsTypeFields.put(EnumHelper.getNameForEnumConstant(TransactionExitPointType.CUSTOM_ASYNC,TransactionExitPointType.CUSTOM_ASYNC),new TypeFields(ASYNC));
		typeNameVsTypeFields.put(EnumHelper.getNameForEnumConstant(TransactionExitPointType.TIBCO_ASYNC,TransactionExitPointType.TIBCO_ASYNC),new TypeFields(ASYNC));
		typeNameVsTypeFields.put("Amazon SQS",new TypeFields(ASYNC));
		typeNameVsTypeFields.put("Azure Service Bus",new TypeFields(ASYNC));
		// !ASYNC is true, the same as SYNC, so Amazon S3 and Amazon SNS are stored as synchronous.
		typeNameVsTypeFields.put("Amazon S3",new TypeFields(!ASYNC));
		typeNameVsTypeFields.put("Amazon SNS",new TypeFields(!ASYNC));
		
		// !SYNC is false, the same as ASYNC, so DOTNETMessaging, RABBITMQ and MSMQ are stored as
		// asynchronous.
		typeNameVsTypeFields.put(EnumHelper.getNameForEnumConstant(TransactionExitPointType.DOTNETMessaging,TransactionExitPointType.DOTNETMessaging),new TypeFields(!SYNC));
		typeNameVsTypeFields.put(EnumHelper.getNameForEnumConstant(TransactionExitPointType.RABBITMQ,TransactionExitPointType.RABBITMQ),new TypeFields(!SYNC));
		typeNameVsTypeFields.put(EnumHelper.getNameForEnumConstant(TransactionExitPointType.MSMQ,TransactionExitPointType.MSMQ),new TypeFields(!SYNC));
		
		// This call runs last, so a generic type whose name equals one of the keys above replaces
		// that entry.
		TransactionExitPointTypeHelperLanguageSpecific.addGenericExitPointTypesToMap(typeNameVsTypeFields);
	}
	
	/**
	 * Unknown names and null find no entry and default to true. A name that differs from a key
	 * only in case also counts as unknown.
	 */
	public static boolean isSynchronous(String exitPointType){
		TypeFields tp = typeNameVsTypeFields.get(exitPointType);
		if(tp == null){
			//default case : all others are sync except the ones above
			return true;
		}
		return tp.synchronous;
	}
	
	public static class TypeFields {
		final boolean synchronous;
		
		TypeFields(boolean synchronous) {
			this.synchronous = synchronous;
		}
	}
}
