/*
 * Serializable payload holding a table's optional description, null when omitted.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
public data class ApiTableUpdateDescription(
	val description: String? = null,
)
