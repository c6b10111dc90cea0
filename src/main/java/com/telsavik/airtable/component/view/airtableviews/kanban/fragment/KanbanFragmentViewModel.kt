/*
 * Joins a repository stream of row units with locally held row ids and a search query into
 * KanbanRowData. The fragment pushes ids and query through the setters and collects streamRowData
 * for the combined result.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentViewModelCompanion
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class KanbanFragmentViewModel @Inject
constructor(
    private val rowUnitRepository: RowUnitRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Restored from saved state; only applicationId is read here, to choose the repository stream.
    private val fragmentArguments: KanbanViewFragmentArguments by savedStateHandle.fragmentArguments()

    private val rowIdState = MutableStateFlow(listOf<RowId>())
    private val searchQueryState = MutableStateFlow("")

    // The state flows start empty, so the first emission waits only on the repository; each later
    // setter call re-emits with its latest map.
    internal fun streamRowData(): Flow<KanbanRowData> {
        return combine(
            rowUnitRepository.streamTableIdToRowUnit(fragmentArguments.applicationId),
            rowIdState,
            searchQueryState,
        ) { rowUnits, rowIds, searchQuery ->
            KanbanRowData(searchQuery, rowIds, rowUnits)
        }
    }

    internal fun setRowIds(rowIds: List<RowId>) {
        rowIdState.value = rowIds
    }

    internal fun setSearchQuery(searchQuery: String) {
        searchQueryState.value = searchQuery
    }

    companion object : FragmentViewModelCompanion<KanbanViewFragmentArguments>
}
