package com.telsavik.airtable.component.view.airtableviews.grid.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentViewModelCompanion
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridDataViewFragmentViewModel.BodyData
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * A [BodyPlugin] that builds the grid body data from the visible rows and the current search query.
 */
internal class BodyDataViewModel(
    rowRepository: RowRepository,
    rowUnitRepository: RowUnitRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), BodyPlugin {

    /**
     * The companion supplies the fragmentArguments delegate that reads GridViewFragmentArguments
     * from the SavedStateHandle this view model receives.
     */
    companion object : FragmentViewModelCompanion<GridViewFragmentArguments>

    /**
     * Read before bodyDataStream is built, because the repository streams below need applicationId
     * at construction time.
     */
    private val fragmentArguments: GridViewFragmentArguments by savedStateHandle.fragmentArguments()
    /**
     * The current set of visible rows, in order, as observed from a grid view.
     */
    private val bodyRowsState = MutableStateFlow<List<RowId>>(emptyList())
    /**
     * Starts empty, so body data carries an empty query until setSearchQuery is called.
     */
    private val searchQueryState = MutableStateFlow("")

    /**
     * Combines the rows for the visible row ids, the search query and the application's row units into [BodyData].
     */
    override val bodyDataStream: StateFlow<BodyData> = combine(
        rowRepository.streamRowsByIdStream(fragmentArguments.applicationId, bodyRowsState),
        searchQueryState,
        rowUnitRepository.streamTableIdToRowUnit(fragmentArguments.applicationId),
    ) { bodyRows, searchQuery, rowUnits ->
        BodyData(searchQuery, bodyRows.orEmpty(), rowUnits)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BodyData("", emptyList(), emptyMap()))

    /**
     * Replacing the list makes the row repository stream re-emit for the new ids; setting an equal
     * list emits nothing because StateFlow skips equal values.
     */
    override fun setBodyRows(rows: List<RowId>) {
        bodyRowsState.value = rows
    }

    /**
     * An equal query is ignored by the StateFlow, so repeating a search does not rebuild body
     * data.
     */
    override fun setSearchQuery(searchQuery: String) {
        searchQueryState.value = searchQuery
    }
}
