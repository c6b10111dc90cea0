/*
 * A sealed update type serialized through ApiSARQueryUpdateSerializer rather than generated code;
 * each implementation must supply the invalid flag.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.serializer.ApiSARQueryUpdateSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiSARQueryUpdateSerializer::class)
sealed interface ApiSARQueryUpdate {
  val invalid: Boolean

  companion object
}
