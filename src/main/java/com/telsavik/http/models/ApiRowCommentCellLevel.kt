/*
 * Pins a row comment to a single cell by pairing the cell's ColumnId with an
 * ApiRowCommentCellLocation within it.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowCommentCellLevel(
    val columnId: ColumnId,
    val cellLocation: ApiRowCommentCellLocation
)
