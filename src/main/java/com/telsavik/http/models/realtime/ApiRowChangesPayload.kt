/*
 * Serializable row-change record: missing fields decode as null, or false for destroyed.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiRowChangesPayload(
    val created: ApiRowCreatedPayload? = null,
    val destroyed: Boolean = false,
    val updated: ApiRowUpdates? = null,
)
