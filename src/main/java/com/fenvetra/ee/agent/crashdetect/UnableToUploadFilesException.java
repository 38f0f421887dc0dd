/*
 * Checked exception pairing a message with the cause that triggered it.
 */
package com.fenvetra.ee.agent.crashdetect;

@SuppressWarnings("serial")
class UnableToUploadFilesException extends Exception
{
    UnableToUploadFilesException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
