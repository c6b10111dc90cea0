/*
 * Serializable sync status of an external table: only syncState is required, kept as a raw string,
 * and the other fields default to null when absent.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ExternalTableSyncInfo(
	val dataSourceConfig: ExternalTableSyncDataSourceConfig? = null,
	val syncState: String,
	val lastFailureTime: String? = null,
	val lastFailureInfo: ExternalTableSyncFailureInfo? = null,
	val lastSuccessTime: String? = null,
)
