package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.CollectionHelper;

/**
 * Contains configuration for error detection.
 */
@GenProto(protoFile = "ErrorMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ErrorConfiguration extends APersistentObject {

	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;

	@FieldPosition(2)
	private String[] ignoreExceptions;
	
	@FieldPosition(3)
	private String[] ignoreLoggerNames;
	
	@FieldPosition(4)
	private CustomLoggerDefinition[] customerLoggerDefinitions;
	
	@FieldPosition(5)
	private HttpErrorReturnCode[] httpErrorReturnCodes;
	
	@FieldPosition(6)
	private ErrorRedirectPage[] errorRedirectPages;
	
	@FieldPosition(7)
	private boolean disableJavaLogging;
	
	@FieldPosition(8)
	private boolean disableLog4JLogging;
	
	@FieldPosition(9)
	private boolean disableDefaultHTTPErrorCode;
	
	@FieldPosition(10)
	private StringMatch[] ignoreExceptionMsgPatterns;
	
	@FieldPosition(11)
	private boolean captureLoggerErrorAndFatalMessages;
	
	@FieldPosition(12)
	private StringMatch[] ignoreLoggerMsgPatterns;
	
	// 0 initially; getDefaultValue sets it to 5
	@FieldPosition(13)
	private int maxFramesInRootCause;
	
	@FieldPosition(14)
	private int stackTraceLineLimit;
	
	@FieldPosition(15)
	private boolean markTransactionAsErrorOnErrorMessageLog;
	
	@FieldPosition(16)
	private boolean disableSLF4JLogging;

	/**
	 * @return the ignoreExceptions
	 */
	public String[] getIgnoreExceptions() {
		return ignoreExceptions;
	}

	/**
	 * @param ignoreExceptions the ignoreExceptions to set
	 */
	public void setIgnoreExceptions(String... ignoreExceptions) {
		this.ignoreExceptions = ignoreExceptions;
	}

	/**
	 * @return the customerLoggerDefinitions
	 */
	public CustomLoggerDefinition[] getCustomerLoggerDefinitions() {
		return customerLoggerDefinitions;
	}

	/**
	 * @param customerLoggerDefinitions the customerLoggerDefinitions to set
	 */
	public void setCustomerLoggerDefinitions(CustomLoggerDefinition... customerLoggerDefinitions) {
		this.customerLoggerDefinitions = customerLoggerDefinitions;
	}

	/**
	 * @return the httpErrorReturnCodes
	 */
	public HttpErrorReturnCode[] getHttpErrorReturnCodes() {
		return httpErrorReturnCodes;
	}

	/**
	 * @param httpErrorReturnCodes the httpErrorReturnCodes to set
	 */
	public void setHttpErrorReturnCodes(HttpErrorReturnCode... httpErrorReturnCodes) {
		this.httpErrorReturnCodes = httpErrorReturnCodes;
	}

	/**
	 * @return the errorRedirectPages
	 */
	public ErrorRedirectPage[] getErrorRedirectPages() {
		return errorRedirectPages;
	}

	/**
	 * @param errorRedirectPages the errorRedirectPages to set
	 */
	public void setErrorRedirectPages(ErrorRedirectPage... errorRedirectPages) {
		this.errorRedirectPages = errorRedirectPages;
	}

	/**
	 * @return the ignoreLoggerNames
	 */
	public String[] getIgnoreLoggerNames() {
		return ignoreLoggerNames;
	}

	/**
	 * @param ignoreLoggerNames the ignoreLoggerNames to set
	 */
	public void setIgnoreLoggerNames(String... ignoreLoggerNames) {
		this.ignoreLoggerNames = ignoreLoggerNames;
	}

	/**
	 * @return the disableJavaLogging
	 */
	public boolean isDisableJavaLogging() {
		return disableJavaLogging;
	}

	/**
	 * @param disableJavaLogging the disableJavaLogging to set
	 */
	public void setDisableJavaLogging(boolean disableJavaLogging) {
		this.disableJavaLogging = disableJavaLogging;
	}

	/**
	 * @return the disableLog4JLogging
	 */
	public boolean isDisableLog4JLogging() {
		return disableLog4JLogging;
	}

	/**
	 * @param disableLog4JLogging the disableLog4JLogging to set
	 */
	public void setDisableLog4JLogging(boolean disableLog4JLogging) {
		this.disableLog4JLogging = disableLog4JLogging;
	}

	/**
	 * @return whether SLF4J logging is disabled
	 */
	public boolean isDisableSLF4JLogging() {
		return disableSLF4JLogging;
	}

	/**
	 * @param disableSLF4JLogging set to true if you dont want SLF4J loggin to be detected
	 */
	public void setDisableSLF4JLogging(boolean disableSLF4JLogging) {
		this.disableSLF4JLogging = disableSLF4JLogging;
	}

	/**
	 * @return the disableDefaultHTTPErrorCode
	 */
	public boolean isDisableDefaultHTTPErrorCode() {
		return disableDefaultHTTPErrorCode;
	}

	/**
	 * @param disableDefaultHTTPErrorCode the disableDefaultHTTPErrorCode to set
	 */
	public void setDisableDefaultHTTPErrorCode(boolean disableDefaultHTTPErrorCode) {
		this.disableDefaultHTTPErrorCode = disableDefaultHTTPErrorCode;
	}

	/**
	 * @return the ignoreExceptionMsgPatterns
	 */
	public StringMatch[] getIgnoreExceptionMsgPatterns() {
		return ignoreExceptionMsgPatterns;
	}

	/**
	 * @param ignoreExceptionMsgPatterns the ignoreExceptionMsgPatterns to set
	 */
	public void setIgnoreExceptionMsgPatterns(StringMatch... ignoreExceptionMsgPatterns) {
		this.ignoreExceptionMsgPatterns = ignoreExceptionMsgPatterns;
	}

	/**
	 * @return the captureLoggerErrorAndFatalMessages
	 */
	public boolean isCaptureLoggerErrorAndFatalMessages() {
		return captureLoggerErrorAndFatalMessages;
	}

	/**
	 * @param captureLoggerErrorAndFatalMessages the captureLoggerErrorAndFatalMessages to set
	 */
	public void setCaptureLoggerErrorAndFatalMessages(boolean captureLoggerErrorAndFatalMessages) {
		this.captureLoggerErrorAndFatalMessages = captureLoggerErrorAndFatalMessages;
	}

	/**
	 * @return the ignoreLoggerMsgPatterns
	 */
	public StringMatch[] getIgnoreLoggerMsgPatterns() {
		return ignoreLoggerMsgPatterns;
	}

	/**
	 * @param ignoreLoggerMsgPatterns the ignoreLoggerMsgPatterns to set
	 */
	public void setIgnoreLoggerMsgPatterns(StringMatch[] ignoreLoggerMsgPatterns) {
		this.ignoreLoggerMsgPatterns = ignoreLoggerMsgPatterns;
	}

	/**
	 * @return the maxFramesInRootCause
	 */
	public int getMaxFramesInRootCause() {
		return maxFramesInRootCause;
	}

	/**
	 * @param maxFramesInRootCause the maxFramesInRootCause to set
	 */
	public void setMaxFramesInRootCause(int maxFramesInRootCause) {
		this.maxFramesInRootCause = maxFramesInRootCause;
	}
	
	/**
	 * @return the number of lines in the stack trace
	 */
	public int getStackTraceLineLimit() {
		return stackTraceLineLimit;
	}

	/**
	 * @param stackTraceLineLimit the number of maximum lines to be stored for a stack trace
	 */
	public void setStackTraceLineLimit(int stackTraceLineLimit) {
		this.stackTraceLineLimit = stackTraceLineLimit;
	}
	
	public static ErrorConfiguration getDefaultValue() {
		ErrorConfiguration errorConfiguration = new ErrorConfiguration();
		// by default, capture logged error messages and mark the transaction as error
		errorConfiguration.setCaptureLoggerErrorAndFatalMessages(true);
		errorConfiguration.setMarkTransactionAsErrorOnErrorMessageLog(true);
		
		// default: 5
		errorConfiguration.setMaxFramesInRootCause(5);
		return errorConfiguration;
	}

	public boolean isMarkTransactionAsErrorOnErrorMessageLog() {
		return markTransactionAsErrorOnErrorMessageLog;
	}

	public void setMarkTransactionAsErrorOnErrorMessageLog(boolean markTransactionAsErrorOnErrorMessageLog) {
		this.markTransactionAsErrorOnErrorMessageLog = markTransactionAsErrorOnErrorMessageLog;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ErrorConfiguration");
		sb.append("[ignoreExceptions=").append(CollectionHelper.arrayToString(this.ignoreExceptions));
		sb.append(", ignoreLoggerNames=").append(CollectionHelper.arrayToString(this.ignoreLoggerNames));
		sb.append(", customerLoggerDefinitions=").append(CollectionHelper.arrayToString(this.customerLoggerDefinitions));
		sb.append(", httpErrorReturnCodes=").append(CollectionHelper.arrayToString(this.httpErrorReturnCodes));
		sb.append(", errorRedirectPages=").append(CollectionHelper.arrayToString(this.errorRedirectPages));
		sb.append(", disableJavaLogging=").append(this.disableJavaLogging);
		sb.append(", disableLog4JLogging=").append(this.disableLog4JLogging);
		sb.append(", disableSLF4JLogging=").append(this.disableSLF4JLogging);
		sb.append(", disableDefaultHTTPErrorCode=").append(this.disableDefaultHTTPErrorCode);
		sb.append(", ignoreExceptionMsgPatterns=").append(CollectionHelper.arrayToString(this.ignoreExceptionMsgPatterns));
		sb.append(", captureLoggerErrorAndFatalMessages=").append(this.captureLoggerErrorAndFatalMessages);
		sb.append(", ignoreLoggerMsgPatterns=").append(CollectionHelper.arrayToString(this.ignoreLoggerMsgPatterns));
		sb.append(", maxFramesInRootCause=").append(this.maxFramesInRootCause);
		sb.append(", stackTraceLineLimit").append(this.stackTraceLineLimit);
		sb.append(", markTransactionAsErrorOnErrorMessageLog").append(this.markTransactionAsErrorOnErrorMessageLog);
		sb.append(']');
		return sb.toString();
	}
	
	
}
