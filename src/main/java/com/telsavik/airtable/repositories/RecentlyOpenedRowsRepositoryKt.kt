@file:JvmName("RecentlyOpenedRowsRepositoryKt")

package com.telsavik.airtable.repositories

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Streams the ids of the recently opened rows for the provided [viewId]
 */
fun RecentlyOpenedRowsRepository.streamRecentlyOpenedRowIdsByViewId(viewId: ViewId): Flow<List<RowId>> {
    // Each stored id is re-checked as a RowId; the DAO's ordering is kept.
    return streamRecentlyOpenedRowsByViewId(viewId).map { entities ->
        entities.map { it.rowId.stringValue.assertModelIdType<RowId>() }
    }
}
