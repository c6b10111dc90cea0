/*
 * Serializable request body for a description update, where ApiOptional separates an unset field
 * from one that is present with a possibly null value.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationUpdateDescriptionParams(
  // Left out of the output while unset.
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val description: ApiOptional<String?> = ApiOptional.None,
)
