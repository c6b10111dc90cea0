/*
 * Serializable sort key pairing a column with a flag that chooses ascending order when true.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
data class ApiQuerySortSpec(
    val columnId: ColumnId,
    val ascending: Boolean
)
