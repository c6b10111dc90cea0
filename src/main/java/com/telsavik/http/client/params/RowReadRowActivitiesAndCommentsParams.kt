/*
 * Carries five optional request settings (offset, limit, two boolean switches and a list of column
 * ids) as a serializable value whose unset fields are left out when encoded.
 */
package com.telsavik.http.client.params

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental in kotlinx.serialization. With
 * Mode.NEVER, a property still equal to its default ApiOptional.None is skipped, so setting only
 * limit encodes just that one field.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class RowReadRowActivitiesAndCommentsParams(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val offset: ApiOptional<String> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val limit: ApiOptional<Int> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val shouldIncludeRowActivityOrCommentUserObjById: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val shouldOmitComments: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val requestedColumnIds: ApiOptional<List<String>> = ApiOptional.None,
)
