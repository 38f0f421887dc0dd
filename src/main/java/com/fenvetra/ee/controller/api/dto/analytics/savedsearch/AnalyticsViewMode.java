/*
 * Four view modes, each holding a string identical to its constant name; getViewMode returns that
 * string, so it always matches name().
 */
package com.fenvetra.ee.controller.api.dto.analytics.savedsearch;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude=true)
public enum AnalyticsViewMode
{
	DATA("DATA"),
	RESULTS("RESULTS"),
	STATISTICS("STATISTICS"),
	VISUALIZATION("VISUALIZATION");

	/** private member */
	private final String viewMode;

	private AnalyticsViewMode(String mode)
	{
		this.viewMode = mode;
	}

	public String getViewMode() {
		return viewMode;
	}
}
