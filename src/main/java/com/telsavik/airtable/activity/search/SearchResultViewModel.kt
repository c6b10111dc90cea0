/*
 * Builds the search screen's state from the active view, the session's active application and
 * table, and the current search term. Metadata is mapped from each active view and shared with a
 * replay of one. The result state combines that metadata with the view and the term, then follows
 * the local row stream for the view. Both streams are built on first request, cached in fields,
 * and kept running in viewModelScope only while subscribed.
 */
package com.telsavik.airtable.activity.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.search.searchmanager.LocalSearchRowRepository
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.ViewType
import com.telsavik.airtable.usersession.MobileSessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

internal class SearchResultViewModel(
  private val mobileSessionManager: MobileSessionManager,
  private val localSearchRowRepository: LocalSearchRowRepository,
  private val ioDispatcher: CoroutineDispatcher,
  private val searchTermStream: StateFlow<String>,
  viewRepository: ViewRepository,
): ViewModel(), SearchResultPlugin {

  /**
   * Feeds both the metadata stream and the result combine, so a view change triggers both.
   */
  private val activeViewStream: Flow<AirtableView> = viewRepository.streamLoadedActiveViewDistinctIds()

  /**
   * Null until streamSearchMetadata first runs; later calls return this same shared flow.
   */
  private var searchMetadataStream: SharedFlow<SearchMetadata>? = null

  /**
   * Null until streamSearchResultState first runs; later calls return this same state flow.
   */
  private var searchResultStateStream: StateFlow<SearchActivityViewState>? = null

  override fun streamSearchMetadata(): SharedFlow<SearchMetadata> {
    searchMetadataStream?.let { return it }
    return activeViewStream.map { activeView ->
      val activeApp = checkNotNull(mobileSessionManager.activeApplicationId) { "No active application while initializing search" }
      val activeTable = checkNotNull(mobileSessionManager.activeTable) { "Table was null while attempting to initiate search" }
      SearchMetadata(
        applicationId = ApplicationId(activeApp),
        tableId = TableId(activeTable.id),
        viewId = activeView.id,
      )
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1).also { searchMetadataStream = it }
  }

  /**
   * Subscribers see Loading until the first row list for a combination arrives.
   */
  override fun streamSearchResultState(): StateFlow<SearchActivityViewState> {
    searchResultStateStream?.let { return it }
    // streamSearchMetadata returns one shared flow, so this combine shares it with any other
    // caller.
    return combine(
      streamSearchMetadata(),
      activeViewStream,
      searchTermStream
    ) { metaData, activeView, searchTerm ->
      val activeViewType = ViewType.typeFromString(activeView.type)
      // Each combined emission produces a new inner row flow; transformLatest below cancels the
      // previous one, so stale view rows stop.
      localSearchRowRepository.streamRowsForView(activeView.id).map { searchResults ->
        when {
          // An empty term is checked first, so with term "" the state is suggestions even when
          // rows exist.
          searchTerm.isEmpty() -> SearchActivityViewState.SearchSuggestions(metaData)
          // Reached only for a non-empty term, so an empty row list then means nothing matched.
          searchResults.isEmpty() -> SearchActivityViewState.NoSearchResults
          else -> {
            // Any view type other than grid, kanban or gallery, including an unrecognised string,
            // falls to UnknownViewResult.
            when(activeViewType) {
              ViewType.GRID -> SearchActivityViewState.SearchResult.GridViewResult(metaData, searchResults, searchTerm)
              ViewType.KANBAN -> SearchActivityViewState.SearchResult.KanbanViewResult(metaData, searchResults, searchTerm)
              ViewType.GALLERY -> SearchActivityViewState.SearchResult.GalleryViewResult(metaData, searchResults, searchTerm)
              else ->  SearchActivityViewState.SearchResult.UnknownViewResult(metaData, searchResults, searchTerm)
            }
          }
        }
      }
    }.transformLatest { resultFlow ->
      // Only the row stream for the latest combination runs on the IO dispatcher
      emitAll(resultFlow.flowOn(ioDispatcher))
    }.stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(),
      initialValue = SearchActivityViewState.Loading,
    ).also { searchResultStateStream = it }

  }

}
