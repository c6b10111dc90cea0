/*
 * Two-valued enum whose constants serialize to "unrestricted" and "onlyOwners" through
 * kotlinx.serialization.
 */
package com.telsavik.http.models.workspace

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class ApiWorkspaceInviteCreationRestriction {
  @SerialName("unrestricted")
  UNRESTRICTED,

  @SerialName("onlyOwners")
  ONLY_OWNERS,
}
