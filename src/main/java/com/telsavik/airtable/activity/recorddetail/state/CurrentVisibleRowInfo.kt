package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.rows.RowWithLastEvent

/**
 * Defaults describe a row not yet known: empty id, no loaded row, zero comments, not deleted.
 */
data class CurrentVisibleRowInfo(
    val rowId: RowId = RowId.Empty,
    /**
     * [rowWithLastEvent] might still be null, i.e. when only the row id is known
     */
    val rowWithLastEvent: RowWithLastEvent? = null,
    val commentCount: Int = 0,
    /**
     * Whether the row was destroyed.
     */
    val isDeleted: Boolean = false,
)
