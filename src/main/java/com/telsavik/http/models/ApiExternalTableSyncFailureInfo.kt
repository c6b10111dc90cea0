/*
 * Serializable model carrying the error code of a failed external table sync.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiExternalTableSyncFailureInfo(val errorCode: String)
