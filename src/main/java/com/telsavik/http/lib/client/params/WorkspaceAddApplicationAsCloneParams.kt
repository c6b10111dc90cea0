/*
 * Serializable body naming an application to clone, with flags for duplicating its comments and
 * rows.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceAddApplicationAsCloneParams(
	val applicationIdToClone: String,
	val shouldDuplicateComments: Boolean,
	val shouldDuplicateRows: Boolean
)
