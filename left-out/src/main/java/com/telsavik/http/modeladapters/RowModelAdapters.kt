/*
 * Maps HTTP row payloads onto the app's Row and comment-count models. Both Row builders follow the
 * same steps, and comment counts are narrowed to Int with toInt before they are stored.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.http.models.ApiRowJson
import com.telsavik.http.models.ApiTableReadAttachmentCommentCounts
import com.telsavik.http.models.ApiTableReadDataRowJson
import com.telsavik.http.models.ApiTableReadRowCommentCounts

/**
 * Keys each cell by the column id's underlying value and runs its raw JSON through
 * convertRawJsonOrNull; toMutableMap gives Row a mutable map it can edit later.
 */
internal fun toAppModel(row: ApiRowJson) = Row(
  id = row.id,
  cellValuesByColumnId = row.cellValuesByColumnId
    .map { (columnId, rawJson) -> columnId.value to convertRawJsonOrNull(rawJson) }
    .toMap()
    .toMutableMap(),
)

/**
 * Same conversion as the ApiRowJson overload, but for rows from a table read.
 */
internal fun toAppModel(row: ApiTableReadDataRowJson) = Row(
  id = row.id,
  cellValuesByColumnId = row.cellValuesByColumnId
    .map { (columnId, rawJson) -> columnId.value to convertRawJsonOrNull(rawJson) }
    .toMap()
    .toMutableMap(),
)

/**
 * Per-column counts keep their column ids as keys; only the values are converted.
 */
internal fun ApiTableReadRowCommentCounts.toAppModel() = RowCommentCounts(
  total = total.toInt(),
  rowLevelCommentCount = rowLevelCommentCount.toInt(),
  commentCountsByColumnId = commentCountsByColumnId
    .mapValues { (_, columnCommentCounts) ->
      columnCommentCounts.toAppModel()
    },
)

internal fun toAppModel(attachmentCommentCounts: ApiTableReadAttachmentCommentCounts) = CommentCounts(
  total = attachmentCommentCounts.total.toInt(),
)
