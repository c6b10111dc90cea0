/*
 * Names an application to clone, with two flags saying whether its comments and its rows are also
 * copied.
 */
package com.telsavik.http.client.params

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceAddApplicationAsCloneParams(
  val applicationIdToClone: String,
  val shouldDuplicateComments: Boolean,
  val shouldDuplicateRows: Boolean,
)
