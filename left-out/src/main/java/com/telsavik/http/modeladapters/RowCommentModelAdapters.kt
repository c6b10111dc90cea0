/*
 * Maps row comments and their nested cell level, cell location and attachment annotation between
 * HTTP models and app models, in both directions. The toAppModel functions unwrap optional fields
 * with valueOrNull and pass missing ones on as null. The toApiModel functions wrap nullable fields
 * back with asApiOptional. Going to the API, a null or empty id is replaced with
 * AirtableModelId.create for the matching id class, and any other id goes through
 * assertModelIdType.
 */
package com.telsavik.http.modeladapters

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
 * The API comment carries no column name, so the caller supplies it and it is only passed down to
 * the cell level; a null cell level leaves it unused.
 */
internal fun ApiRowComment.toAppModel(columnName: String?) = RowComment(
    id = id.value,
    rowId = rowId.value,
    cellLevel = cellLevel.valueOrNull?.toAppModel(columnName),
    userId = userId.value,
    text = text,
    createdTime = createdTime,
    lastUpdatedTime = lastUpdatedTime,
    rootRowCommentId = rootRowCommentId.valueOrNull?.value,
)

internal fun ApiRowCommentCellLevel.toAppModel(columnName: String?) = CommentCellLevel(
    columnId = columnId.value,
    columnName = columnName,
    cellLocation = cellLocation.toAppModel(),
)

/**
 * The column type enum is stored as its serializedName string, which
 * CommentCellLocation.toApiModel reads back through ApiColumnType.fromString.
 */
internal fun ApiRowCommentCellLocation.toAppModel() = CommentCellLocation(
    columnType = columnType.serializedName,
    attachmentId = attachmentId.value,
    annotation = annotation.valueOrNull?.toAppModel(),
)

/**
 * The when has one branch per annotation subtype and no else. Image and video share the coordinate
 * mapping, and only video carries a timestamp.
 */
internal fun ApiAttachmentAnnotation.toAppModel(): AttachmentAnnotation = when (this) {
    is ApiImageAttachmentAnnotation -> ImageAttachmentAnnotation(
        anchorCoordinate = anchorCoordinate.toAppModel(),
        dropCoordinate = dropCoordinate.valueOrNull?.toAppModel(),
    )
    is ApiVideoAttachmentAnnotation -> VideoAttachmentAnnotation(
        timestampMs = timestampMs,
        anchorCoordinate = anchorCoordinate.toAppModel(),
        dropCoordinate = dropCoordinate.valueOrNull?.toAppModel(),
    )
}

internal fun ApiAttachmentAnnotationCoordinate.toAppModel() = AttachmentAnnotationCoordinate(
    normalizedX = normalizedX,
    normalizedY = normalizedY,
)

/**
 * A null createdTime or text is sent as an empty string. Unlike the other ids, rootRowCommentId is
 * not generated when null, so it stays an empty optional.
 */
internal fun RowComment.toApiModel(): ApiRowComment {
    return ApiRowComment(
        id = (if (id.isNullOrEmpty()) AirtableModelId.create(CommentId::class.java)
            else id.assertModelIdType(CommentId::class.java)).value,
        rowId = (if (rowId.isNullOrEmpty()) AirtableModelId.create(RowId::class.java)
            else rowId.assertModelIdType(RowId::class.java)).value,
        cellLevel = cellLevel?.toApiModel().asApiOptional(),
        createdTime = createdTime ?: "",
        text = text ?: "",
        userId = (if (userId.isNullOrEmpty()) AirtableModelId.create(UserId::class.java)
            else userId.assertModelIdType(UserId::class.java)).value,
        rootRowCommentId = rootRowCommentId
            ?.assertModelIdType(CommentId::class.java)
            .asApiOptional()
    )
}

/**
 * cellLocation must be set, because requireNotNull throws IllegalArgumentException when it is
 * null, so a cell level without a location cannot be converted.
 */
internal fun CommentCellLevel.toApiModel(): ApiRowCommentCellLevel {
    return ApiRowCommentCellLevel(
        columnId = (if (columnId.isNullOrEmpty()) AirtableModelId.create(ColumnId::class.java)
            else columnId.assertModelIdType(ColumnId::class.java)).value,
        cellLocation = requireNotNull(cellLocation).toApiModel()
    )
}

internal fun CommentCellLocation.toApiModel(): ApiRowCommentCellLocation {
    return ApiRowCommentCellLocation(
        columnType = ApiColumnType.fromString(columnType) ?: ApiColumnType.UNKNOWN,
        attachmentId = (if (attachmentId.isNullOrEmpty()) AirtableModelId.create(AttachmentId::class.java)
            else attachmentId.assertModelIdType(AttachmentId::class.java)).value,
        annotation = annotation?.toApiModel().asApiOptional(),
    )
}

/**
 * Mirrors ApiAttachmentAnnotation.toAppModel, keeping the image or video subtype and its optional
 * drop coordinate.
 */
internal fun AttachmentAnnotation.toApiModel(): ApiAttachmentAnnotation {
    return when (this) {
        is ImageAttachmentAnnotation -> ApiImageAttachmentAnnotation(
            anchorCoordinate = this.anchorCoordinate.toApiModel(),
            dropCoordinate = this.dropCoordinate?.toApiModel().asApiOptional(),
        )
        is VideoAttachmentAnnotation -> ApiVideoAttachmentAnnotation(
            timestampMs = this.timestampMs,
            anchorCoordinate = this.anchorCoordinate.toApiModel(),
            dropCoordinate = this.dropCoordinate?.toApiModel().asApiOptional(),
        )
    }
}

/**
 * Coordinates are copied unchanged, with no clamping or scaling of the normalized values.
 */
internal fun AttachmentAnnotationCoordinate.toApiModel(): ApiAttachmentAnnotationCoordinate {
    return ApiAttachmentAnnotationCoordinate(
        normalizedX = this.normalizedX,
        normalizedY = this.normalizedY,
    )
}
