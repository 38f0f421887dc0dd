/*
 * One file path paired with a regex, held as two plain strings; instances fill the array in
 * TailLogsOnNodeParameters.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TailLogsOnNodeParametersFileNameAndRegex implements ITransientOperationParameters
{
    private static final long serialVersionUID = 1L;

    /**
     * Stored as given, with no check that the path exists or is absolute.
     */
    private String fullFileNameWithPath;

    /**
     * Kept as raw text and not compiled here, so a malformed pattern is not detected when it is
     * set.
     */
    private String regex;

    /**
     * @return the fullFileNameWithPath
     */
    public String getFullFileNameWithPath()
    {
        return fullFileNameWithPath;
    }

    /**
     * @param fullFileNameWithPath the fullFileNameWithPath to set
     */
    public void setFullFileNameWithPath(final String fullFileNameWithPath)
    {
        this.fullFileNameWithPath = fullFileNameWithPath;
    }

    /**
     * @return the regex
     */
    public String getRegex()
    {
        return regex;
    }

    /**
     * @param regex the regex to set
     */
    public void setRegex(final String regex)
    {
        this.regex = regex;
    }

}
