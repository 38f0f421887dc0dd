/*
 * String constants naming exit point types, mixing capitalised forms such as "Coherence" with
 * upper-case ones such as "REDIS". The exact spellings matter: "RABBIT_MQ" here differs from the
 * name of the TransactionExitPointType constant RABBITMQ.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TransactionExitPointTypeNames {
	
	public final static String COHERENCE = "Coherence";
	public final static String EHCACHE = "EHCache";
	public final static String MEMCACHE = "Memcache";
	public final static String DANGA_MEMCACHE = "DangaMemcache";
	public final static String MONGO_DB = "MongoDB";
	public final static String REDIS = "REDIS";
    public final static String SAP = "SAP";
    public final static String LDAP = "LDAP";
    public final static String RABBIT_MQ = "RABBIT_MQ";
	public final static String THRIFT = "THRIFT";
    public static final String CASSANDRA = "CASSANDRA";
    public static final String RMI = "RMI";
}
