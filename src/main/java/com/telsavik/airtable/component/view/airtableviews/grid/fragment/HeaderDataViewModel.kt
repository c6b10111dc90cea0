/*
 * Supplies the grid header with its visible columns as a StateFlow. Three trigger flows
 * (active-app changes, group-level changes on this fragment's view, and column name or config
 * changes) are combined with the view stream. Each combined emission passes the current non-null
 * view to the column repository. The result starts as an empty list and runs upstream only while
 * collected.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentViewModelCompanion
import com.telsavik.airtable.common.ui.lib.androidcore.utils.emitOnStart
import com.telsavik.airtable.common.ui.lib.androidcore.utils.mapUnit
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

internal class HeaderDataViewModel(
    val sessionManager: MobileSessionManager,
    applicationRepository: ApplicationRepository,
    private val viewRepository: ViewRepository,
    val columnRepository: ColumnRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), HeaderPlugin {
    companion object : FragmentViewModelCompanion<GridViewFragmentArguments>
    private val fragmentArguments by savedStateHandle.fragmentArguments()

    /**
     * Has no start value, so combine emits nothing until the active-app stream emits at least
     * once.
     */
    private val headerRowApplicationEvents: Flow<Unit> = applicationRepository.streamActiveAppBlanket()
        .mapUnit()
    /**
     * Only GroupLevelsChanged events for this fragment's view count; emitOnStart gives combine an
     * initial value so it need not wait for a real event.
     */
    private val headerRowViewEvents: Flow<Unit> = sessionManager.tableViewEventStream.asFlow()
        .filter { it.viewId == fragmentArguments.viewId }
        .filter { it is TableViewEvent.GroupLevelsChanged }
        .mapUnit()
        .emitOnStart(Unit)

    /**
     * Not filtered by view or table, so a column rename or config change anywhere triggers a
     * re-read; emitOnStart seeds it for combine.
     */
    private val headerRowTableEvents: Flow<Unit> = sessionManager.tableEventStream.asFlow()
        .filter { it is TableEvent.ColumnNameChanged || it is TableEvent.ColumnConfigChanged }
        .mapUnit()
        .emitOnStart(Unit)

    // Re-reads the visible columns whenever the app, view grouping or column definitions change.
    override val headerRowColumnsStream: StateFlow<List<Column>> = columnRepository.streamVisibleColumns(
        applicationRepository.getActiveApplicationId(),
        combine(
            headerRowApplicationEvents,
            headerRowViewEvents,
            headerRowTableEvents,
            viewRepository.streamView(fragmentArguments.viewId),
        ) { _, _, _, view -> view }.filterNotNull(),
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
}
