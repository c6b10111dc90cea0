/*
 * Holds the parameters for reading a row's comments and is serializable through
 * kotlinx.serialization; the three ApiOptional fields go through OptionalSerializer and default to
 * ApiOptional.None when omitted.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Neither cursor nor limit has a default, so callers must pass both, even when cursor is null.
 */
@Serializable
data class RowReadRowCommentsParams (
    val cursor: String?,
    val limit: Int,
    @Serializable(with = OptionalSerializer::class)
    val shouldIncludeOnlyRowLevelComments: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val requestedColumnIdsForCellComments: ApiOptional<List<ColumnId>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldIncludeRowActivityOrCommentUserObjById: ApiOptional<Boolean> = ApiOptional.None,
)
