package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

/**
 * A EUM parser rule which defines a method in a Java application and how its written content is intercepted.
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class EUMParserRule extends APersistentObject{
	
	@IgnoreProtoGen
	private POJOMethodDefinition methodDefinition;
	
	
	/**
	 * Parameters of the write method
	 */
	@IgnoreProtoGen
	private String writeMethodParams;
	
	/**
	 * A mutation method used to write content into an OutputStream for e.g.
	 */
	@IgnoreProtoGen
	private String writeMethodName;
	
	/**
	 * The index of the parameter to intercept for the writeMethod param
	 */
	@IgnoreProtoGen
	private int paramIndexes;
	
	/**
	 * Name of the method to invoke
	 */
	@IgnoreProtoGen
	private String invokeMethodName;
	
	/**
	 * Name of the class declaring the method to invoke
	 */
	@IgnoreProtoGen
	private String invokeClassName;
	
	/**
	 * Prefix of the header
	 */
	@IgnoreProtoGen
	private String headerPrefix;

	private String name;

	public String getHeaderPrefix() {
		return headerPrefix;
	}

	public void setHeaderPrefix(String headerPrefix) {
		this.headerPrefix = headerPrefix;
	}

	public String getWriteMethodParams() {
		return writeMethodParams;
	}

	public void setWriteMethodParams(String writeMethodParams) {
		this.writeMethodParams = writeMethodParams;
	}

	public String getWriteMethodName() {
		return writeMethodName;
	}

	public void setWriteMethodName(String writeMethodName) {
		this.writeMethodName = writeMethodName;
	}

	public int getParamIndexes() {
		return paramIndexes;
	}

	public void setParamIndexes(int paramIndexes) {
		this.paramIndexes = paramIndexes;
	}

	public String getInvokeMethodName() {
		return invokeMethodName;
	}

	public void setInvokeMethodName(String invokeMethodName) {
		this.invokeMethodName = invokeMethodName;
	}

	public String getInvokeClassName() {
		return invokeClassName;
	}

	public void setInvokeClassName(String invokeClassName) {
		this.invokeClassName = invokeClassName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public POJOMethodDefinition getMethodDefinition() {
		return methodDefinition;
	}

	public void setMethodDefinition(POJOMethodDefinition methodDefinition) {
		this.methodDefinition = methodDefinition;
	}

    @Override
    public String toString() {
        return "EUMParserRule{" +
                "methodDefinition=" + methodDefinition +
                ", writeMethodParams='" + writeMethodParams + '\'' +
                ", writeMethodName='" + writeMethodName + '\'' +
                ", paramIndexes=" + paramIndexes +
                ", invokeMethodName='" + invokeMethodName + '\'' +
                ", invokeClassName='" + invokeClassName + '\'' +
                ", headerPrefix='" + headerPrefix + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
