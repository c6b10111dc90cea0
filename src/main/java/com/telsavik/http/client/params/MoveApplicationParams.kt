/*
 * A serializable data class holding an application id, a target workspace id and a target index.
 */
package com.telsavik.http.client.params

import kotlinx.serialization.Serializable

@Serializable
data class MoveApplicationParams(
  val applicationId: String,
  val targetWorkspaceId: String,
  val targetIndex: Int,
)
