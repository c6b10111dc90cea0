/*
 * Builds the UI state for a card that shows one record from a linked table. Callers push inputs
 * through the setters into single-value shared flows. The derived flows re-query the repositories
 * by application, table and column ids whenever those inputs change. Their results are merged into
 * a title, the card content and finally `state`. `state` shows LoadingRecordCardState until every
 * input stream has produced a value, so setRow, setApplicationId, setForeignTableId and
 * setDefaultTitle each have to be called at least once.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.libcouroutine.combineFlatMapLatest
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.displaysAsAttachment
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonNull

class RecordCardViewModel @Inject constructor(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    internal val rowUnitRepository: RowUnitRepository,
    internal val applicationRepository: ApplicationRepository,
    internal val tableRepository: TableRepository,
    internal val columnRepository: ColumnRepository,
) : ViewModel() {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails. Each input keeps only its newest value,
     * and collectors that subscribe later still receive it.
     */
    private val rowStream = MutableSharedFlow<Row?>(1, 1, BufferOverflow.DROP_OLDEST)
    private val applicationIdStream = MutableSharedFlow<ApplicationId>(1, 1, BufferOverflow.DROP_OLDEST)
    internal val tableIdStream = MutableSharedFlow<TableId>(1, 1, BufferOverflow.DROP_OLDEST)
    private val defaultTitleStream = MutableSharedFlow<String>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * flatMapLatest cancels the lookup for the previous application when a new id arrives.
     */
    private val tableIdToRowUnitStream = applicationIdStream.flatMapLatest { rowUnitRepository.streamTableIdToRowUnit(applicationId = it) }
    /**
     * A change of either id restarts the table lookup. Null tables are filtered out, so `state`
     * stays in its loading value until the table exists.
     */
    private val tableStream =
        applicationIdStream
            .flatMapLatest { appId ->
                tableIdStream
                    .flatMapLatest { tableId ->
                        tableRepository.streamTable(
                            applicationId = appId,
                            tableId = tableId,
                        )
                    }
            }
            .filterNotNull()
    internal val orderedColumnIdsStream = MutableSharedFlow<List<ColumnId>>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * The ids flow is handed to the repository as a flow, not as a value. Later
     * setVisibleColumnIds calls reach the repository without restarting this chain, and only a new
     * application id restarts it.
     */
    private val columnOrderStream: Flow<List<Column>> =
        applicationIdStream
            .flatMapLatest { applicationId ->
                columnRepository.streamColumnsByIds(
                    applicationId = applicationId,
                    columnIdsStream = orderedColumnIdsStream,
                )
            }
    private val primaryColumnIdStream =
        tableStream
            .mapLatest {
                // A table without a primary column gives null here instead of failing.
                it.primaryColumnId?.let { modelId ->
                    assertModelIdType<ColumnId>(modelId)
                }
            }
    private val primaryColumnStream =
        combineFlatMapLatest(
            applicationIdStream,
            primaryColumnIdStream,
        ) { applicationId, primaryColumnId ->
            if (primaryColumnId != null) {
                columnRepository.streamColumnById(
                    applicationId = applicationId,
                    columnId = primaryColumnId,
                )
            } else {
                // Emitting null instead of nothing keeps titleStream's combine running, so the
                // default title is used.
                flowOf(null)
            }
        }

    private val appBlanketStream =
        applicationIdStream
            .flatMapLatest {
                applicationRepository.streamAppBlanketById(applicationId = it)
            }
    private val titleStream =
        combine(
            rowStream,
            primaryColumnStream,
            tableIdToRowUnitStream,
            appBlanketStream,
            defaultTitleStream,
        ) { row, column, rowUnitMap, appBlanket, defaultTitle ->
            if (row != null && column != null) {
                val columnType = columnTypeProviderFactory.provideColumnType(column.type)
                columnType.convertCellValueToString(
                    cellValue = row.cellValuesByColumnId[column.id],
                    opts = column.typeOptions,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = rowUnitMap,
                )
            } else {
                defaultTitle
            }
        }
    private val contentStream: Flow<RecordCardContent> =
        combine(rowStream, columnOrderStream) { row, columnOrder ->
            if (columnOrder.size > 1 && row != null) {
                // The first ordered column is dropped. For example, ids [A, B, C] give card
                // columns for B and C only.
                val recordCardColumns = columnOrder.subList(1, columnOrder.size).map { column ->
                    val cellValue = row.cellValuesByColumnId[column.id] ?: JsonNull
                    val columnType = columnTypeProviderFactory.provideColumnType(column.type)
                    RecordCardContent.RecordCardColumn(
                        column = column,
                        heading = column.name.orEmpty(),
                        cellValue = cellValue,
                        columnTypeProvider = columnType,
                        desiredWidth = Dp(columnType.getDesiredCellWidthForCardView(column.typeOptions).toFloat()),
                    )
                }

                val attachmentColumn = recordCardColumns.firstOrNull { it.column.displaysAsAttachment }
                val contentColumns = recordCardColumns.filterNot { it.column.displaysAsAttachment }

                RecordCardContent(
                    attachmentColumn = attachmentColumn,
                    recordCardColumns = contentColumns,
                )
            } else {
                RecordCardContent(
                    attachmentColumn = null,
                    recordCardColumns = emptyList(),
                )
            }
        }

    val state: StateFlow<AbstractRecordCardState> =
        combine(
            titleStream,
            contentStream,
            tableStream,
            rowStream,
            tableIdToRowUnitStream,
            applicationIdStream,
            appBlanketStream,
        ) { title, content, table, row, tableIdToRowUnit, applicationId, appBlanket ->
            val tableId = assertModelIdType<TableId>(table.id)
            // A null row still yields a state, using RowId.Empty as its id.
            val rowId = row?.id?.let { assertModelIdType<RowId>(it) }
                ?: RowId.Empty

            RecordCardState(
                title = title,
                content = content,
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                tableIdToRowUnit = tableIdToRowUnit,
                appBlanket = appBlanket,
                table = table,
            )
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LoadingRecordCardState)

    /**
     * Each setter overwrites the stream's previous value. Passing null shows the default title and
     * an empty card, and `state` carries RowId.Empty.
     */
    fun setRow(row: Row?) {
        rowStream.tryEmit(row)
    }

    fun setForeignTableId(tableId: TableId) {
        tableIdStream.tryEmit(tableId)
    }

    fun setApplicationId(applicationId: ApplicationId) {
        applicationIdStream.tryEmit(applicationId)
    }

    /**
     * The list order matters: its first entry is skipped when the card content is built.
     */
    fun setVisibleColumnIds(columnIds: List<ColumnId>) {
        orderedColumnIdsStream.tryEmit(columnIds)
    }

    /**
     * Only used when the row or the table's primary column is unavailable.
     */
    fun setDefaultTitle(title: String) {
        defaultTitleStream.tryEmit(title)
    }
}
