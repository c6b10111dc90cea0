/*
 * Serializable row comment tallies, with per-column counts keyed by column id.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class RowCommentCounts(
    val total: Int,
    val rowLevelCommentCount: Int,
    val commentCountsByColumnId: Map<String, ColumnCommentCounts>
) {
    companion object {
        /**
         * Zero counts and no column entries.
         */
        val EMPTY = RowCommentCounts(0, 0, emptyMap())
    }
}
