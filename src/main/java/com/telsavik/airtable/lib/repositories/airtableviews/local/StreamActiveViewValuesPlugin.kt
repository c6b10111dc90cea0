/*
 * Derives separate flows from the one active-view stream of CoreViewRepository. Each maps the view
 * to a single property and applies distinctUntilChanged, so collectors only see changes. The
 * filter count is built on top of the filter-config flow.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.lib.repositories.applications.ActiveApplicationIdProvider
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.columns.countActiveFilters
import com.telsavik.airtable.model.lib.api.FilterConfig
import com.telsavik.airtable.model.lib.api.ViewColumn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class StreamActiveViewValuesPlugin(
  val activeApplicationIdProvider: ActiveApplicationIdProvider,
  private val coreViewRepository: CoreViewRepository,
) : StreamActiveViewValuesDelegate {

  override fun streamActiveViewCoverFitType(): Flow<String?> {
    // Null views and views that are neither gallery nor kanban are dropped, not mapped to null, so
    // switching to another view type leaves the last cover value in place.
    return coreViewRepository.streamActiveView()
      .filter { it != null && (it.isGalleryView() || it.isKanbanView()) }
      .map { it?.coverFitType }
      .distinctUntilChanged()
  }

  override fun streamActiveViewCoverColumnId(): Flow<String?> {
    return coreViewRepository.streamActiveView()
      .filter { it != null && (it.isGalleryView() || it.isKanbanView()) }
      .map { it?.coverColumnId }
      .distinctUntilChanged()
  }

  override fun streamActiveViewFilterConfig(): Flow<FilterConfig?> {
    // A null active view emits nothing here, so the last config stays current.
    return coreViewRepository.streamActiveView()
      .filterNotNull()
      .map { it.filterConfig }
      .distinctUntilChanged()
  }

  override fun streamActiveViewFilterCount(
    columnRepository: ColumnRepository,
  ): Flow<Int> {
    // The application id is read only when the config changes, so an id change alone does not
    // re-emit.
    return streamActiveViewFilterConfig()
      .map { filterConfig ->
        val filterList = filterConfig?.filterList
        if (filterConfig != null && filterList != null) {
          filterList.countActiveFilters(
            activeApplicationIdProvider.getActiveApplicationId().value,
            columnRepository,
          )
        } else 0
      }
      .distinctUntilChanged()
  }

  override fun streamActiveViewColumnOrder(): Flow<List<ViewColumn>> {
    // Unlike the filter flows, a null view or a null column order emits an empty list.
    return coreViewRepository.streamActiveView()
      .map { it?.columnOrder ?: emptyList() }
      .distinctUntilChanged()
  }
}
