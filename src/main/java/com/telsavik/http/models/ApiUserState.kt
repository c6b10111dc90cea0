/*
 * User status enum whose values serialize as lowercase strings.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiUserState {
  @SerialName("active") ACTIVE,
  @SerialName("deactivated") DEACTIVATED,
}
