/*
 * Serializable pair of a user ID and permission-level string; both fields are required when
 * decoded.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdateParentWorkspacePermission(
  val userId: String,
  val permissionLevel: String,
)
