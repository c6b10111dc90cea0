/*
 * Builds the search screen's view model by handing four plugin interfaces to separate delegate
 * objects, which are created once for each view model instance. The result delegate reads the term
 * stream of the same delegate that backs SearchTermPlugin, so every term change reaches the
 * results. On creation the term is seeded from the activity extra, and later view events or
 * explicit calls store the current term with a view id as most recent.
 */
package com.telsavik.airtable.activity.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.search.searchmanager.LocalSearchRowRepository
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.libdb.search.SearchTermDao
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    mobileSessionManager: MobileSessionManager,
    localSearchRowRepository: LocalSearchRowRepository,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    searchTermStateDelegate: SearchSearchTermStateDelegate,
    viewRepository: ViewRepository,
    columnRepository: ColumnRepository,
    searchTermDao: SearchTermDao,
    applicationRepository: ApplicationRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    SearchTermPlugin by searchTermStateDelegate,
    SearchResultPlugin by SearchResultViewModel(
        mobileSessionManager,
        localSearchRowRepository,
        ioDispatcher,
        searchTermStateDelegate.streamSearchTerm(),
        viewRepository,
    ),
    BarcodeSearchEnabledPlugin by BarcodeSearchEnabledViewModel(
        viewRepository,
        columnRepository,
        applicationRepository,
    ),
    RecentQueriesPlugin by RecentQueriesViewModel(searchTermDao) {
    companion object : ActivityViewModelCompanion<IntentKey.Search>
    /**
     * Property initializers and init blocks run in the order they appear, so this delegate must
     * stay above the init block that reads it.
     */
    private val extra: IntentKey.Search by savedStateHandle.activityExtra()

    init {
        setSearchTerm(extra.initialSearch)
    }

    /**
     * The term is read synchronously from the stream's current value, while the view id comes from
     * the event rather than from the search metadata.
     */
    fun handleAirtableViewUiEvent(uiEvent: AirtableViewUiEvent) {
        if (uiEvent.triggersSearchTermSave()) {
            saveMostRecentSearchTerm(
                saveSearchTermEvent = SaveSearchTermEvent(
                    searchTerm = streamSearchTerm().value,
                    viewId = uiEvent.viewId,
                ),
            )
        }
    }

    /**
     * combine emits only after both streams have produced a value, and first() takes that pair and
     * stops collecting. The save therefore waits for metadata, and it is dropped if viewModelScope
     * is cancelled before then.
     */
    fun saveCurrentSearchTerm() {
        viewModelScope.launch {
            saveMostRecentSearchTerm(
                combine(
                    streamSearchTerm(),
                    streamSearchMetadata(),
                ) { searchTerm, searchMetadata ->
                    SaveSearchTermEvent(searchTerm = searchTerm, viewId = searchMetadata.viewId)
                }.first(),
            )
        }
    }
}

internal fun AirtableViewUiEvent.triggersSearchTermSave(): Boolean {
    /**
     * Exhaustive so that every new [AirtableViewUiEvent] must decide whether it saves the
     * search term as most recently used.
     */
    return when (this) {
        is AirtableViewUiEvent.CellEdit,
        is AirtableViewUiEvent.ContentScrolled,
        is AirtableViewUiEvent.RowOpened -> true
    }
}
