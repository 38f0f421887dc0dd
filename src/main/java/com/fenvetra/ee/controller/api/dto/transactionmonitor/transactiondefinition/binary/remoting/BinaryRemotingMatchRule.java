/*
 * Binary remoting version of the POJO match rule that adds no state or logic of its own. Both
 * constructors pass straight to POJOMatchRule, so matching by class type, class pattern and method
 * patterns comes unchanged from the superclass.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

@UiCodeGen
@TSCodeGen(exclude=true)
public class BinaryRemotingMatchRule extends POJOMatchRule {

	private static final long serialVersionUID = 5623485081663337213L;

	public BinaryRemotingMatchRule() {
		
	}
	
	public BinaryRemotingMatchRule(POJOMatchType matchClassType,
			StringMatch classMatch, StringMatch[] methodMatch) {
		super(matchClassType, classMatch, methodMatch);
	}
}
