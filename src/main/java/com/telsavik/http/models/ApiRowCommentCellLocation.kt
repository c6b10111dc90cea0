/*
 * Locates a row comment inside a cell by attachment ID, optionally narrowed to one annotation on
 * that attachment; columnType defaults to MULTIPLE_ATTACHMENT.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Because of EncodeDefault NEVER, annotation is left out of the encoded output whenever it still
 * equals ApiOptional.None.
 */
@Serializable
data class ApiRowCommentCellLocation(
    val columnType: ApiColumnType = ApiColumnType.MULTIPLE_ATTACHMENT,
    val attachmentId: AttachmentId,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val annotation: ApiOptional<ApiAttachmentAnnotation> = ApiOptional.None
)
