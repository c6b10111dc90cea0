/*
 * Sealed homescreen entry type that exposes an id and is decoded through a custom serializer.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.ApiUserOrGroupForHomescreenSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiUserOrGroupForHomescreenSerializer::class)
sealed interface ApiUserOrGroupForHomescreen {
  val id: String
}
