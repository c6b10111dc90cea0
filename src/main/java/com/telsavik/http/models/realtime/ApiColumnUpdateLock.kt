/*
 * Serializable payload carrying a column's lock setting; an absent field decodes to null.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiColumnLock
import kotlinx.serialization.Serializable

@Serializable
data class ApiColumnUpdateLock(
    val lock: ApiColumnLock? = null,
)
