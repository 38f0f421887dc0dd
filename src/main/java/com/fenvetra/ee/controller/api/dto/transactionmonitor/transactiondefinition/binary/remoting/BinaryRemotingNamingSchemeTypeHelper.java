/*
 * Converts between BinaryRemotingNamingSchemeType constants and their hyphenated string ids
 * through a static map filled once when the class loads. getEnumValue goes from an id to a
 * constant. getIDForScheme goes from a constant name, resolved by EnumHelper, to its id.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.enums.EnumHelper;

import java.util.HashMap;
import java.util.Map;

@TSCodeGen(exclude=true)
public class BinaryRemotingNamingSchemeTypeHelper {

	private static final Map<BinaryRemotingNamingSchemeType, Fields> fields = new HashMap<BinaryRemotingNamingSchemeType, Fields>();
	static {
		fields.put(BinaryRemotingNamingSchemeType.SIMPLE_CLASS_NAME_AND_METHOD_NAME, new Fields("simple-class-name-and-method-name"));
	}
	
	/**
	 * Scans every map entry; a null or unknown id matches nothing and ends in an
	 * IllegalArgumentException with no message.
	 */
	public static BinaryRemotingNamingSchemeType getEnumValue(String input) {
        for(BinaryRemotingNamingSchemeType value : fields.keySet()) {
            if(fields.get(value).id.equals(input)) {
                return value;
            }
        }
        throw new IllegalArgumentException();
    }
	
	/**
	 * If the resolved constant has no entry in fields, the .id read throws NullPointerException.
	 */
	public static String getIDForScheme(String scheme) {
		BinaryRemotingNamingSchemeType schemeEnum = EnumHelper.getEnum(BinaryRemotingNamingSchemeType.class, scheme);
		return fields.get(schemeEnum).id;
	}
	
	static class Fields {
		String id;

		Fields(String id) {
			this.id = id;
		}
	}

	public static String[] getPropertyNames() {
		return new String[0];
	}
}
