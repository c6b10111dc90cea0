/*
 * Holds one realtime page-change message: a destroyed flag plus optional created or updated
 * details.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still works when a field is absent.
 */
@Serializable
data class ApiPageChangesPayload(
    val destroyed: Boolean = false,
    val created: ApiPageCreatedPayload? = null,
    val updated: ApiPageChangesUpdatePayload? = null
)
