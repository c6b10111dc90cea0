/*
 * Serializable request parameters for changing a row comment: the comment id and the new text are
 * always present, and two optional fields follow.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.ApiRowCommentCellLevel
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Because of EncodeDefault NEVER, cellLevel and pageNavigationDeepLink are left out of the encoded
 * output while they equal their ApiOptional.None default, so an unset field is never sent; any
 * other value is written through OptionalSerializer.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class RowUpdateRowCommentParams(
    val rowCommentId: CommentId,
    val text: String,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val cellLevel: ApiOptional<ApiRowCommentCellLevel> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val pageNavigationDeepLink: ApiOptional<ApiPageNavigationDeeplink> = ApiOptional.None,
)
