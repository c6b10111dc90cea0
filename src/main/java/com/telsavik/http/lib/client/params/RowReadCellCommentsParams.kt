/*
 * Carries an optional column id and attachment id as one serializable parameter object.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Both properties have defaults, so calling the constructor with no arguments gives a params
 * object that encodes with neither key.
 */
@Serializable
data class RowReadCellCommentsParams(
    // Omitted from the output while still ApiOptional.None
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val columnId: ApiOptional<ColumnId> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val attachmentId: ApiOptional<AttachmentId> = ApiOptional.None,
)
