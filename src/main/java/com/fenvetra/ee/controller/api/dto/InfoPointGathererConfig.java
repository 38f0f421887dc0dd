/*
 * Pairs a method definition with an array of metric definitions and a JSON string. FieldPosition
 * numbers the method and metric fields, while IgnoreProtoGen marks the serial id and the JSON
 * text. deepCopy creates an empty instance and fills it through the protected overload, which
 * takes the application id to assign, so a copy can be given a different application id than its
 * source.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration of an information point: the method it attaches to and the metrics it gathers
 *
 */
@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class InfoPointGathererConfig extends AAppConfigObject implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private POJOMethodDefinition methodDefinition;
    @FieldPosition(3)
    private InfoPointMetricDefinition[] metricDefinitions;

    @IgnoreProtoGen
    private String jsonDefinition;

    /*
     *
     * SECTION: constructor(s)
     *
     */

    public InfoPointGathererConfig() {
    }

    /*
     *
     * SECTION: interface method(s)
     *
     */

    public InfoPointGathererConfig deepCopy() {
        InfoPointGathererConfig copy = new InfoPointGathererConfig();
        // Passes this object's own application id, so the public copy keeps it.
        deepCopy(copy, getApplicationId());
        return copy;
    }

    /**
     * Of inherited state, only name and application id are written; any other inherited field of
     * the target is left as it was.
     */
    protected void deepCopy(InfoPointGathererConfig copy, long applicationId) {
        copy.setName(getName());
        copy.setApplicationId(applicationId);

        POJOMethodDefinition methodDefinition = getMethodDefinition();
        // A null method definition is not set, so a fresh target keeps its null.
        if (methodDefinition != null) {
            copy.setMethodDefinition(methodDefinition.copy());
        }
        InfoPointMetricDefinition[] metricDefinitions = getMetricDefinitions();
        // A null array leaves the target's array untouched, while an empty array yields a new
        // empty array; each element is deep-copied in order.
        if (metricDefinitions != null) {
            List<InfoPointMetricDefinition> copyMetricDefinitions = new ArrayList<InfoPointMetricDefinition>();
            for (InfoPointMetricDefinition metricDefinition : metricDefinitions) {
                copyMetricDefinitions.add(metricDefinition.deepCopy());
            }
            copy.setMetricDefinitions(CollectionHelper.collectionToArray(copyMetricDefinitions,
                    new InfoPointMetricDefinition[copyMetricDefinitions.size()]));
        }
        // Strings are immutable, so the reference is shared instead of duplicated.
        copy.setJsonDefinition(getJsonDefinition());
    }

    /*
     *
     * SECTION: accessor(s) / mutator(s)
     *
     */

    public POJOMethodDefinition getMethodDefinition() {
        return methodDefinition;
    }

    public void setMethodDefinition(POJOMethodDefinition methodDefinition) {
        this.methodDefinition = methodDefinition;
    }

    public InfoPointMetricDefinition[] getMetricDefinitions() {
        return metricDefinitions;
    }

    /**
     * Varargs let callers pass metrics one by one; a call with no arguments stores an empty array,
     * not null.
     */
    public void setMetricDefinitions(InfoPointMetricDefinition... metricDefinitions) {
        this.metricDefinitions = metricDefinitions;
    }

    public String getJsonDefinition() {
        return jsonDefinition;
    }

    public void setJsonDefinition(String jsonDefinition) {
        this.jsonDefinition = jsonDefinition;
    }
    
    @Override
    public String toString() {
        return "InfoPointGathererConfig{" +
                "methodDefinition=" + methodDefinition +
                ", metricDefinitions=" + CollectionHelper.arrayToString(metricDefinitions) +
                ", jsonDefinition='" + jsonDefinition + '\'' +
                '}';
    }
}
