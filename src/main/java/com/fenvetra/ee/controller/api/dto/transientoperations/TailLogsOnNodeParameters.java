/*
 * Wraps the array of file-name-and-regex entries for a tail-logs operation.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class TailLogsOnNodeParameters implements ITransientOperationParameters
{
    private static final long serialVersionUID = 1L;

    /**
     * Package-private, so classes in this package can read or replace it without the setter. It is
     * null until set, and the getter and setter share the array by reference rather than copying
     * it.
     */
    TailLogsOnNodeParametersFileNameAndRegex[] logFilesToTail;

    /**
     * @return the logFilesToTail
     */
    public TailLogsOnNodeParametersFileNameAndRegex[] getLogFilesToTail()
    {
        return logFilesToTail;
    }

    /**
     * @param logFilesToTail the logFilesToTail to set
     */
    public void setLogFilesToTail(final TailLogsOnNodeParametersFileNameAndRegex[] logFilesToTail)
    {
        this.logFilesToTail = logFilesToTail;
    }

}
