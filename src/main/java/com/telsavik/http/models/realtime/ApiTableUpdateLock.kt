/*
 * Serializable payload carrying an optional table lock, null when omitted.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiTableLock
import kotlinx.serialization.Serializable

@Serializable
public data class ApiTableUpdateLock(
	val lock: ApiTableLock? = null,
)
