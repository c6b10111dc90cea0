/*
 * Serializable request body with a single name field that must be non-null.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationUpdateNameParams(
  val name: String,
)
