/*
 * Configures tracking of instances of one configured class. It records which class, how many
 * minutes a tracking period lasts, whether object contents are dumped, whether creators are
 * recorded, and whether tracking is on. Apart from accessors it offers copy, which returns this
 * same type and duplicates the nested class configuration through that object's own copy.
 */
package com.fenvetra.ee.controller.api.dto.memory;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AAppComponentConfigObject;
import com.fenvetra.ee.controller.api.dto.POJOObjectConfiguration;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto@UiCodeGen@TSCodeGen(exclude=true)
public class InstanceTrackerConfiguration extends AAppComponentConfigObject implements SingularitySerializable {
    @IgnoreProtoGen
	private static final long serialVersionUID = 1L;
	
	@FieldPosition(2)
	private POJOObjectConfiguration pojoClass;
	
	/**
	 * No range check is applied, so zero or negative values are stored as given.
	 */
	@FieldPosition(3)
	private int trackingPeriodInMinutes;
	
	@FieldPosition(4)
	private boolean dumpObjectContents;
	
	@FieldPosition(5)
	private boolean trackObjectCreators;
	
	@FieldPosition(6)
	private boolean enabled;

	
	
	
	public POJOObjectConfiguration getPojoClass() {
		return pojoClass;
	}

	public void setPojoClass(POJOObjectConfiguration pojoClass) {
		this.pojoClass = pojoClass;
	}

	public int getTrackingPeriodInMinutes() {
		return trackingPeriodInMinutes;
	}

	public void setTrackingPeriodInMinutes(int trackingPeriodInMinutes) {
		this.trackingPeriodInMinutes = trackingPeriodInMinutes;
	}

	public boolean isDumpObjectContents() {
		return dumpObjectContents;
	}

	public void setDumpObjectContents(boolean dumpObjectContents) {
		this.dumpObjectContents = dumpObjectContents;
	}

	public boolean isTrackObjectCreators() {
		return trackObjectCreators;
	}

	public void setTrackObjectCreators(boolean trackObjectCreators) {
		this.trackObjectCreators = trackObjectCreators;
	}


    @Override
    public InstanceTrackerConfiguration copy() {
        InstanceTrackerConfiguration copy = new InstanceTrackerConfiguration();
        copy.setDumpObjectContents(this.dumpObjectContents);
        copy.setName(getName());
        copy.setPojoClass((POJOObjectConfiguration)this.pojoClass.copy());
        copy.setTrackingPeriodInMinutes(this.trackingPeriodInMinutes);
        copy.setTrackObjectCreators(this.trackObjectCreators);
        copy.setEnabled(this.enabled);
        return copy;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
