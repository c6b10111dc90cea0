/*
 * Serializable record carrying the error code of a failed external table sync.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ExternalTableSyncFailureInfo(
	val errorCode: String,
)
