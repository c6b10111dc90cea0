/*
 * Drives a grid page element. Once setConfig supplies a configuration, the application's columns
 * are streamed and turned into a query spec, and the matching query stream is mapped into a
 * GridPageElementState exposed as uiState. For a loaded query, the table, visible columns, rows,
 * app blanket, row units, permission level and modal-sheet state are combined. Rows are then
 * filtered by the search text, and either an empty state or a content state with cell states, row
 * colors and a row sequence is built. Header and cell clicks write to the modal-sheet flow, which
 * feeds back into that combine, while checkbox clicks write the toggled value straight to the cell
 * value repository.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.dialogs.getErrorStringRes
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.interfaces.viewmodel.DefaultLazyGridPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.LazyGridPositionSaverDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderPlugin
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.BuildQuerySpecForFlatPageElementUseCase
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiQueryRealm
import com.telsavik.http.models.query.ApiQuerySpec
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Hilt view model that handles grid view events itself and delegates row-sequence handling and
 * lazy-grid position saving to two plugins. The row-sequence plugin receives the row sequence
 * repository and the view model lifecycle.
 */
@HiltViewModel
internal class InterfaceGridPageElementViewModel @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val buildQuerySpec: BuildQuerySpecForFlatPageElementUseCase,
    private val columnRepository: ColumnRepository,
    private val queryRepository: QueryRepository,
    private val rowRepository: RowRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val rowSequenceRepository: RowSequenceRepository,
    private val savedStateHandle: SavedStateHandle,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val cellValueRepository: CellValueRepository,
    private val tableManager: TableDataManager,
    private val tableRepository: TableRepository,
    private val permissionsManager: PermissionsManager,
    private val recordLogger: RecordEventLogger,
    private val getRowColorFromColorConfig: GetRowColorFromColorConfigUseCase,
    viewModelLifecycle: ViewModelLifecycle,
) : ViewModel(), InterfaceGridViewListener, RowSequenceProviderDelegate by RowSequenceProviderPlugin(
    rowSequenceRepository = rowSequenceRepository,
    lifecycle = viewModelLifecycle,
), LazyGridPositionSaverDelegate by DefaultLazyGridPositionSaverPlugin() {

    /**
     * Navigation arguments are read once from the saved state handle at construction, so
     * applicationId, pageId and entryIdentifier stay fixed for the view model's life, unlike the
     * config, which can change.
     */
    private val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle = savedStateHandle)
    private val applicationId = navArgs.applicationId
    private val pageId = navArgs.pageId
    private val entryIdentifier = navArgs.entryIdentifier
    /**
     * Null until setConfig is called, and uiState filters out the null, so nothing is queried
     * before then. Assigning a value equal to the current one does not re-emit, because StateFlow
     * skips equal values.
     */
    private val configState = MutableStateFlow<GridPageElementConfig?>(null)

    /**
     * Tracks which modal sheet is open. It starts Hidden, is written only by the click and dismiss
     * handlers below, and is one of the combine inputs, so any change to it rebuilds the content
     * state.
     */
    private var gridModalSheetStateFlow = MutableStateFlow<GridModalSheetState>(GridModalSheetState.Hidden)

    /**
     * Each new config cancels the previous pipeline through flatMapLatest and starts streaming the
     * application's columns by id. Each new column map likewise rebuilds the spec and restarts the
     * query. WhileSubscribed with no timeout stops the chain when the last collector leaves and
     * restarts it from the current config on the next subscription, and Loading is shown until the
     * first state arrives.
     */
    val uiState: StateFlow<GridPageElementState> = configState.filterNotNull().flatMapLatest { config ->
        columnRepository.streamAllColumnsById(applicationId = config.applicationId).flatMapLatest { columns ->
            val querySpec = config.getQuerySpec(columns)
            val pageElementState = streamQueryModel(
                config = config,
                querySpec = querySpec,
            )
            pageElementState
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = GridPageElementState.Loading,
    )

    /**
     * Called from ConfigurationListener. The event logger is initialised with the application and
     * source table ids before the config is published, and the new config value restarts the
     * uiState pipeline.
     */
    fun setConfig(
        applicationId: ApplicationId,
        element: PageElement.Grid,
        pageBundleId: PageBundleId,
        pageId: PageId,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        recordLogger.initialize(applicationId.stringValue, element.query.source.tableId.stringValue)
        configState.value = GridPageElementConfig(
            applicationId = applicationId,
            pageBundleId = pageBundleId,
            pageId = pageId,
            element = element,
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            rowIdOutputs = rowIdOutputs,
        )
    }

    /**
     * Builds the spec from the element's query, the container sources, row id outputs and color
     * config. visibleColumnIds comes from the config, while columnsById is the map streamed in
     * uiState.
     */
    private suspend fun GridPageElementConfig.getQuerySpec(columnsById: Map<ColumnId, Column>): ApiQuerySpec =
        buildQuerySpec(
            pageElementQuery = element.query,
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            columnIds = visibleColumnIds,
            columnsById = columnsById,
            rowIdOutputs = rowIdOutputs,
            colorConfig = element.colorConfig,
        )

    /**
     * Returns a cold flow that, once collected, streams query models for the spec and maps each
     * one to grid states.
     */
    private fun streamQueryModel(
        config: GridPageElementConfig,
        querySpec: ApiQuerySpec,
    ): Flow<GridPageElementState> {
        // The query uses the application id from the navigation arguments. queryRealm is cast to
        // ApiQueryRealm, so a value of any other type throws ClassCastException here.
        val queryStream = queryRepository.streamQuery(
            applicationId = applicationId,
            querySpec = querySpec,
            realm = config.queryRealm as ApiQueryRealm,
            pagesContext = config.pagesContext,
        )
        return queryStream.handleLoadedQuery(
            config = config,
            querySpec = querySpec,
        )
    }

    /**
     * Suspends for as long as the combined flows stay live, because collectLatest returns only
     * when they complete. handleLoadedQuery's transformLatest cancels it when the next query model
     * arrives.
     */
    private suspend fun FlowCollector<GridPageElementState>.handleLoadedQueryLoadSuccess(
        queryModel: QueryModel.Loaded,
        config: GridPageElementConfig,
        querySpec: ApiQuerySpec,
    ) {
        // filterNotNull holds back every state until the source table is available.
        val table = tableRepository.streamTable(config.applicationId, config.element.query.source.tableId).filterNotNull()
        // Only the column ids and row ids listed in the loaded query model are streamed.
        val columnsFlow = columnRepository.streamVisibleColumns(config.applicationId, queryModel.columnIds)
        val rowsFlow = rowRepository.streamRowsByIds(config.applicationId, queryModel.rowIds)
        val appBlanket = applicationRepository.streamAppBlanketById(config.applicationId)
        val rowUnitTypeMap = rowUnitRepository.streamTableIdToRowUnit(config.applicationId)
        val permissionLevel = permissionsManager.streamApplicationPermissionLevelForCurrentUser(applicationId)
        // Seven flows feed one state. Because the modal-sheet flow is among them, opening or
        // closing a sheet rebuilds the state with the latest rows and columns.
        combine(
            table,
            columnsFlow,
            rowsFlow,
            appBlanket,
            rowUnitTypeMap,
            permissionLevel,
            gridModalSheetStateFlow,
        ) { table, columns, rows, appBlanket, rowUnitMap, permissionLevel, gridModalSheetState ->
            val rowSequenceBuilder = RowSequenceBuilder(
                navEntryIdentifier = entryIdentifier,
                pageElementId = config.element.id.stringValue,
            )
            // A fresh RowSequenceBuilder is made on every pass, so the row sequence never carries
            // rows over from an earlier pass.
            buildPageElementState(
                config = config,
                queryModel = queryModel,
                querySpec = querySpec,
                entryIdentifier = navArgs.entryIdentifier,
                permissionLevel = permissionLevel,
                table = table,
                columns = columns,
                rows = rows,
                columnTypeProviderFactory = columnTypeProviderFactory,
                appBlanket = appBlanket,
                tableIdToRowUnit = rowUnitMap,
                rowSequenceBuilder = rowSequenceBuilder,
                gridModalSheetState = gridModalSheetState,
            )
        }.onEach { pageElementState ->
            if (pageElementState is GridPageElementState.Content) {
                // Only content states carry a row sequence. Each one is registered with the
                // delegated provider before the state is emitted.
                addRowSequence(rowSequence = pageElementState.rowSequence)
            }
        }.collectLatest { pageElementState ->
            emit(pageElementState)
        }
    }

    /**
     * Maps each query model to grid states. transformLatest cancels the work for the previous
     * model, so a Loading or Error emission at once replaces a live content pipeline. Queued and
     * Loading both map to Loading, and an Error carries the string resource for its failure
     * reason.
     */
    private fun Flow<QueryModel>.handleLoadedQuery(
        config: GridPageElementConfig,
        querySpec: ApiQuerySpec,
    ): Flow<GridPageElementState> = transformLatest { queryModel ->
        when (queryModel) {
            is QueryModel.Loaded -> handleLoadedQueryLoadSuccess(
                queryModel = queryModel,
                config = config,
                querySpec = querySpec,
            )
            is QueryModel.Error -> emit(
                GridPageElementState.Error(
                    messageRes = queryModel.failureReason.getErrorStringRes(),
                )
            )
            is QueryModel.Queued,
            is QueryModel.Loading,
                -> {
                emit(
                    GridPageElementState.Loading
                )
            }
        }
    }

    /**
     * Filters rows by the search text first. If no rows are left, the empty state is chosen;
     * otherwise a content state is assembled. rowCount and the row colors use the filtered rows,
     * while the modal sheet is reconciled against all streamed rows, so an editor open on a row
     * hidden by the search stays open.
     */
    private fun buildPageElementState(
        config: GridPageElementConfig,
        queryModel: QueryModel.Loaded,
        querySpec: ApiQuerySpec,
        entryIdentifier: String,
        permissionLevel: PermissionLevel,
        table: Table,
        columns: List<Column>,
        rows: List<Row>,
        columnTypeProviderFactory: ColumnTypeProviderFactory,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        rowSequenceBuilder: RowSequenceBuilder,
        gridModalSheetState: GridModalSheetState,
    ): GridPageElementState {
        val searchQuery = config.searchQuery
        // Keyed by ColumnId so the search filter can look up the element's visible column ids.
        val columnsById = columns.associateBy { column -> column.id.assertModelIdType(ColumnId::class.java) }
        val filteredRows = rows.applySearchQuery(
            searchQuery = searchQuery,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
            columnsById = columnsById,
            pageElement = config.element,
        )
        return if (filteredRows.isEmpty()) {
            buildEmptyState(
                tableIdToRowUnit = tableIdToRowUnit,
                queryModel = queryModel,
                querySpec = querySpec,
                searchQuery = config.searchQuery,
            )
        } else {
            // Cell states are built from the filtered rows only. rowSequence below is read from
            // the same builder after this call.
            val buildGridCellState = buildGridCellState(
                config = config,
                permissionLevel = permissionLevel,
                table = table,
                columns = columns,
                rows = filteredRows,
                tableDataManager = tableManager,
                columnTypeProviderFactory = columnTypeProviderFactory,
                applicationId = config.applicationId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                rowSequenceBuilder = rowSequenceBuilder,
                getRowColorFromColorConfig = getRowColorFromColorConfig,
            )
            val updatedGridModalSheetState = gridModalSheetState.updatedGridModalSheetState(
                rows = rows,
                columns = columns,
            )
            // rowUnit falls back to RECORD when the source table has no entry, and record detail
            // can be expanded unless expandedRow is Disabled. pagesContext always uses VIEW mode
            // with the config's page and bundle.
            GridPageElementState.Content(
                entryIdentifier = entryIdentifier,
                rowCount = filteredRows.size,
                columnCount = columns.size,
                expandedRow = config.element.expandedRow,
                cellStates = buildGridCellState,
                rowSequence = rowSequenceBuilder.build(),
                appBlanket = appBlanket,
                rowUnit = tableIdToRowUnit[config.element.query.source.tableId.value] ?: RowUnit.RECORD,
                canExpandRecordDetail = config.element.expandedRow != PageElementExpandedRow.Disabled,
                applicationId = config.applicationId,
                config = config,
                pagesContext = ApiPagesContext(
                    pageId = config.pageId,
                    pageBundleId = config.pageBundleId,
                    pageNavigationMode = ApiPagesContextReadMode.VIEW,
                ),
                gridModalSheetState = updatedGridModalSheetState,
                rowColors = filteredRows.mapNotNull { row ->
                    val rowId = row.id.assertModelIdType(RowId::class.java)
                    // Rows that get no color are dropped by mapNotNull, so rowColors holds entries
                    // only for colored rows. For example, three rows of which one gets a color
                    // give a one-entry map.
                    getRowColorFromColorConfig(
                        applicationId = config.applicationId.stringValue,
                        colorConfig = config.element.colorConfig,
                        colorByRowId = queryModel.colorByRowId,
                        row = row,
                    )?.let { rowId to it }
                }.toMap(),
            )
        }
    }

    /**
     * Keeps an open sheet consistent with the latest data. Sheets other than the cell editor and
     * the column list pass through unchanged.
     */
    private fun GridModalSheetState.updatedGridModalSheetState(
        rows: List<Row>,
        columns: List<Column>,
    ): GridModalSheetState = when (this) {
        is GridModalSheetState.CellEditor -> {
            // The editor's row is swapped for the freshly streamed row with the same id, so
            // changes made elsewhere show in the open editor. If the row or the column is gone,
            // the sheet closes.
            val selectedRow = rows.firstOrNull { row -> row.id == cellState.row.id }
            val selectedColumn = columns.firstOrNull { column -> column.id == cellState.columnId.value }
            if (selectedRow != null && selectedColumn != null) {
                copy(cellState = cellState.copy(row = selectedRow))
            } else {
                GridModalSheetState.Hidden
            }
        }

        is GridModalSheetState.ColumnList -> {
            // The header list is rebuilt from the current columns. The selection is kept if that
            // column still exists, otherwise the first column is chosen; for example, a selected
            // C3 with columns [C1, C2] becomes C1. columns.first() needs at least one column.
            val selectedColumn = columns.firstOrNull { column ->
                column.id.assertModelIdType(ColumnId::class.java) == this@updatedGridModalSheetState.selectedColumnId
            }
            copy(
                columns = columns.mapIndexed { index, column ->
                    buildGridCellHeaderState(column = column, columnIndex = index)
                },
                selectedColumnId = selectedColumn?.id?.assertModelIdType(ColumnId::class.java)
                    ?: columns.first().id.assertModelIdType(ColumnId::class.java),
            )
        }

        else -> this
    }

    /**
     * Picks the message by priority: an active search wins over filters, and filters win over the
     * plain no-records message. The row unit comes from the query model's table id and falls back
     * to RECORD.
     */
    private fun buildEmptyState(
        tableIdToRowUnit: Map<String, RowUnit>,
        queryModel: QueryModel.Loaded,
        querySpec: ApiQuerySpec,
        searchQuery: String?,
    ): GridPageElementState {
        val rowUnit = tableIdToRowUnit[queryModel.tableId.value] ?: RowUnit.RECORD
        return when {
            // The search text is passed as a message argument, and listOfNotNull drops it if it is
            // null.
            searchQuery.isNotNullOrEmpty() -> {
                GridPageElementState.Empty(
                    message = RowUnitStringsResource.INTERFACE_NO_SEARCH_MATCHES,
                    rowUnit = rowUnit,
                    messageArgs = listOfNotNull(searchQuery),
                )
            }
            // Counts as filtered only when the spec has a non-empty filter set. A null filters or
            // filterSet falls through to the next branch.
            querySpec.filters?.filterSet?.isNotEmpty() == true -> {
                GridPageElementState.Empty(
                    message = RowUnitStringsResource.INTERFACE_ALL_RECORDS_FILTERED,
                    rowUnit = rowUnit,
                )
            }
            else -> {
                GridPageElementState.Empty(
                    message = RowUnitStringsResource.INTERFACES_NO_RECORDS_PRESENT,
                    rowUnit = rowUnit,
                )
            }
        }
    }

    /**
     * A null or blank search returns the same list unchanged. Otherwise each row is kept only when
     * ModelUtils.checkMatch matches it against the element's visible columns.
     */
    private fun List<Row>.applySearchQuery(
        searchQuery: String?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        columnsById: Map<ColumnId, Column>,
        pageElement: PageElement.Grid,
    ): List<Row> = if (searchQuery.isNullOrBlank()) {
        this
    } else {
        filter { row ->
            val visibleColumns = pageElement.visibleColumnIds.mapNotNull { columnId -> columnsById[columnId] }
            ModelUtils.checkMatch(
                row = row,
                visibleColumns = visibleColumns,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                searchQuery = searchQuery,
                columnTypeProviderFactory = columnTypeProviderFactory,
            )
        }
    }

    /////////////////////////////
    // Grid Cell Events
    /////////////////////////////

    override fun onCellEditorModalSheetStateDismissed() {
        // Hiding the sheet re-runs the combine, which emits the content state with the sheet
        // closed.
        gridModalSheetStateFlow.value = GridModalSheetState.Hidden
    }

    /**
     * Only the selected column id is set here. The header list is filled in by
     * updatedGridModalSheetState on the next combine pass.
     */
    override fun onColumnHeaderClicked(cellState: GridPageElementState.Content.GridCellHeaderState) {
        gridModalSheetStateFlow.value = GridModalSheetState.ColumnList(
            selectedColumnId = cellState.columnId,
        )
    }

    override fun onValueCellClicked(cellState: GridPageElementState.Content.GridCellValueState) {
        // Checkbox cells toggle in place instead of opening the editor.
        if (cellState.columnTypeProvider is CheckboxColumnTypeProvider) {
            // Nothing happens when no config is set yet or the element does not allow updating all
            // visible cells, and no editor is opened for a checkbox in either case.
            configState.value
                ?.takeIf {
                    it.element.editability?.canUpdateAllVisibleCells == true
                }
                ?.run {
                    val checkboxColumnTypeProvider = cellState.columnTypeProvider as CheckboxColumnTypeProvider
                    // Writes the negated value: a cell read as true is written as false, and the
                    // other way round. The element, table and pagesContext come from the current
                    // config through run.
                    cellValueRepository.setPrimitiveCellValue(
                        applicationId = this@InterfaceGridPageElementViewModel.applicationId.stringValue,
                        tableId = element.query.source.tableId.stringValue,
                        rowId = cellState.row.id.assertModelIdType(RowId::class.java).stringValue,
                        columnId = cellState.columnId.stringValue,
                        pagesContext = pagesContext,
                        cellValue = checkboxColumnTypeProvider.convertJavaRepresentationToJsonElement(
                            value =
                            !CheckboxColumnTypeProvider.convertJsonToBoolean(cellState.cellValue),
                        ),
                    )
                }
        } else {
            // Any other cell type opens the cell editor for that cell and replaces whatever sheet
            // was open.
            gridModalSheetStateFlow.update {
                GridModalSheetState.CellEditor(cellState)
            }
        }
    }
}

/**
 * This composable is the caller that passes the config to setConfig, so it must be in composition
 * for uiState to move past Loading.
 */
@Composable
internal fun InterfaceGridPageElementViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    element: PageElement.Grid,
    pageBundleId: PageBundleId,
    pageId: PageId,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    // Re-applies the configuration whenever the element, its sources or the row outputs change.
    LaunchedEffect(
        applicationId,
        element,
        pageBundleId,
        pageId,
        queryContainerSourcesById,
        queryContainerSourcesByLevel,
        rowIdOutputs,
    ) {
        // Every input is a key, so a change to any of them restarts the effect and calls
        // setConfig again.
        setConfig(
            applicationId = applicationId,
            element = element,
            pageId = pageId,
            pageBundleId = pageBundleId,
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            rowIdOutputs = rowIdOutputs
        )
    }
}
