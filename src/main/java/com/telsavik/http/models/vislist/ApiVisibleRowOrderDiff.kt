/*
 * Describes a change in visible row order: ids leaving view, ids added or moved mapped to indices,
 * and the diff algorithm used.
 */
package com.telsavik.http.models.vislist

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

@Serializable
data class ApiVisibleRowOrderDiff(
    val deletedOrNewlyHiddenIds: List<RowId>,
    val createdOrNewlyVisibleIdsToIndices: Map<RowId, Int>,
    val movedIdsToIndices: Map<RowId, Int>,
    val algorithm: ApiVisibleRowOrderDiffAlgorithm,
)
