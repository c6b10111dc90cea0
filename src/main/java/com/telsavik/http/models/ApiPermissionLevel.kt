/*
 * Serializable permission levels, each read and written as the lowercase string set by its
 * SerialName.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiPermissionLevel {
  @SerialName("none")
  NONE,

  @SerialName("read")
  READ,

  @SerialName("comment")
  COMMENT,

  @SerialName("edit")
  EDIT,

  @SerialName("create")
  CREATE,

  @SerialName("owner")
  OWNER,
}
