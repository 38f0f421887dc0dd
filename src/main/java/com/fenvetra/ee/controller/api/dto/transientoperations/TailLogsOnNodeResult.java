package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TailLogsOnNodeResult implements ITransientOperationResult
{
    private static final long serialVersionUID = 1L;

    private String logFileName;
    private String[] logData;
    private String errorMessage;

    /**
     * @return the logFileName
     */
    public String getLogFileName()
    {
        return logFileName;
    }

    /**
     * @param logFileName the logFileName to set
     */
    public void setLogFileName(final String logFileName)
    {
        this.logFileName = logFileName;
    }

    /**
     * @return the logData
     */
    public String[] getLogData()
    {
        return logData;
    }

    /**
     * @param logData the logData to set
     */
    public void setLogData(final String[] logData)
    {
        this.logData = logData;
    }

    /**
     * @return the errorMessage
     */
    public String getErrorMessage()
    {
        return errorMessage;
    }

    /**
     * @param errorMessage the errorMessage to set
     */
    public void setErrorMessage(final String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "TailLogsOnNodeResult{" + "logFileName=" + logFileName + CollectionHelper.arrayToString(getLogData()) + '}';
    }

}
