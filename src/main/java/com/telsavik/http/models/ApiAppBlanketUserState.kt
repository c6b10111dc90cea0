/*
 * Enumerates four states, each serialized under the lowercase name given in its SerialName
 * annotation.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiAppBlanketUserState {
  @SerialName("invited")
  INVITED,
  @SerialName("active")
  ACTIVE,
  @SerialName("deactivated")
  DEACTIVATED,
  @SerialName("deleted")
  DELETED,
}
