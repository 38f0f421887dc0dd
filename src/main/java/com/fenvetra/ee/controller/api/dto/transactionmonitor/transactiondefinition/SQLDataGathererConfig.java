/*
 * Configures an SQL data gatherer on top of ADataGathererConfig: a string match, an SQL statement
 * type to exclude, ids of unresolved backend calls, the SQL query text and nested
 * method-invocation gatherer configs. All fields are plain mutable state; the array setters take
 * varargs and keep the array they receive. FieldPosition values 2 to 6 number the fields for the
 * TransactionMonitor.proto named by GenProto.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.SQLStatementType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

@GenProto(protoFile="TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude=true)
public class SQLDataGathererConfig extends ADataGathererConfig implements SingularitySerializable{
   
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    
    @FieldPosition(2)
    private StringMatch match;
    
    @FieldPosition(3)
    private SQLStatementType excludeType;
    
    /**
     * Boxed Long elements, so the array and any of its entries may be null.
     */
    @FieldPosition(4)
    private Long[] unresolvedBackendCallInfoIds;

    @FieldPosition(5)
    private String sqlQuery;
    
    @FieldPosition(6)
    private MethodInvocationDataGathererConfig[] methodDataGathererConfigs;


    public SQLDataGathererConfig() {
    }

    public StringMatch getMatch() {
        return match;
    }

    public void setMatch(StringMatch match) {
        this.match = match;
    }

    public SQLStatementType getExcludeType() {
        return excludeType;
    }

    public void setExcludeType(SQLStatementType excludeType) {
        this.excludeType = excludeType;
    }

    public Long[] getUnresolvedBackendCallInfoIds() {
        return unresolvedBackendCallInfoIds;
    }

    /**
     * Called with no arguments this stores an empty array; called with an array it stores that
     * same array, so later edits by the caller show here.
     */
    public void setUnresolvedBackendCallInfoIds(Long... unresolvedBackendCallInfoIds) {
        this.unresolvedBackendCallInfoIds = unresolvedBackendCallInfoIds;
    }

    public String getSqlQuery() {
        return sqlQuery;
    }

    public void setSqlQuery(String sqlQuery) {
        this.sqlQuery = sqlQuery;
    }

    public MethodInvocationDataGathererConfig[] getMethodDataGathererConfigs() {
        return methodDataGathererConfigs;
    }

    public void setMethodDataGathererConfigs(MethodInvocationDataGathererConfig... methodDataGathererConfigs) {
        this.methodDataGathererConfigs = methodDataGathererConfigs;
    }

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("SQLDataGathererConfig{");
		// Only sqlQuery and methodDataGathererConfigs appear; match, excludeType and the backend
		// call ids are left out, and a null query prints as 'null'.
		sb.append(", sqlQuery='").append(sqlQuery).append('\'');
		sb.append(", methodDataGathererConfigs=").append(CollectionHelper.arrayToString(methodDataGathererConfigs));
		sb.append('}');
		return sb.toString();
	}
}
