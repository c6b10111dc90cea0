/*
 * Serializable request body with one icon field that every caller must pass but may set to null.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationUpdateIconParams(
  val icon: String?,
)
