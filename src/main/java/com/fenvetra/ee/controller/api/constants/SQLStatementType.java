package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * The statementType attribute indicates the type of JDBC call
 * that resulted in the creation of the SQL statement detection data. 
 * Possible enumerations are:
 * <ol>
 * <li><code>QUERY</code> - tells if the JDBC call has a QUERY type. 
 * <li><code>INSERT</code> - tells if the JDBC call has a INSERT type. 
 * <li><code>UPDATE</code> - tells if the JDBC call has a UPDATE type. 
 * <li><code>DELETE</code> - tells if the JDBC call has a DELETE type. 
 * <li><code>DDL</code> - tells if the JDBC call has a DDL type. 
 * <li><code>CALLABLE</code> - tells if the JDBC call has a CALLABLE type. 
 * </ol>
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum SQLStatementType {

	QUERY,
	INSERT,
	UPDATE,
	DELETE,
	DDL,
	CALLABLE
}
