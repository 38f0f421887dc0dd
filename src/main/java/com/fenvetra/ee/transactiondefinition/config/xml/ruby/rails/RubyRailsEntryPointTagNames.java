/*
 * Holds the XML element names for Rails controller-action rules, shared by
 * RubyRailsMatchRuleGenerator and RubyRailsMatchRuleParser.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.ruby.rails;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public class RubyRailsEntryPointTagNames implements TagNames {
	
	/**
	 * The private constructor keeps this constant holder from being instantiated.
	 */
	private RubyRailsEntryPointTagNames(){};
	
	public static final String RAILS_ENTRY_POINTS = "rails-entry-points";
	public static final String RAILS_CONTROLLER_ACTION_RULE = "rails-controller-action-rule";
	
	// Match fields
	public static final String RAILS_CONTROLLER_NAME = "rails-controller-name";
	public static final String RAILS_ACTION_NAME = "rails-action-name";
	
	
	
}
