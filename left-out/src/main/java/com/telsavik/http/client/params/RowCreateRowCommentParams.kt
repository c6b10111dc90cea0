package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.http.models.ApiRowCommentCellLevel
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * A request to leave a row comment on a row.
 */
@Serializable
data class RowCreateRowCommentParams(
  @Serializable(with = OptionalSerializer::class)
  val rowCommentId: ApiOptional<CommentId> = ApiOptional.None,
  // If left absent, the rowCommentId comment will be treated as the root of its own thread.
  // If set to the rowCommentId comment, it will also be treated as the root of its own thread.
  @Serializable(with = OptionalSerializer::class)
  val rootRowCommentId: ApiOptional<CommentId?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val cellLevel: ApiOptional<ApiRowCommentCellLevel?> = ApiOptional.None,
  val text: String,
)
