/*
 * Builds the grid fragment's view model by delegating the header and body plugin members to two
 * helper objects, each built from the injected repositories and the same saved state handle.
 * Setting rows or a search query through this object updates the body helper's state, which the
 * body data stream then reflects.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentViewModelCompanion
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject

class GridDataViewFragmentViewModel @Inject constructor(
    sessionManager: MobileSessionManager,
    rowUnitRepository: RowUnitRepository,
    applicationRepository: ApplicationRepository,
    viewRepository: ViewRepository,
    columnRepository: ColumnRepository,
    rowRepository: RowRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    HeaderPlugin by HeaderDataViewModel(
        sessionManager,
        applicationRepository,
        viewRepository,
        columnRepository,
        savedStateHandle
    ),
    BodyPlugin by BodyDataViewModel(
        rowRepository,
        rowUnitRepository,
        savedStateHandle
    )
{
    /**
     * Snapshot emitted by the body stream; bodyRows is empty when the row lookup yields null, and
     * the initial value has an empty query, rows and units.
     */
    data class BodyData(
        val searchQuery: String,
        val bodyRows: List<Row>,
        val rowUnits: Map<String, RowUnit>,
    )

    /**
     * Typed to GridViewFragmentArguments, the argument type the body helper reads from the shared
     * saved state handle.
     */
    companion object : FragmentViewModelCompanion<GridViewFragmentArguments>
}
