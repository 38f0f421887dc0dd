package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum ApplicationType
{
	/**
	 * Application performance monitoring
	 */
	APM,
	/**
	 * Web End User
	 */
	WEB,
	/**
	 * Mobile End User
	 */
	MOBILE,
	/**
	 * Database monitoring
	 */
	DATABASE,
	/**
	 * Analytics
	 */
	ANALYTICS,
	/**
	 * Infrastructure
	 */
	INFRA,

	/**
	 * IOT End User
	 */
	IOT,

	/**
	 * Cloud Monitoring
	 */
	CLOUD_MONITORING,

	/**
	 * Synthetic API Monitoring
	 */
	SYNTH_API_MONITORING;
}
