/*
 * Sends database monitoring data to Elasticsearch, either as typed measurement batches through the
 * two write overloads or as raw text through publish. None of the methods returns anything or
 * declares a checked exception.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.QueryStatMeasurement;
import com.fenvetra.ee.controller.api.dto.dbmon.WaitTimeMeasurement;

import javax.ejb.Local;

/**
 * A bare null passed to write is ambiguous between the two array overloads and will not compile
 * without a cast.
 */
@Local
@AS3CodeGen(exclude = true)
/**
 * Write database monitoring data points to ElasticSearch.
 */
public interface IDBMonElasticsearchManager {

	/**
	 * Write wait time measurements to ElasticSearch
	 * @param measurements Wait time measurements array
	 */
	void write(final WaitTimeMeasurement[] measurements);

	/**
	 * Write query stat measurements to ElasticSearch
	 * @param measurements Query stat measurements array
	 */
	void write(final QueryStatMeasurement[] measurements);

	/**
	 * Publish a message to the ElasticSearch cluster
	 * @param message message to write to Elasticsearch
	 */
	void publish(final String message);

}
