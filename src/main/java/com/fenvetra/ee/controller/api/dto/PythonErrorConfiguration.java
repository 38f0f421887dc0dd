/*
 * Holds Python error detection settings, a detection switch and a PythonErrorLevel threshold, on
 * top of the inherited error configuration. A plain new instance leaves detection false and the
 * threshold null, so code that needs working values should start from getDefaultValue.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.PythonErrorLevel;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class PythonErrorConfiguration extends ErrorConfiguration implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private boolean detectPythonErrors;
    private PythonErrorLevel errorThreshold;

    public boolean isDetectPythonErrors() {
        return detectPythonErrors;
    }

    public void setDetectPythonErrors(boolean detectPythonErrors) {
        this.detectPythonErrors = detectPythonErrors;
    }

    public PythonErrorLevel getErrorThreshold() {
        return errorThreshold;
    }

    public void setErrorThreshold(PythonErrorLevel errorThreshold) {
        this.errorThreshold = errorThreshold;
    }

    /**
     * Each call builds a fresh instance with detection on, ERROR as the threshold, and the
     * inherited flag that marks a transaction as an error on a logged error message set to true.
     */
    public static PythonErrorConfiguration getDefaultValue() {
        PythonErrorConfiguration pythonErrorConfiguration = new PythonErrorConfiguration();
        pythonErrorConfiguration.setDetectPythonErrors(true);
        pythonErrorConfiguration.setErrorThreshold(PythonErrorLevel.ERROR);
        pythonErrorConfiguration.setMarkTransactionAsErrorOnErrorMessageLog(true);

        return pythonErrorConfiguration;
    }
}
