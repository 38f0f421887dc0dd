/*
 * Config object whose identity is only its inherited name: equals, hashCode and toString all read
 * getName() and nothing else.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class OSType extends AConfigObject {

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OSType) {
            OSType object = (OSType) obj;
            // Two OSTypes whose names are both null are equal.
            if (object.getName() == null) {
                return (getName() == null);
            }
            return object.getName().equals(getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null name contributes -1, so its hash is 37 * 17 - 1 = 628.
        result = 37 * result + (getName() == null ? -1 : getName().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OSType (" + getName() + ")";
    }
}
