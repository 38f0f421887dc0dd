/*
 * Holds the name "system" for both the system user and account, plus a generated system password
 * value.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.uuid.UUIDUtils;

@TSCodeGen(exclude = true)
public class AuthUtil {
    public static final String SYSTEM_USER_NAME = "system";
    public static final String SYSTEM_ACCOUNT_NAME = "system";
	/**
	 * Set from UUIDUtils.getRandomUUID() during class initialization, so unlike the names above it
	 * is not a compile-time constant.
	 */
	@Deprecated
    public static final String SYSTEM_PASSWORD = UUIDUtils.getRandomUUID();
}
