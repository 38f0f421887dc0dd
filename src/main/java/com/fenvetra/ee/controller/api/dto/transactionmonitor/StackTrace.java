/*
 * Holds one exception message for transfer, tied to a numeric diagnostic-data id and an optional
 * diagnostic-data name. The three instance fields carry @FieldPosition values 2 to 4, while the
 * public delimiter string and serialVersionUID are marked @IgnoreProtoGen instead. Instances are
 * plain mutable beans whose accessors only read or assign fields.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class StackTrace implements SingularitySerializable
{

	@IgnoreProtoGen
	public final static String CAUSE_MESSAGE_DELIMITER = "__AD_CMSG__";
	
	@IgnoreProtoGen
	private final static long serialVersionUID = 1L;
	
	@FieldPosition(2)
	private long applicationDiagnosticDataId;
	
	@FieldPosition(3)
	private String applicationDiagnosticDataName;
	
	@FieldPosition(4)
	private String exceptionMessage;
	
	/**
	 * Leaves the id at 0 and both strings null until the setters are called.
	 */
	public StackTrace() {
	
	}
	
	/**
	 * Both values are assigned through the setters. The name is not set here and stays null until
	 * setApplicationDiagnosticDataName is called.
	 */
	public StackTrace(long applicationDiagnosticDataId, String exceptionMessage) {
		setApplicationDiagnosticDataId(applicationDiagnosticDataId);
		setExceptionMessage(exceptionMessage);
	}
	
	public long getApplicationDiagnosticDataId() {
		return applicationDiagnosticDataId;
	}

	public void setApplicationDiagnosticDataId(long applicationDiagnosticDataId) {
		this.applicationDiagnosticDataId = applicationDiagnosticDataId;
	}

	public String getApplicationDiagnosticDataName() {
		return applicationDiagnosticDataName;
	}

	public void setApplicationDiagnosticDataName(
			String applicationDiagnosticDataName) {
		this.applicationDiagnosticDataName = applicationDiagnosticDataName;
	}
	
	public String getExceptionMessage() {
		return exceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}
	
}
