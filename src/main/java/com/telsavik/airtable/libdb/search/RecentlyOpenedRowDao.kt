/*
 * Keeps a per-view history of opened rows. Insert upserts on the (rowId, viewId) key. The stream
 * emits the newest five rows for a view, and onLogout empties the table. Insert does not trim, so
 * callers must call deleteOldRecentlyOpenedRows to keep each view at ten rows.
 */
package com.telsavik.airtable.libdb.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.libdb.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentlyOpenedRowDao : BaseDao {
    /**
     * REPLACE removes the conflicting row and writes the new one, so reopening a row refreshes its
     * created time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) // if the id's the same, replace cause probably saying it's more recent
    suspend fun insert(recentlyOpenedRowEntity: RecentlyOpenedRowEntity)

    @Query(
        """
        SELECT * FROM RecentlyOpenedRowEntity WHERE viewId = :viewId ORDER BY created DESC LIMIT 5
        """
    )
    /**
     * The Flow runs the query again whenever the table changes. Rows with equal created seconds
     * come back in no fixed order.
     */
    fun streamRecentlyOpenedRowsByViewId(viewId: AirtableModelId): Flow<List<RecentlyOpenedRowEntity>>

    @Query("DELETE FROM RecentlyOpenedRowEntity")
    override suspend fun onLogout()

    /**
     * Only the given view is trimmed. For example, if a view has 12 rows, its 2 oldest by created
     * are deleted.
     */
    @Query("""
            DELETE FROM RecentlyOpenedRowEntity WHERE viewId = :viewId AND rowId NOT IN
            (SELECT rowId FROM RecentlyOpenedRowEntity WHERE viewId = :viewId ORDER BY created DESC LIMIT 10)
        """)
    suspend fun deleteOldRecentlyOpenedRows(viewId: AirtableModelId)
}

private const val MAX_RECENTLY_OPENED_ROWS_SAVED = 10
private const val MAX_RECENTLY_OPENED_ROWS_RETURNED = 5
