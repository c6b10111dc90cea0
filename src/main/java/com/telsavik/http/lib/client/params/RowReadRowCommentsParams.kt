/*
 * Holds the parameters for a paged read of a row's comments: a nullable cursor, a limit and three
 * optional settings, serialized with kotlinx.serialization.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Cursor and limit have no defaults and must always be passed; the three ApiOptional fields
 * default to None and, marked NEVER, are left out of the encoded output while they equal that
 * default.
 */
@Serializable
data class RowReadRowCommentsParams(
    val cursor: String?,
    val limit: Int,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldIncludeOnlyRowLevelComments: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val requestedColumnIdsForCellComments: ApiOptional<List<ColumnId>> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val shouldIncludeRowActivityOrCommentUserObjById: ApiOptional<Boolean> = ApiOptional.None,
)
