/*
 * Keeps a most-recently-used list of search terms for each view. Non-blank terms are emitted into
 * a shared flow, and a collector started in init writes them to the DAO. An existing term is
 * deleted and reinserted so it becomes newest, and then old queries for that view are pruned.
 */
package com.telsavik.airtable.activity.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectAsync
import com.telsavik.airtable.libdb.search.SearchTermDao
import com.telsavik.airtable.libdb.search.SearchTermEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class RecentQueriesViewModel(
  private val searchTermDao: SearchTermDao,
): ViewModel(), RecentQueriesPlugin {

    private val saveSearchTermState = MutableSharedFlow<SaveSearchTermEvent>(0, 1)
    
    init {
        // distinctUntilChanged skips an event equal to the previous one, so the same term for the
        // same view is not stored twice in a row.
        saveSearchTermState
            .distinctUntilChanged()
            .collectAsync(viewModelScope) { (searchTerm, viewId) ->
                val existingId = searchTermDao.getIdIfExists(viewId, searchTerm)
                if (existingId != null) {
                    searchTermDao.deleteById(existingId)
                }
                searchTermDao.insert(
                    SearchTermEntity(viewId = viewId, searchTerm = searchTerm)
                )
                searchTermDao.deleteOldSearchQueries(viewId)
            }
    }


    override fun saveMostRecentSearchTerm(saveSearchTermEvent: SaveSearchTermEvent) {
        // Search terms that are blank (empty or whitespace only) are ignored.
        val hasNonWhitespaceCharacters = saveSearchTermEvent.searchTerm.isNotBlank()

        // If this is a non-whitespace containing search term, save it
        if (hasNonWhitespaceCharacters) {
            saveSearchTermState.tryEmit(saveSearchTermEvent)
        }
    }
}
