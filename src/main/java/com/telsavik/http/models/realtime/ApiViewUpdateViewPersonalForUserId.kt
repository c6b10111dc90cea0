/*
 * Serializable payload with one optional user id, null when omitted from input.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.UserId
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateViewPersonalForUserId(
    val personalForUserId: UserId? = null,
)
