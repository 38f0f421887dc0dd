/*
 * Declares the accessors shared by application types: description, template, active and running
 * flags, plus a setter for the running-since date that has no matching getter here.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Date;

@UiCodeGen
@TSCodeGen(exclude = true)
public interface BaseApplication {
    public String getDescription();

    public void setDescription(String description);

    public boolean isTemplate();

    public void setTemplate(boolean isTemplate);

    public boolean isActive();

    public void setActive(boolean active);

    public void setRunning(boolean running);

    public boolean isRunning();

    public void setRunningSince(Date date);
}
