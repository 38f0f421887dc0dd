package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Object the controller piggy-backs on the response to an agent request; handed to the
 * registered response piggy-back object handlers.
 */
public class ResponsePiggyBackObject implements SingularitySerializable {
    private static final long serialVersionUID = 1L;

    public ResponsePiggyBackObject() {
    }
}
