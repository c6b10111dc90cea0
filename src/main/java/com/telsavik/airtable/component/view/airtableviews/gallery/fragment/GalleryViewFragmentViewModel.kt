/*
 * Builds the gallery's data stream by merging the repository's row-unit map for the argument's
 * application with locally held row ids and search query. setRowIds and setSearchQuery replace
 * those values, and a change from any source yields a new GalleryRowData.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentViewModelCompanion
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class GalleryViewFragmentViewModel @Inject constructor(
	private val rowUnitRepository: RowUnitRepository,
	savedStateHandle: SavedStateHandle,
): ViewModel() {
	private val fragmentArguments by savedStateHandle.fragmentArguments()
	private val rowIdState = MutableStateFlow(emptyList<RowId>())
	private val searchQueryState = MutableStateFlow("")

	internal fun streamRowData(): Flow<GalleryRowData> {
		// combine emits only after all three sources have a value; both state flows hold initial
		// values from the start, so the first output waits only on the repository.
		return combine(
			rowUnitRepository.streamTableIdToRowUnit(fragmentArguments.applicationId.value),
			rowIdState,
			searchQueryState
		) { rowUnits, rowIds, searchQuery ->
			GalleryRowData(searchQuery, rowIds, rowUnits)
		}
	}

	fun setRowIds(rowIds: List<RowId>) {
		rowIdState.value = rowIds
	}

	fun setSearchQuery(searchQuery: String) {
		searchQueryState.value = searchQuery
	}

	companion object: FragmentViewModelCompanion<GalleryViewFragmentArguments>
}
