/*
 * Holds the XML tag and attribute names for POJO entry point rules. POJOMatchRuleGenerator writes
 * them and POJOMatchRuleParser reads them back, so changing a value changes both the written and
 * the accepted format.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.pojo;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

public class POJOEntryPointTagNames implements TagNames
{
    // Top level
    public static final String POJO_ENTRY_POINTS = "pojo-entry-points";

    // Rule
    public static final String POJO_RULE = "pojo-rule";

    // fields used by the Rule    
    public static final String MATCH_CLASS = "match-class";
    public static final String MATCH_METHOD = "match-method";
    public static final String SPLIT_CONFIG = "split-config";
    public static final String SPLIT_EXCLUDE = "split-exclude";
    /**
     * The parser reads this as an attribute of split-config, not as an element.
     */
    public static final String OPERATION = "operation";
    public static final String DISPLAY_NAME = "display-name";
    public static final String BACKGROUND = "background";

}
