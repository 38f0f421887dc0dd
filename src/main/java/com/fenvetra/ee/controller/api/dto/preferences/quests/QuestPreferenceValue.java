/*
 * Stores a set of Integer values named completed as a user preference value; the setter keeps the
 * caller's set itself and the getter returns it, null until set.
 */
package com.fenvetra.ee.controller.api.dto.preferences.quests;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.preferences.AUserPreferenceValue;

import java.util.HashSet;

@AS3CodeGen(exclude = true)
public class QuestPreferenceValue extends AUserPreferenceValue {

	private HashSet<Integer> completed;

	/**
	 * @return the completed
	 */
	public HashSet<Integer> getCompleted() {
		return completed;
	}

	/**
	 * @param completed the completed to set
	 */
	public void setCompleted(HashSet<Integer> completed) {
		this.completed = completed;
	}
}
