/*
 * Builds a live sort state for an end-user control by combining three streams: the sortable
 * columns, the preset sort specs that are still valid, and the sort the user picked, which is kept
 * in a SavedStateHandle. The two entry points differ only in where columns and presets come from,
 * and both use the same user-selection stream. Because combine waits for every source, nothing is
 * emitted until each stream has produced a value, and later changes re-emit with the latest values
 * of the others.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.core.lib.basevalues.TableId

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.common.ui.lib.androidcore.utils.getTransformedFlow
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortState
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.usecases.StreamAllVisibleSortColumnsInVisualizationPageElementUseCase
import com.telsavik.airtable.lib.usecases.StreamValidPresetQuerySortsInVisualizationPageElementUseCase
import com.telsavik.airtable.lib.usecases.StreamValidPresetSortSpecsUseCase
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.query.ApiQuerySortSpec
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Reusable
class StreamEndUserControlSortStateUseCase @Inject constructor(
  private val columnRepository: ColumnRepository,
  private val streamValidPresetSortSpecs: StreamValidPresetSortSpecsUseCase,
  private val streamValidPresetQuerySortsInVisualizationPageElement: StreamValidPresetQuerySortsInVisualizationPageElementUseCase,
  private val streamAllVisibleSortColumnsInVisualizationPageElement: StreamAllVisibleSortColumnsInVisualizationPageElementUseCase,
) {
  /**
   * In this variant the columns come from the repository, limited to visibleColumnIds, and the
   * presets are checked from the given specs. The three values go to the EndUserControlSortState
   * constructor by position, so their order here must match its parameters.
   */
  operator fun invoke(
    applicationId: String,
    visibleColumnIds: List<ColumnId>,
    presetSortSpecs: List<ApiQuerySortSpec>,
    savedStateKeys: EndUserControlSavedStateKeys,
    savedStateHandle: SavedStateHandle,
  ): Flow<EndUserControlSortState> = combine(
    columnRepository.streamVisibleColumns(ApplicationId(applicationId), visibleColumnIds),
    streamValidPresetSortSpecs(ApplicationId(applicationId), presetSortSpecs),
    streamUserSelectedSortSpec(savedStateKeys, savedStateHandle),
    ::EndUserControlSortState,
  )

  /**
   * In this variant the columns and presets are derived from the table and the view-switcher page
   * element instead of being passed in.
   */
  operator fun invoke(
    applicationId: String,
    tableId: String,
    pageElement: PageElement.ViewSwitcherEnabled,
    savedStateKeys: EndUserControlSavedStateKeys,
    savedStateHandle: SavedStateHandle,
  ): Flow<EndUserControlSortState> = combine(
    streamAllVisibleSortColumnsInVisualizationPageElement(ApplicationId(applicationId), TableId(tableId), pageElement),
    streamValidPresetQuerySortsInVisualizationPageElement(ApplicationId(applicationId), pageElement),
    streamUserSelectedSortSpec(savedStateKeys, savedStateHandle),
    ::EndUserControlSortState,
  )

  /**
   * Rebuilds the selection from two saved-state keys: the column id, which starts as null, and the
   * order flag, which starts as true. With no column id the result is null even if an order is
   * stored; a stored id with the flag false gives a descending spec on that column.
   */
  private fun streamUserSelectedSortSpec(
    savedStateKeys: EndUserControlSavedStateKeys,
    savedStateHandle: SavedStateHandle,
  ): Flow<ApiQuerySortSpec?> = combine(
    savedStateHandle.getTransformedFlow<String?, ColumnId?>(key = savedStateKeys.selectedSortColumnIdKey, initialValue = null) { it?.assertModelIdType(ColumnId::class.java) },
    savedStateHandle.getStateFlow(savedStateKeys.selectedSortColumnOrderKey, true),
  ) { columnId, ascending -> columnId?.let { ApiQuerySortSpec(it, ascending) } }
}
