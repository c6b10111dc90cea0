package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.columns.validation.FormattedTextValidator
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AdvancedAiFieldsGatedView
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableTextGridElementView
import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration

/**
 * Renders a number cell in three places: the record detail, a bottom-sheet editor and card/grid
 * elements. Only the detail and sheet paths edit, and both use validator to check typed text
 * before saving.
 */
class NumberEditTextComposableDetailViewRenderer(
    private val validator: FormattedTextValidator,
    private val detailRendererConfig: DetailRendererConfiguration,
    private val callbacks: RendererStringValueConversionCallbacks,
    asyncCellMetaData: AsyncCellMetaData?,
) : ComposableDetailViewRenderer() {
    /**
     * A single editor object is built per renderer and captures the constructor's validator,
     * config, callbacks and asyncCellMetaData. getBottomSheetEditor hands back the same instance
     * on every call.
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
            DetailBottomSheetContainer(
                titleText = columnConfiguration.columnName,
                modifier = modifier,
            ) {
                // Editing goes through this gate with the cell's async metadata and the row,
                // column, table and application ids. The number editor appears only as the gate's
                // content, so AI-driven cells can be held back without changing the editor itself.
                // asyncCellMetaData may be null for cells that have none.
                AdvancedAiFieldsGatedView(
                    data = asyncCellMetaData,
                    applicationId = detailRendererConfig.applicationId,
                    rowId = detailRendererConfig.rowId,
                    columnId = detailRendererConfig.columnId,
                    tableId = detailRendererConfig.tableId,
                    enabled = detailRendererConfig.isAsync,
                    fieldEditLevel = columnConfiguration.fieldEditLevel,
                ) {
                    // The sheet passes isPrimary = false, but the text style still follows
                    // columnConfiguration.isPrimaryColumn. Only the primary flag differs from the
                    // inline DetailView, so the font matches the inline field while any
                    // primary-only handling is left out.
                    NumberColumnDetailView(
                        column = columnConfiguration.column,
                        isEnabled = false,
                        fieldEditLevel = columnConfiguration.fieldEditLevel,
                        latestCellValue = cellValueWithUpdateSource,
                        validator = validator,
                        callbacks = callbacks,
                        textStyle = InputFieldDefaults.getDefaultTextStyle(
                            columnConfiguration.isPrimaryColumn,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }

    /**
     * This is declared after getCardElementRenderer but is still set during construction, before
     * any caller can reach the getter. Card and grid views are read-only. They show the value as
     * text through the shared callbacks and offer no editing.
     */
    override val cardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // Cards use the linkable text view, while the grid below uses the plain text view.
            // Both share the same string conversion callbacks, so a number renders identically in
            // each.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
            )
        }

        @Composable
        override fun GridElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            NonEditableTextGridElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
            )
        }
    }

    /**
     * openBottomSheetEditor and recordDetailCellCallbacks go unused here. Edits flow through
     * callbacks passed into NumberColumnDetailView.
     */
    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = modifier,
        ) {
            // Here the real primary flag is passed, unlike the sheet editor. The field header
            // wraps the input so the column name sits above it.
            NumberColumnDetailView(
                column = columnConfiguration.column,
                isEnabled = columnConfiguration.isPrimaryColumn,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                latestCellValue = cellValueWithUpdateSource,
                validator = validator,
                callbacks = callbacks,
                textStyle = InputFieldDefaults.getDefaultTextStyle(columnConfiguration.isPrimaryColumn),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
