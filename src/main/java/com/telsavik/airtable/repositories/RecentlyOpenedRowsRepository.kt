/*
 * Records and streams recently opened rows per view through RecentlyOpenedRowDao. Writes run on
 * the injected scope, and an extension maps streamed entities to RowId values.
 */
package com.telsavik.airtable.repositories

import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.libdb.search.RecentlyOpenedRowDao
import com.telsavik.airtable.libdb.search.RecentlyOpenedRowEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RecentlyOpenedRowsRepository @Inject constructor(
    private val ioScope: CoroutineScope,
    private val recentlyOpenedRowDao: RecentlyOpenedRowDao,
) {
    fun streamRecentlyOpenedRowsByViewId(viewId: ViewId) =
        recentlyOpenedRowDao.streamRecentlyOpenedRowsByViewId(viewId)

    fun addRecentlyOpenedRow(viewId: ViewId?, rowId: RowId) = ioScope.launch {
        // Rows opened outside a view are not recorded, and neither are rows whose view id string
        // fails isNotNullOrEmpty.
        if (viewId == null || !viewId.stringValue.isNotNullOrEmpty()) return@launch

        val recentlyOpenedRowEntity = RecentlyOpenedRowEntity(
            rowId,
            viewId,
        )
        recentlyOpenedRowDao.insert(recentlyOpenedRowEntity)
        // Pruning runs after the insert, so the new row is already stored when old rows for this
        // view are removed.
        recentlyOpenedRowDao.deleteOldRecentlyOpenedRows(viewId)
    }
}

/**
 * Streams the ids of the recently opened rows for the provided [viewId]
 */
fun RecentlyOpenedRowsRepository.streamRecentlyOpenedRowIdsByViewId(viewId: ViewId): Flow<List<RowId>> {
    // Each emitted entity list becomes a list of row ids, rebuilt from the id string with
    // assertModelIdType.
    return streamRecentlyOpenedRowsByViewId(viewId).map { entities ->
        entities.map { it.rowId.stringValue.assertModelIdType<RowId>() }
    }
}
