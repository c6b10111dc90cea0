/*
 * Defines the common fields of a row update or create comment, serialized through a custom
 * serializer.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.serializer.ApiRowUpdateCreateCommentSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiRowUpdateCreateCommentSerializer::class)
sealed interface ApiRowUpdateCreateComment {
    val id: CommentId
    val rowId: RowId
    /**
     * Being ApiOptional of a nullable value, an absent cell level and an explicit null cell level
     * stay distinct.
     */
    val cellLevel: ApiOptional<ApiRowCommentCellLevel?>
}
