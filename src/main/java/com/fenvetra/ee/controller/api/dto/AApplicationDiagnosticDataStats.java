/*
 * Abstract holder of the shared fields for diagnostic data statistics: an id, a name, a free-form
 * type string, a key and a typed diagnostic category. It declares no abstract methods, so
 * subclasses only add state. It has no constructor or serialVersionUID of its own.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude=true)
public abstract class AApplicationDiagnosticDataStats{
	/**
	 * A primitive long, so an unset id reads as 0 rather than null.
	 */
	private long applicationDiagnosticDataId;
    private String name;
    /**
     * The string type and diagnosticType are set separately; nothing here ties one to the other.
     */
    private String type;
    private String key;
    private ApplicationDiagnosticDataType diagnosticType;

    public String getName() {
        return this.name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getType() {
        return this.type;
    }

    public void setType( String type ) {
        this.type = type;
    }

	public long getApplicationDiagnosticDataId() {
		return applicationDiagnosticDataId;
	}

	public void setApplicationDiagnosticDataId(long applicationDiagnosticDataId) {
		this.applicationDiagnosticDataId = applicationDiagnosticDataId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public ApplicationDiagnosticDataType getDiagnosticType() {
		return diagnosticType;
	}

	public void setDiagnosticType(ApplicationDiagnosticDataType diagnosticType) {
		this.diagnosticType = diagnosticType;
	}
	
}
