/*
 * Serializable payload with one description field, which becomes null when input leaves it out.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdateDescription(
  val description: String? = null
)
