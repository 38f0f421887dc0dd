package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class TailLogsOnNodeParameters implements ITransientOperationParameters
{
    private static final long serialVersionUID = 1L;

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
