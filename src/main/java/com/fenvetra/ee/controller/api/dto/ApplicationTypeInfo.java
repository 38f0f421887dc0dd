/*
 * Carries flags and counts describing which application types exist and which end-user monitoring
 * channels are enabled, set through plain accessors with no derivation between them. The overall
 * eumEnabled flag, the per-channel flags, and the has-entity flags and count are stored
 * independently, so keeping them consistent is up to whoever fills the object.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationTypeInfo
{

	/**
	 * Stored and returned by reference with no copy; null until set.
	 */
	private ApplicationType[] applicationTypes;
	private boolean eumEnabled;
	private boolean eumWebEnabled;
	private boolean eumMobileEnabled;
	private boolean eumIotEnabled;
	private boolean eumApiMonitoringEnabled;
	private boolean hasEumWebEntities;
	/**
	 * Not tied to numberOfMobileApps: setting the count to 0 leaves this flag unchanged, and
	 * setting the flag leaves the count unchanged.
	 */
	private boolean hasMobileApps;
	private boolean hasTiers;
	private int numberOfMobileApps;

	public ApplicationType[] getApplicationTypes() {
		return applicationTypes;
	}

	public void setApplicationTypes(ApplicationType[] applicationTypes) {
		this.applicationTypes = applicationTypes;
	}

	public boolean isEumEnabled() {
		return eumEnabled;
	}

	public void setEumEnabled(boolean eumEnabled) {
		this.eumEnabled = eumEnabled;
	}

	public boolean isEumWebEnabled() {
		return eumWebEnabled;
	}

	public void setEumWebEnabled(boolean eumWebEnabled) {
		this.eumWebEnabled = eumWebEnabled;
	}

	public boolean isEumMobileEnabled() {
		return eumMobileEnabled;
	}

	public void setEumMobileEnabled(boolean eumMobileEnabled) {
		this.eumMobileEnabled = eumMobileEnabled;
	}

	public boolean isEumIotEnabled() {
		return eumIotEnabled;
	}

	public void setEumIotEnabled(boolean eumIotEnabled) {
		this.eumIotEnabled = eumIotEnabled;
	}

	public boolean isEumApiMonitoringEnabled() {
		return eumApiMonitoringEnabled;
	}

	public void setEumApiMonitoringEnabled(boolean eumApiMonitoringEnabled) {
		this.eumApiMonitoringEnabled = eumApiMonitoringEnabled;
	}

	public boolean isHasEumWebEntities() {
		return hasEumWebEntities;
	}

	public void setHasEumWebEntities(boolean hasEumWebEntities) {
		this.hasEumWebEntities = hasEumWebEntities;
	}

	public boolean isHasMobileApps() {
		return hasMobileApps;
	}

	public void setHasMobileApps(boolean hasMobileApps) {
		this.hasMobileApps = hasMobileApps;
	}

	public boolean isHasTiers() {
		return hasTiers;
	}

	public void setHasTiers(boolean hasTiers) {
		this.hasTiers = hasTiers;
	}

	public int getNumberOfMobileApps() {
		return numberOfMobileApps;
	}

	public void setNumberOfMobileApps(int numberOfMobileApps) {
		this.numberOfMobileApps = numberOfMobileApps;
	}
}
