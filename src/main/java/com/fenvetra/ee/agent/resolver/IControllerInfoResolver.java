package com.fenvetra.ee.agent.resolver;

public interface IControllerInfoResolver extends IResolver {

    ControllerInfo getControllerHostInfo();

    /**
     * Partial controller settings, when this resolver found only some of them.
     */
    ControllerInfo.ControllerInfoMemento getControllerInfoMemento();

    boolean resolutionPartiallyCompleted();
}
