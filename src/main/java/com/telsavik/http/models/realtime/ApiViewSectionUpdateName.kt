/*
 * Serializable payload holding a single name string for a view section update.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiViewSectionUpdateName(
  val name: String,
)
