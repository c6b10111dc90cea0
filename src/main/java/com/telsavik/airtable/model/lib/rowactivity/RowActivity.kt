package com.telsavik.airtable.model.lib.rowactivity

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.UserId

/** The activity related to a particular row, including comments & reactions. */
data class RowActivity(
    val rowId: RowId,
    val userInfoByUserId: Map<UserId, RowActivityUserInfo>,
    // Activity items for the row, keyed by item ID
    val itemsById: Map<String, RowActivityItem>,
)
