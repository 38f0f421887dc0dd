package com.fenvetra.ee.controller.api.dto.transactionmonitor.federation;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Federation configuration sent to an app agent: the accounts/applications this one is federated with.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class FederationFriendsConfig implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
