/*
 * Serializable restriction kinds, each encoded under its SerialName string; CUSTOM_ALLOW uses the
 * camel-case form customAllow.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiRestrictionType {
  @SerialName("unrestricted")
  UNRESTRICTED,

  @SerialName("restricted")
  RESTRICTED,

  @SerialName("customAllow")
  CUSTOM_ALLOW,
}
