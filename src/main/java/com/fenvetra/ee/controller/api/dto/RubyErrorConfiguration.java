package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * Error configuration class for Ruby Agent
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude=true)
public class RubyErrorConfiguration extends ErrorConfiguration implements SingularitySerializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Method to return a default errorconfiguration object for ruby
     * @return the rubyErrorConfiguration.
     */
    public static RubyErrorConfiguration getDefaultValue(){
        RubyErrorConfiguration rubyErrorConfiguration = new RubyErrorConfiguration();
        return rubyErrorConfiguration;
        
    }
}
