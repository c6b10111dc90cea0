/*
 * Serializable model of an external table sync's state, with its optional last failure and success
 * details.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * The nullable fields may be absent when decoding, but dataSourceConfig has no default, so it must
 * be present.
 */
@Serializable
data class ApiExternalTableSyncInfo(
	val id: String,
	val syncState: String,
	val lastFailureTime: String? = null,
	val lastFailureInfo: ApiExternalTableSyncFailureInfo? = null,
	val lastSuccessTime: String? = null,
	val dataSourceConfig: ApiExternalTableSyncDataSourceConfig,
)
