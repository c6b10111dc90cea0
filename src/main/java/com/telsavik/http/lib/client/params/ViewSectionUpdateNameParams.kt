/*
 * Serializable params carrying only the new name for a view section.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ViewSectionUpdateNameParams(
  val name: String,
)
