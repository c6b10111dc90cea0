/*
 * Builds the row preview list screen's state as a StateFlow. Navigation arguments select the pivot
 * table page element, and that element's query source decides which table is streamed. Seven
 * repository and page streams go into combine, and each combined set of values is turned into a
 * view state by RowPreviewListScreenViewStateBuilder. Subscribers see Loading until the first
 * combined value arrives.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist

import kotlinx.coroutines.flow.filterNotNull
import com.telsavik.airtable.lib.repositories.pages.streamPageElementById
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.destinations.RowPreviewListScreenDestination
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.model.lib.interfaces.PageElement

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * No stream is collected until state has a subscriber. SharingStarted.WhileSubscribed starts the
 * upstream in viewModelScope on the first collector and stops it when the last collector leaves.
 */
class RowPreviewListScreenViewModel @Inject constructor(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val exceptionLogger: ExceptionLogger,
    rowSequenceRepository: RowSequenceRepository,
    tableRepository: TableRepository,
    rowRepository: RowRepository,
    columnRepository: ColumnRepository,
    pageRepository: PageRepository,
    applicationRepository: ApplicationRepository,
    rowUnitRepository: RowUnitRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * This is read once at construction and every stream below is keyed by it, so the screen's
     * target stays fixed for the view model's lifetime.
     */
    private val navArgs: RowPreviewListScreenNavArgs =
        RowPreviewListScreenDestination.argsFrom(savedStateHandle)

    /**
     * Null emissions are dropped, so the table stream and the combine wait until a non-null pivot
     * table element arrives.
     */
    private val pageElementStream = pageRepository.streamPageElementById<PageElement.PivotTable>(
        navArgs.applicationId,
        navArgs.pageId,
        navArgs.pivotTablePageElementId
    ).filterNotNull()

    /**
     * Each new element emission cancels the previous table subscription and subscribes to the
     * table named by that element's query source; null tables are dropped.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val tableStream = pageElementStream.flatMapLatest {
        tableRepository.streamTable(navArgs.applicationId, it.query.source.tableId)
    }.filterNotNull()

    /**
     * The row sequence and table inputs drop nulls, so no view state replaces Loading until both
     * exist. The lambda's parameters follow the argument order, and applicationId goes to the
     * builder as its string value.
     */
    val state: StateFlow<RowPreviewListScreenViewState> = combine(
        rowSequenceRepository.streamRowSequence( navArgs.rowSequenceId).filterNotNull(),
        tableStream,
        rowRepository.streamAllRowsById(navArgs.applicationId),
        columnRepository.streamAllColumnsById(navArgs.applicationId),
        applicationRepository.streamAppBlanketById(navArgs.applicationId),
        rowUnitRepository.streamTableIdToRowUnit(navArgs.applicationId),
        pageElementStream,
    ) { rowSequenceElements, table, rows, columns, appBlanket, tableIdToRowUnitMap, pivotTable ->
        RowPreviewListScreenViewStateBuilder(
            columnTypeProviderFactory = columnTypeProviderFactory,
            exceptionLogger = exceptionLogger,
            appBlanket = appBlanket,
            rowSequence = rowSequenceElements,
            rowDimensionLabel = navArgs.rowDimensionLabel,
            columnDimensionLabel = navArgs.columnDimensionLabel,
            applicationId = navArgs.applicationId.stringValue,
            rowsById = rows,
            columnsById = columns,
            table = table,
            tableIdToRowUnit = tableIdToRowUnitMap,
            pageElement = pivotTable,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = RowPreviewListScreenViewState.Loading,
    )
}
