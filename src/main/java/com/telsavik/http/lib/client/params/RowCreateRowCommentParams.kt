/*
 * Defines the request body for creating a row comment, where only the comment text is required and
 * the other four fields are optional. A field left at its default ApiOptional.None is not encoded,
 * because it matches its default and is marked EncodeDefault NEVER.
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
 * rootRowCommentId and cellLevel wrap nullable types, so an explicit null can be sent while None
 * still leaves the field out.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class RowCreateRowCommentParams(
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	val rowCommentId: ApiOptional<CommentId> = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	val rootRowCommentId: ApiOptional<CommentId?> = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	val cellLevel: ApiOptional<ApiRowCommentCellLevel?> = ApiOptional.None,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	val pageNavigationDeepLink: ApiOptional<ApiPageNavigationDeeplink> = ApiOptional.None,
	val text: String,
)
