/*
 * Serializable lock payload: the user id is required, while the description is optional and null
 * when omitted.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.UserId
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateLock(
    val userId: UserId,
    val description: String? = null,
)
