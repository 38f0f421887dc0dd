/*
 * Extends the shared error configuration with four flags for .NET logging sources, each false by
 * default. getDefaultDotNetValue builds the starting instance. toString splices these flags into
 * the parent's text so both print as one bracketed list.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class DotNetErrorConfiguration extends ErrorConfiguration {
    /**
     * Holds the serial version id
     */
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * All four disable flags start false, and getDefaultDotNetValue leaves them that way.
     */
    @FieldPosition(2)
    private boolean disableSystemTrace;

    @FieldPosition(3)
    private boolean disableEventLog;

    @FieldPosition(4)
    private boolean disableNLog;

    @FieldPosition(5)
    private boolean disableLog4NetLogging;

    public boolean isDisableSystemTrace() {
        return disableSystemTrace;
    }

    public void setDisableSystemTrace(boolean disableSystemTrace) {
        this.disableSystemTrace = disableSystemTrace;
    }

    public boolean isDisableEventLog() {
        return disableEventLog;
    }

    public void setDisableEventLog(boolean disableEventLog) {
        this.disableEventLog = disableEventLog;
    }

    public boolean isDisableNLog() {
        return disableNLog;
    }

    public void setDisableNLog(boolean disableNLog) {
        this.disableNLog = disableNLog;
    }

    public boolean isDisableLog4NetLogging() {
        return disableLog4NetLogging;
    }

    public void setDisableLog4NetLogging(boolean disableLog4NetLogging) {
        this.disableLog4NetLogging = disableLog4NetLogging;
    }

    /**
     * Starts from a fresh instance and sets only the two inherited flags, capture of logger error
     * and fatal messages and marking the transaction as error on an error log, to true.
     */
    public static DotNetErrorConfiguration getDefaultDotNetValue() {
        DotNetErrorConfiguration dotNetErrorConfiguration = new DotNetErrorConfiguration();
        dotNetErrorConfiguration.setCaptureLoggerErrorAndFatalMessages(true);
        dotNetErrorConfiguration.setMarkTransactionAsErrorOnErrorMessageLog(true);
        return dotNetErrorConfiguration;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // If the parent's text were empty, the deleteCharAt(length - 1) below would be
        // deleteCharAt(-1) and throw StringIndexOutOfBoundsException.
        sb.append(super.toString());
        // drop the closing bracket of the parent's output before appending our fields
        sb.deleteCharAt(sb.length() - 1);
        sb.append(", disableSystemTrace=").append(this.isDisableSystemTrace());
        sb.append(", disableEventLog=").append(this.isDisableEventLog());
        sb.append(", disableNLog=").append(this.isDisableNLog());
        sb.append(", disableLog4NetLogging=").append(this.isDisableLog4NetLogging());
        // Puts back the bracket removed above, so a parent text like [x=1] becomes [x=1,
        // disableSystemTrace=false, disableEventLog=false, disableNLog=false,
        // disableLog4NetLogging=false].
        sb.append(']');
        return sb.toString();
    }
}
