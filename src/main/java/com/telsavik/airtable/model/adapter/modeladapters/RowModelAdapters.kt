/*
 * Converts API row payloads, comment counts and async cell metadata into app models. Two row
 * shapes share one mapping. The row id becomes its string value, and cell values are re-keyed by
 * the column id's value. An absent async metadata map becomes empty, and each entry is converted
 * by the metadata overload, which in turn converts its attributions. Counts are narrowed to Int
 * with toInt.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AsyncCellAttribution
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.http.models.ApiAsyncCellAttribution
import com.telsavik.http.models.ApiAsyncCellMetaData
import com.telsavik.http.models.ApiRowJson
import com.telsavik.http.models.ApiTableReadAttachmentCommentCounts
import com.telsavik.http.models.ApiTableReadDataRowJson
import com.telsavik.http.models.ApiTableReadRowCommentCounts
import com.telsavik.http.models.common.valueOrEmpty

/**
 * toMutableMap gives the Row its own editable copy of the cell values. If two column ids share the
 * same value, toMap keeps the later entry. Async metadata keys are kept as the API's column ids,
 * not unwrapped.
 */
fun toAppModel(row: ApiRowJson): Row = Row(
	id = row.id.stringValue,
	cellValuesByColumnId = row.cellValuesByColumnId.map { it.key.value to it.value }.toMap().toMutableMap(),
	asyncCellMetadataByColumnId = row.asyncCellMetadataByColumnId.valueOrEmpty().map { (columnId, metadata) -> columnId to toAppModel(metadata) }.toMap()
)

/**
 * This has the same body as the ApiRowJson overload for the table-read row shape, so the two must
 * be kept in step.
 */
fun toAppModel(row: ApiTableReadDataRowJson): Row = Row(
	id = row.id.stringValue,
	cellValuesByColumnId = row.cellValuesByColumnId.map { it.key.value to it.value }.toMap().toMutableMap(),
	asyncCellMetadataByColumnId = row.asyncCellMetadataByColumnId.valueOrEmpty().map { (columnId, metadata) -> columnId to toAppModel(metadata) }.toMap()
)

/**
 * The keys of commentCountsByColumnId are kept, and each value is converted by the matching
 * toAppModel overload.
 */
fun ApiTableReadRowCommentCounts.toAppModel(): RowCommentCounts = RowCommentCounts(
	total = total.toInt(),
	rowLevelCommentCount = rowLevelCommentCount.toInt(),
	commentCountsByColumnId = commentCountsByColumnId.mapValues { (_, apiColumnCounts) ->
		toAppModel(apiColumnCounts)
	}
)

/**
 * Only the total is carried over, narrowed with toInt.
 */
fun toAppModel(attachmentCommentCounts: ApiTableReadAttachmentCommentCounts): CommentCounts = CommentCounts(
	total = attachmentCommentCounts.total.toInt()
)

/**
 * A null doesNeedRegeneration becomes false. A null attribution list stays null rather than
 * becoming an empty list.
 */
fun toAppModel(apiAsyncCellMetaData: ApiAsyncCellMetaData): AsyncCellMetaData = AsyncCellMetaData(
	attribution = apiAsyncCellMetaData.attribution?.map { toAppModel(it) },
	doesNeedRegeneration = apiAsyncCellMetaData.doesNeedRegeneration == true,
	errorType = apiAsyncCellMetaData.errorType,
	state = apiAsyncCellMetaData.state
)

/**
 * A null or empty userId is replaced by a newly created UserId, so an attribution without a user
 * still maps.
 */
fun toAppModel(apiAsyncCellAttribution: ApiAsyncCellAttribution): AsyncCellAttribution = AsyncCellAttribution(
	timestampMs = apiAsyncCellAttribution.timestampMs,
	userId = apiAsyncCellAttribution.userId.takeIf { !it.isNullOrEmpty() }?.assertModelIdType(UserId::class.java) ?: AirtableModelId.create(UserId::class.java),
)
