/*
 * Serializable payload with a required, non-null name string; decoding fails if absent.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdateName(val name: String)
