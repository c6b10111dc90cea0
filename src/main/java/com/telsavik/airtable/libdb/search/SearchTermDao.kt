package com.telsavik.airtable.libdb.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.libdb.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchTermDao : BaseDao {
    /**
     * A duplicate key throws instead of replacing; callers can check getIdIfExists first.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(searchTermEntity: SearchTermEntity)

    @Query(
        """
        SELECT * FROM SearchTermEntity WHERE viewId = :viewId ORDER BY created DESC LIMIT 5
        """
    )
    fun streamMostRecentSearchTerms(viewId: AirtableModelId): Flow<List<SearchTermEntity>>

    /**
     * Parentheses around the parameter are only grouping; this matches exactly one id.
     */
    @Query("DELETE FROM SearchTermEntity WHERE id = (:id)")
    suspend fun deleteById(id: Int)

    /**
     * Yields NULL when the term is absent for the view; if duplicates exist, the inner select
     * returns the first id SQLite finds.
     */
    @Query(
        """
        SELECT CASE WHEN (SELECT count(*) FROM SearchTermEntity WHERE searchTerm = :searchTerm AND viewId = :viewId) > 0 THEN
            (SELECT id FROM SearchTermEntity WHERE searchTerm = :searchTerm AND viewId = :viewId)
        ELSE NULL
        END
        """
    )
    suspend fun getIdIfExists(viewId: AirtableModelId, searchTerm: String): Int?

    @Query("DELETE from SearchTermEntity")
    override suspend fun onLogout()

    /**
     * Trims each view to its 10 newest searches by created; 5 of those are streamed.
     */
    @Query("""
            DELETE FROM SearchTermEntity WHERE viewId = :viewId AND id NOT IN
            (SELECT id FROM SearchTermEntity WHERE viewId = :viewId ORDER BY created DESC LIMIT 10)
        """)
    suspend fun deleteOldSearchQueries(viewId: AirtableModelId)
}

/**
 * Mirrors LIMIT 5 in streamMostRecentSearchTerms.
 */
private const val MAX_SEARCH_QUERIES_RETURNED = 5
/**
 * Mirrors LIMIT 10 in deleteOldSearchQueries.
 */
private const val MAX_SEARCH_QUERIES_SAVED = 10
