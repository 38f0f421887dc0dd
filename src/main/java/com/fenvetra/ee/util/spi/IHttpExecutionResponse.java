package com.fenvetra.ee.util.spi;

/**
 * The result of one HTTP exchange with the controller.
 */
public interface IHttpExecutionResponse
{
	/**
	 * @return true if the exchange failed with an exception (no usable status/body)
	 */
	public boolean isExceptionHappened();

	public String getExceptionMessage();

	/**
	 * @return true if the server answered with a status other than 200 OK
	 */
	public boolean isStatusNotOk();

	public String getResponseBody();

	public int getStatusCode();

	/**
	 * @return the body of a binary response
	 */
	public byte[] getResponseBytes();
}
