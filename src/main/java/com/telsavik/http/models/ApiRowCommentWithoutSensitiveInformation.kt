package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.Serializable

/**
 * A comment update sent without its text and author, only where it sits.
 */
@Serializable
data class ApiRowCommentWithoutSensitiveInformation(
    override val id: CommentId,
    override val rowId: RowId,
    override val cellLevel: ApiOptional<ApiRowCommentCellLevel?> = ApiOptional.None,
) : ApiRowUpdateCreateComment
