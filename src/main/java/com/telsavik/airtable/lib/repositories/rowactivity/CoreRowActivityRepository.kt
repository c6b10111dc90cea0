/*
 * Keeps row activity per row key in a mutable state flow. Callers read it through snapshot lookups
 * and change it through transform functions applied to one row's activity.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.airtable.model.lib.rowactivity.RowActivityUserInfo
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import kotlinx.coroutines.flow.MutableStateFlow

interface CoreRowActivityRepository {
    val rowActivityByRowKey: MutableStateFlow<Map<RowKey, RowActivity>>
    /**
     * Reads the flow's current map, so it gives null when the key is absent and never waits.
     */
    fun getRowActivityOrNull(rowKey: RowKey) = rowActivityByRowKey.value[rowKey]
    fun getRowCommentOrNull(rowKey: RowKey, rowCommentId: String): RowComment?
    fun getUserInfo(rowKey: RowKey, userId: String): RowActivityUserInfo?
    fun updateRowActivityIfPresent(
        rowKey: RowKey,
        block: (RowActivity) -> RowActivity
    )
}
