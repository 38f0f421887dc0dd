/*
 * Holds one exclude rule as a name paired with one IMatchPointRule; MatchPointDiscoveryConfig
 * keeps an array of these as its excludes. Both fields are plain mutable references set through
 * the constructor or setters with no checks, so either may be null.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ExcludeRule extends APersistentObject {

    private static final long serialVersionUID = -3124848627398897071L;

    private String name;
    private IMatchPointRule matchPointRule;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public IMatchPointRule getMatchPointRule() {
        return matchPointRule;
    }

    public void setMatchPointRule(final IMatchPointRule matchPointRule) {
        this.matchPointRule = matchPointRule;
    }

    /**
     * Stores both references as given; the rule object is not copied.
     */
    public ExcludeRule(final String name, final IMatchPointRule matchPointRule) {
        this.name = name;
        this.matchPointRule = matchPointRule;
    }

    public ExcludeRule() {
    }
}
