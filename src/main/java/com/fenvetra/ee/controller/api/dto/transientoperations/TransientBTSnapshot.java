package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class TransientBTSnapshot implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;

	private String btName;
	private long btID;
	private long nodeID;
	private Object cookies;
	private Object httpParams;
	private Object httpHeaders;
	private String url;
	private String host;
	private String servletPath;
	private String xmlPayload;
	private String jsonPayload;
	private String opID;
	private String sessionID;

	private long timestamp;


	/**
	 * @return the btName
	 */
	public String getBtName() {
		return btName;
	}

	/**
	 * @param btName the btName to set
	 */
	public void setBtName(final String btName) {
		this.btName = btName;
	}

    /**
     * @return the btID
     */
    public long getBtID()
    {
        return btID;
    }

    /**
     * @param btID the btID to set
     */
    public void setBtID(final long btID)
    {
        this.btID = btID;
    }

    /**
     * @return the nodeID
     */
    public long getNodeID()
    {
        return nodeID;
    }

    /**
     * @param nodeID the nodeID to set
     */
    public void setNodeID(final long nodeID)
    {
        this.nodeID = nodeID;
    }

	/**
	 * @return the cookies
	 */
	public Object getCookies() {
		return cookies;
	}

	/**
	 * @param cookies the cookies to set
	 */
	public void setCookies(final Object cookies) {
		this.cookies = cookies;
	}

	/**
	 * @return the httpParams
	 */
	public Object getHttpParams() {
		return httpParams;
	}

	/**
	 * @param httpParams the httpParams to set
	 */
	public void setHttpParams(final Object httpParams) {
		this.httpParams = httpParams;
	}

	/**
	 * @return the httpHeaders
	 */
	public Object getHttpHeaders() {
		return httpHeaders;
	}

	/**
	 * @param httpHeaders the httpHeaders to set
	 */
	public void setHttpHeaders(final Object httpHeaders) {
		this.httpHeaders = httpHeaders;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(final String url) {
		this.url = url;
	}

	/**
	 * @return the host
	 */
	public String getHost() {
		return host;
	}

	/**
	 * @param host the host to set
	 */
	public void setHost(final String host) {
		this.host = host;
	}

	/**
	 * @return the servletPath
	 */
	public String getServletPath() {
		return servletPath;
	}

	/**
	 * @param servletPath the servletPath to set
	 */
	public void setServletPath(final String servletPath) {
		this.servletPath = servletPath;
	}

	/**
	 * @return the xmlPayload
	 */
	public String getXmlPayload() {
		return xmlPayload;
	}

	/**
	 * @param xmlPayload the xmlPayload to set
	 */
	public void setXmlPayload(final String xmlPayload) {
		this.xmlPayload = xmlPayload;
	}

	/**
	 * @return the jsonPayload
	 */
	public String getJsonPayload() {
		return jsonPayload;
	}

	/**
	 * @param jsonPayload the jsonPayload to set
	 */
	public void setJsonPayload(final String jsonPayload) {
		this.jsonPayload = jsonPayload;
	}

	/**
	 * @return the opID
	 */
	public String getOpID() {
		return opID;
	}

	/**
	 * @param opID the opID to set
	 */
	public void setOpID(final String opID) {
		this.opID = opID;
	}

	/**
	 * @return the timestamp
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(final long timestamp) {
		this.timestamp = timestamp;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(final String sessionID) {
		this.sessionID = sessionID;
	}
}
