/*
 * Same shape as the invite restriction enum, with the same two serialized names, "unrestricted"
 * and "onlyOwners".
 */
package com.telsavik.http.models.workspace

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class ApiWorkspaceShareCreationRestriction {
  @SerialName("unrestricted")
  UNRESTRICTED,

  @SerialName("onlyOwners")
  ONLY_OWNERS,
}
