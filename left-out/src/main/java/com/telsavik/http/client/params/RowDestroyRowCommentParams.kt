/*
 * Serializable data holder carrying exactly one required comment id, with no default.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.CommentId
import kotlinx.serialization.Serializable

@Serializable
data class RowDestroyRowCommentParams(
  val rowCommentId: CommentId,
) {}
