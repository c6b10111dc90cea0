/*
 * Renders a foreign-key (linked record) cell in three places: the record detail screen,
 * bottom-sheet editors for linking or listing linked records, and compact or full card elements.
 * The detail view resolves the foreign table id first and shows a loading box until it arrives;
 * only then does it pull linked rows, the table's row unit, column order and a dangling-link flag
 * from a shared view model and pass them to ForeignKeyDetailView. The card renderers skip the view
 * model and build chips directly from the cell value through the data provider. Private helpers at
 * the bottom wrap view-model flows in remember plus collectAsStateWithLifecycle, so streams are
 * rebuilt only when their keys change.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.compose.component.row.RowWithPlusCounter
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.CellLoadingBox
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider
import com.telsavik.airtable.uimodels.ForeignRowWithTitle
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import provider.base.CellEditorBottomSheetArguments

/**
 * Holds the identity of one cell (row, column, table, application) and exposes renderers for it;
 * the ids captured here are what unlink, open-record and bottom-sheet actions act on, not the ids
 * inside the column configuration.
 */
internal class ForeignKeyComposableDetailViewRenderer(
    val rowId: RowId,
    val columnId: ColumnId,
    val tableId: TableId,
    val applicationId: ApplicationId,
    val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    val getEmptyStringFallback: @Composable () -> String,
    val json: Json,
    exceptionLogger: ExceptionLogger,
) : ComposableDetailViewRenderer() {

    /**
     * Built once per renderer instance, sharing the same Json and logger given to this class.
     */
    override val filterBottomSheetRenderer = ForeignKeyFilterBottomSheetRenderer(
        exceptionLogger = exceptionLogger,
        json = json,
    )

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        // Everything below runs inside the header's content slot, so the loading box and the
        // detail view both appear under the field header.
        return WithColumnFieldHeader(
            columnConfiguration,
            modifier = modifier,
        ) {
            // A single model instance is fetched here and handed to every remember helper below,
            // so all their flows come from the same view model.
            val model: ForeignKeyDetailViewModel = scopedViewModel()

            // The table-id state starts as null, so the first composition always shows the loading
            // box and returns early; none of the remaining state is created until a non-null
            // foreign table id is emitted.
            val linkedTableId = rememberForeignTableIdState(model, columnConfiguration).value
                ?: return@WithColumnFieldHeader CellLoadingBox()

            val hasDanglingLinks = rememberHasDanglingLinks(model, cellValueWithUpdateSource)
            val loadedRowsState = rememberForeignRowsState(model, applicationId, linkedTableId, cellValueWithUpdateSource)
            val tableRowUnitState = rememberForeignTableRowUnitState(model, applicationId, linkedTableId)
            // Before the row-unit flow emits, the state holds RowUnit.RECORD, so the snackbar text
            // uses that unit until the real one arrives.
            val recordAlreadyOpenString = getRowUnitString(RowUnitStringsResource.RECORD_ALREADY_OPEN, tableRowUnitState.value)

            // The bound reference is remembered per model so the same object is passed on each
            // recomposition and the flow remembered inside rememberColumnOrderState is not rebuilt
            // needlessly.
            val streamColumnOrder = remember(model) { model::streamColumnOrder }
            val columnOrderState = rememberColumnOrderState(streamColumnOrder, applicationId, linkedTableId)

            val editable = columnConfiguration.fieldEditLevel.isEditable
            // Only the exact string "many" enables multiple links; a null typeOptions, a null
            // relationship or any other value is treated as single-link.
            val linkMultipleRecords = columnConfiguration.column.typeOptions?.relationship == "many"
            // Eligibility combines edit rights, the multi-link setting, whether any linked rows
            // are currently loaded and the dangling-link flag, so it is recomputed whenever the
            // loaded row list changes.
            val eligibleToLinkNewRecord = ForeignKeyColumnTypeProvider.isEligibleToLinkNewRecord(editable, editable, linkMultipleRecords, loadedRowsState.value.isEmpty(), hasDanglingLinks)

            ForeignKeyDetailView(
                modifier = Modifier.fillMaxWidth(),
                canLinkMultipleRecords = linkMultipleRecords,
                canUnlink = editable,
                canLinkExistingRecords = eligibleToLinkNewRecord,
                canCreateRecords = editable,
                canOpenRecord = true,
                foreignRowsWithTitle = loadedRowsState.value,
                orderedVisibleColumnIds = columnOrderState.value,
                foreignTableRowUnit = tableRowUnitState.value,
                applicationId = applicationId,
                foreignTableId = linkedTableId,
                unlinkForeignRecord = remember(model, this@ForeignKeyComposableDetailViewRenderer) { { foreignRowId: RowId ->
                    model.unlinkForeignRecord(applicationId, tableId, columnId, rowId, foreignRowId)
                } },
                openLinkedRecordForForeignRowId = remember(this@ForeignKeyComposableDetailViewRenderer, recordDetailCellCallbacks, recordAlreadyOpenString, model, linkedTableId) { { foreignRowId: RowId ->
                    val rowIdResolvesToCurrentRecord = rowId == foreignRowId
                    // A record linked to itself (foreign row id equal to this cell's rowId) would
                    // reopen the screen already shown, so a snackbar is shown instead of starting
                    // navigation.
                    if (rowIdResolvesToCurrentRecord) {
                        recordDetailCellCallbacks.showSnackbar(recordAlreadyOpenString)
                    } else {
                        // The intent key is built from the current linkedTableId, which is why
                        // that id is one of the remember keys for this lambda.
                        recordDetailCellCallbacks.startIntentKey(model.getLinkedRecordIntentKey(foreignRowId, linkedTableId))
                    }
                } },
                openBottomSheetEditor = openBottomSheetEditor,
            )
        }
    }

    /**
     * Chooses a bottom sheet from the argument subtype; each branch reuses the cell ids captured
     * by the renderer.
     */
    override val bottomSheetEditor = object : BottomSheetEditor {
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments,
        ) {
            // Only the LinkNewRecord and ShowLinkedRecords argument types are handled; any other
            // subtype throws IllegalStateException through error().
            return when (args) {
                is CellEditorBottomSheetArguments.ForeignKey.LinkNewRecord -> {
                    // Unlike the detail view, which waits on a stream for the table id, this
                    // branch reads it synchronously from the column options and throws if it is
                    // missing.
                    val linkedTableId = columnConfiguration.column.typeOptions?.foreignTableId?.assertModelIdType(TableId::class.java)
                        ?: error("Foreign table id is null on a foreign key cell")
                    val updatedLinkedTableId = rememberUpdatedState(linkedTableId)
                    // The metadata object is rebuilt whenever the application, foreign table, row,
                    // column or cell value changes, so the sheet always gets a request built from
                    // the current cell value.
                    val requestMetadata = remember(applicationId, updatedLinkedTableId.value, rowId, columnId, cellValueWithUpdateSource) {
                        RequestMetadata.InBase(applicationId, rowId, columnId, updatedLinkedTableId.value, cellValueWithUpdateSource)
                    }

                    // Remembered per callbacks object so the sheet receives the same close lambda
                    // across recompositions.
                    val closeSheet: () -> Unit = remember(recordDetailBottomSheetCallbacks) {
                        { recordDetailBottomSheetCallbacks.dismissBottomSheet() }
                    }
                    InBaseLinkNewRecordBottomSheet(
                        tableId = tableId,
                        columnId = columnId,
                        rowId = rowId,
                        metadata = requestMetadata,
                        columnIds = null,
                        modifier = modifier,
                        closeBottomSheetEditor = closeSheet,
                        showCreateButton = true,
                        isEditable = args.canLinkMultiple,
                    )
                }

                is CellEditorBottomSheetArguments.ForeignKey.ShowLinkedRecords -> {
                    ShowLinkedRecordsBottomSheet(
                        applicationId = applicationId,
                        tableId = tableId,
                        columnId = columnId,
                        rowId = rowId,
                        recordDetailBottomSheetCallbacks = recordDetailBottomSheetCallbacks,
                        cellValueWithUpdateSource = cellValueWithUpdateSource,
                        columnConfiguration = columnConfiguration,
                        modifier = modifier,
                    )
                }

                else -> error("Unknown handling for args $args")
            }
        }
    }
    
    /**
     * Both views below derive chip text only from the cell value through the data provider,
     * without any view-model or network stream.
     */
    override val cardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // Recomputed only when cellValueWithUpdateSource changes; recompositions with an equal
            // value reuse the same record list.
            val records = remember(cellValueWithUpdateSource) {
                foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(cellValueWithUpdateSource.value)
            }

            // Example: LinkedRecordCardContext pads each chip by xsmall on all four sides, levels
            // and gallery contexts pad only horizontally by small, and every other context adds no
            // padding.
            val internalPadding = when (displayContext) {
                CardElementRenderer.DisplayContext.LevelsViewRowContext -> PaddingValues(horizontal = Spacing.small)
                CardElementRenderer.DisplayContext.LinkedRecordCardContext -> PaddingValues(Spacing.xsmall)
                CardElementRenderer.DisplayContext.GalleryViewNonTitleColumnContext -> PaddingValues(horizontal = Spacing.small)
                else -> PaddingValues()
            }
            // Gallery non-title columns get the wider normal gap between chips; all other contexts
            // use xsmall.
            val rowSpacing = when (displayContext) {
                CardElementRenderer.DisplayContext.GalleryViewNonTitleColumnContext -> Spacing.normal
                else -> Spacing.xsmall
            }

            // An empty placeholder is drawn only for the levels-row and gallery non-title
            // contexts; in any other context an empty record list still goes through
            // RowWithPlusCounter with no chips.
            if (
                records.isEmpty()
                && displayContext in setOf(
                    CardElementRenderer.DisplayContext.LevelsViewRowContext,
                    CardElementRenderer.DisplayContext.GalleryViewNonTitleColumnContext,
                )
            ) {
                EmptyCardElement(modifier)
            } else {
                RowWithPlusCounter(
                    spaceBetween = rowSpacing,
                    modifier = modifier,
                ) {
                    records.forEach { result ->
                        ForeignRecordChip(
                            modifier = Modifier.padding(internalPadding),
                            text = result.foreignRowDisplayName,
                            getEmptyStringFallback = getEmptyStringFallback,
                        )
                    }
                }
            }
        }

        // The opt-in is required because FlowRow is marked with ExperimentalLayoutApi.
        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        override fun UnabbreviatedView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            val records = remember(cellValueWithUpdateSource) {
                foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(cellValueWithUpdateSource.value)
            }

            // FlowRow wraps chips onto further lines with small gaps in both directions, so every
            // record is laid out; an empty list yields an empty row with no placeholder.
            FlowRow(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                verticalArrangement = Arrangement.spacedBy(Spacing.small),
            ) {
                records.forEach { result ->
                    ForeignRecordChip(
                        modifier = Modifier.padding(Spacing.xsmall),
                        text = result.foreignRowDisplayName,
                        getEmptyStringFallback = getEmptyStringFallback,
                    )
                }
            }
        }
    }
}

/**
 * The function is a remember call (to get something from the view model),
 * then collects on the flow result from that remember call,
 * turning it from a flow into a RowUnit state.
 */
@Composable
private fun rememberForeignTableRowUnitState(
    model: ForeignKeyDetailViewModel,
    applicationId: ApplicationId,
    foreignTableId: TableId,
): State<RowUnit> {
    // The flow is created once per model, application and foreign table, so recompositions do not
    // restart the stream.
    val foreignTableRowUnitStateFlow = remember(model, applicationId, foreignTableId) {
        model.streamForeignRowUnit(applicationId, foreignTableId)
    }
    return foreignTableRowUnitStateFlow.collectAsStateWithLifecycle(
        initialValue = RowUnit.RECORD,
    )
}

@Composable
fun rememberColumnOrderState(
    streamColumnOrder: (ApplicationId, TableId) -> Flow<List<ColumnId>>,
    applicationId: ApplicationId,
    foreignTableId: TableId,
): State<List<ColumnId>> {
    // Keyed on the stream function as well as the ids, so passing a different function reference
    // rebuilds the flow.
    val columnOrderStateFlow = remember(streamColumnOrder, applicationId, foreignTableId) {
        streamColumnOrder(applicationId, foreignTableId)
    }
    // Until the first emission the detail view receives an empty column-id list.
    return columnOrderStateFlow.collectAsStateWithLifecycle(
        initialValue = emptyList(),
    )
}

@Composable
internal fun rememberHasDanglingLinks(model: ForeignKeyDetailViewModel, source: CellValueWithUpdateSource): Boolean {
    // Not a stream: the flag is computed once per model and cell value and changes only when the
    // source changes, not when linked data loads later.
    return remember(model, source) {
        model.getHasDanglingLinks(source)
    }
}

@Composable
private fun rememberForeignRowsState(
    model: ForeignKeyDetailViewModel,
    applicationId: ApplicationId,
    foreignTableId: TableId,
    source: CellValueWithUpdateSource,
): State<List<ForeignRowWithTitle>> {
    val foreignRowsStateFlow = remember(model, source, applicationId, foreignTableId) {
        model.streamForeignRowsWithTitle(applicationId, foreignTableId, source)
    }
    // No initialValue is passed, which is only possible for a StateFlow; its current value is used
    // as the first state.
    return foreignRowsStateFlow.collectAsStateWithLifecycle()
}

@Composable
internal fun rememberForeignTableIdState(
    model: ForeignKeyDetailViewModel,
    configuration: DetailColumnDisplayConfiguration,
): State<TableId?> {
    // Keyed on the model and column id only; the application id comes from the same configuration.
    val foreignTableIdStateFlow = remember(model, configuration.columnId) {
        model.streamTableIdOfForeignKeyOrLookupField(
            applicationId = configuration.applicationId,
            columnId = configuration.columnId,
        )
    }

    // The null initial value is what makes DetailView show CellLoadingBox until the foreign table
    // id is known.
    return foreignTableIdStateFlow.collectAsStateWithLifecycle(
        initialValue = null,
    )
}
