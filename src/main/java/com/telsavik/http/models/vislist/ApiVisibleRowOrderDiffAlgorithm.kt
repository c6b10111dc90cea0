/*
 * Identifies the row order diff algorithm, each serialized under its wire name.
 */
package com.telsavik.http.models.vislist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiVisibleRowOrderDiffAlgorithm {
    @SerialName("mergeDiffsForVisibleRowsOnly")
    MERGE_DIFFS_FOR_VISIBLE_ROWS_ONLY,
    @SerialName("diffIdArrays")
    DIFF_ID_ARRAYS,
    UNKNOWN
}
