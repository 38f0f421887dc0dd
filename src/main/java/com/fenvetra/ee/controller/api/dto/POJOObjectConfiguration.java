/*
 * Describes an object to be located, using the objectType string to choose among the static field,
 * POJO method, constructor and class name kinds declared as constants. Alongside it are a class
 * field definition, a POJO method definition, an identifying-name transformer and an
 * instance-count flag. The is* predicates compare objectType against the constants. copy() builds
 * a new instance and copies each non-null nested object through its own copy method.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

@GenProto
@UiCodeGen
@TSCodeGen(exclude=true)
public class POJOObjectConfiguration extends APersistentObject implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
	public final static String STATIC_FIELD_OBJECT_TYPE = "STATIC_FIELD_OBJECT_TYPE";

    @IgnoreProtoGen
	public final static String POJO_METHOD_OBJECT_TYPE = "POJO_METHOD_OBJECT_TYPE";

    @IgnoreProtoGen
    public final static String CONSTRUCTOR_OBJECT_TYPE = "CONSTRUCTOR_OBJECT_TYPE";

    @IgnoreProtoGen
    public final static String CLASS_NAME_OBJECT_TYPE = "CLASS_NAME_OBJECT_TYPE";

    @FieldPosition(2)
    private String objectType = null;
	
    @FieldPosition(3)
	private ClassFieldDefinition classField;

    @FieldPosition(4)
	private POJOMethodDefinition pojoMethod;

    @FieldPosition(5)
    private ObjectDataTransformer identifyingName;

    @FieldPosition(6)
    private boolean trackInstanceCount;

    public boolean isStaticField() {
        // The constant is on the left of equals, so a null objectType gives false instead of
        // throwing.
        return POJOObjectConfiguration.STATIC_FIELD_OBJECT_TYPE.equals(objectType);
    }

    public boolean isMethod() {
        return POJOObjectConfiguration.POJO_METHOD_OBJECT_TYPE.equals(objectType);
    }

    public boolean isConstructor() {
        return POJOObjectConfiguration.CONSTRUCTOR_OBJECT_TYPE.equals(objectType);
    }

	public String getObjectType() {
		return objectType;
	}
	
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public ClassFieldDefinition getClassField() {
		return classField;
	}

	public void setClassField(ClassFieldDefinition classField) {
		this.classField = classField;
	}

	public POJOMethodDefinition getPojoMethod() {
		return pojoMethod;
	}

	public void setPojoMethod(POJOMethodDefinition pojoMethod) {
		this.pojoMethod = pojoMethod;
	}

    public boolean isTrackInstanceCount() {
        return trackInstanceCount;
    }

    public void setTrackInstanceCount(boolean trackInstanceCount) {
        this.trackInstanceCount = trackInstanceCount;
    }

    @Override
    public APersistentObject copy() {
        // copy() sets only the fields declared here; anything held by APersistentObject keeps the
        // new instance's defaults.
        POJOObjectConfiguration copy = new POJOObjectConfiguration();
        copy.setObjectType(this.objectType);
        copy.setTrackInstanceCount(this.trackInstanceCount);
        // Each non-null nested object is replaced by the result of its own copy or deepCopy
        // method, and null ones stay null in the copy.
        if (this.classField != null) {
            copy.setClassField((ClassFieldDefinition) this.classField.copy());
        }
        if (this.pojoMethod != null) {
            copy.setPojoMethod(this.pojoMethod.copy());
        }
        if (this.identifyingName != null) {
            copy.setIdentifyingName(this.identifyingName.deepCopy());
        }
        return copy;
    }

    public ObjectDataTransformer getIdentifyingName() {
        return identifyingName;
    }

    public void setIdentifyingName(ObjectDataTransformer identifyingName) {
        this.identifyingName = identifyingName;
    }

}
