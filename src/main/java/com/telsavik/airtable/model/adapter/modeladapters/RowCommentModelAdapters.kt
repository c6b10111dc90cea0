/*
 * Converts row comments between HTTP API models and app models, in both directions. Reading goes
 * ApiRowComment, then cell level, then cell location, then annotation, then coordinate, turning
 * each API optional into a nullable value with valueOrNull. Writing rebuilds the same tree.
 * Nullable values are wrapped with asApiOptional, and id strings are checked with
 * assertModelIdType; a null or empty id string becomes a freshly created id. Each annotation when
 * has only image and video branches and no else, so the compiler requires those to be the only
 * annotation subtypes.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.AttachmentAnnotationCoordinate
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.CommentCellLocation
import com.telsavik.airtable.model.lib.api.ImageAttachmentAnnotation
import com.telsavik.airtable.model.lib.api.RowComment
import com.telsavik.airtable.model.lib.api.VideoAttachmentAnnotation
import com.telsavik.http.models.ApiAttachmentAnnotation
import com.telsavik.http.models.ApiAttachmentAnnotationCoordinate
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiImageAttachmentAnnotation
import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.ApiRowCommentCellLevel
import com.telsavik.http.models.ApiRowCommentCellLocation
import com.telsavik.http.models.ApiVideoAttachmentAnnotation
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.common.valueOrNull

/**
 * The caller-supplied columnName is used only when the comment has a cell level; with no cell
 * level, cellLevel is null and the name is discarded. A missing root comment id also becomes null.
 */
internal fun ApiRowComment.toAppModel(
	columnName: String?,
) = RowComment(
	id = id.value,
	rowId = rowId.value,
	cellLevel = cellLevel.valueOrNull()?.toAppModel(
		columnName = columnName
	),
	userId = userId.value,
	text = text,
	createdTime = createdTime,
	lastUpdatedTime = lastUpdatedTime,
	rootRowCommentId = rootRowCommentId.valueOrNull()?.value
)

/**
 * columnName is stored exactly as passed, including null, since the API cell level is not read for
 * it here.
 */
internal fun ApiRowCommentCellLevel.toAppModel(
	columnName: String?,
) = CommentCellLevel(
	columnId = columnId.value,
	cellLocation = cellLocation.toAppModel(),
	columnName = columnName
)

/**
 * The column type becomes its serialized name string. Writing turns it back with
 * ApiColumnType.fromString, so only strings that match a known type survive a round trip
 * unchanged.
 */
internal fun ApiRowCommentCellLocation.toAppModel() = CommentCellLocation(
	columnType = columnType.serializedName,
	attachmentId = attachmentId.value,
	annotation = annotation.valueOrNull()?.toAppModel()
)

/**
 * In both branches the anchor coordinate is required and the drop coordinate is optional; a video
 * annotation also copies timestampMs.
 */
internal fun ApiAttachmentAnnotation.toAppModel() = when (this) {
	is ApiImageAttachmentAnnotation -> ImageAttachmentAnnotation(
		anchorCoordinate = anchorCoordinate.toAppModel(),
		dropCoordinate = dropCoordinate.valueOrNull()?.toAppModel()
	)
	is ApiVideoAttachmentAnnotation -> VideoAttachmentAnnotation(
		timestampMs = timestampMs,
		anchorCoordinate = anchorCoordinate.toAppModel(),
		dropCoordinate = dropCoordinate.valueOrNull()?.toAppModel()
	)
}

/**
 * The normalized values are copied as they are, with no range check or clamping in either
 * direction.
 */
internal fun ApiAttachmentAnnotationCoordinate.toAppModel() = AttachmentAnnotationCoordinate(
	normalizedX = normalizedX,
	normalizedY = normalizedY
)

/**
 * only the column id and location details are carried over
 * to the api model; the column name is dropped
 */
internal fun CommentCellLevel.toApiModel() = ApiRowCommentCellLevel(
	columnId = columnId.takeIf { !it.isNullOrEmpty() }?.assertModelIdType(ColumnId::class.java) ?: AirtableModelId.create(ColumnId::class.java),
	cellLocation = requireNotNull(cellLocation?.toApiModel()),
)

/**
 * An unrecognised column type string maps to UNKNOWN instead of failing. A null or empty
 * attachmentId gets a newly created AttachmentId, so the result never lacks an attachment id.
 */
internal fun CommentCellLocation.toApiModel() = ApiRowCommentCellLocation(
	columnType = ApiColumnType.fromString(columnType) ?: ApiColumnType.UNKNOWN,
	attachmentId = attachmentId.takeIf { !it.isNullOrEmpty() }?.assertModelIdType(AttachmentId::class.java) ?: AirtableModelId.create(AttachmentId::class.java),
	annotation = annotation?.toApiModel().asApiOptional(),
)

/**
 * This mirrors the reading when: a null drop coordinate becomes an empty API optional through
 * asApiOptional.
 */
internal fun AttachmentAnnotation.toApiModel() = when (this) {
	is ImageAttachmentAnnotation -> ApiImageAttachmentAnnotation(
		anchorCoordinate = anchorCoordinate.toApiModel(),
		dropCoordinate = dropCoordinate?.toApiModel().asApiOptional(),
	)
	is VideoAttachmentAnnotation -> ApiVideoAttachmentAnnotation(
		timestampMs = timestampMs,
		anchorCoordinate = anchorCoordinate.toApiModel(),
		dropCoordinate = dropCoordinate?.toApiModel().asApiOptional(),
	)
}

/**
 * The coordinate values are passed through unchanged, matching the reading direction.
 */
internal fun AttachmentAnnotationCoordinate.toApiModel() = ApiAttachmentAnnotationCoordinate(
	normalizedX = normalizedX,
	normalizedY = normalizedY,
)

/**
 * Empty or missing ids are replaced by freshly created ones, and a missing text or created time
 * becomes empty, so a partly filled local comment still maps.
 */
internal fun RowComment.toApiModel() = ApiRowComment(
	id = id.takeIf { !it.isNullOrEmpty() }?.assertModelIdType(CommentId::class.java) ?: AirtableModelId.create(CommentId::class.java),
	rowId = rowId.takeIf { !it.isNullOrEmpty() }?.assertModelIdType(RowId::class.java) ?: AirtableModelId.create(RowId::class.java),
	cellLevel = cellLevel?.toApiModel().asApiOptional(),
	userId = userId.takeIf { !it.isNullOrEmpty() }?.assertModelIdType(UserId::class.java) ?: AirtableModelId.create(UserId::class.java),
	text = text.orEmpty(),
	createdTime = createdTime.orEmpty(),
	lastUpdatedTime = lastUpdatedTime,
	rootRowCommentId = rootRowCommentId?.assertModelIdType(CommentId::class.java).asApiOptional(),
)
