/*
 * Holds PHP error detection settings on top of the inherited error configuration: a detection
 * switch and a PhpErrorLevel threshold. A plain new instance has detection off and a null
 * threshold, so getDefaultValue is the way to get a filled-in one.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.PhpErrorLevel;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class PhpErrorConfiguration extends ErrorConfiguration implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private boolean detectPhpErrors;
    private PhpErrorLevel errorThreshold;

    /**
     * Returns a new instance with detection on, the ERROR threshold, and the inherited flag set
     * that marks a transaction as an error when an error message is logged.
     */
    public static PhpErrorConfiguration getDefaultValue() {
        PhpErrorConfiguration phpErrorConfiguration = new PhpErrorConfiguration();
        phpErrorConfiguration.setDetectPhpErrors(true);
        phpErrorConfiguration.setErrorThreshold(PhpErrorLevel.ERROR);
        phpErrorConfiguration.setMarkTransactionAsErrorOnErrorMessageLog(true);
        return phpErrorConfiguration;
    }

    public void setDetectPhpErrors(boolean detectPhpErrors) {
        this.detectPhpErrors = detectPhpErrors;
    }

    public void setErrorThreshold(PhpErrorLevel errorThreshold) {
        this.errorThreshold = errorThreshold;
    }

    public boolean isDetectPhpErrors() {
        return detectPhpErrors;
    }

    public PhpErrorLevel getErrorThreshold() {
        return errorThreshold;
    }
}
