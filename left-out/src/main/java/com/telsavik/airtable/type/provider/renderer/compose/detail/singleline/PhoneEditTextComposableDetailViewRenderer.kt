package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableTextGridElementView

import provider.base.CellEditorBottomSheetArguments

/**
 * Renders a phone column in the detail view, the bottom sheet editor and card or grid cells. Every
 * path shares the one callbacks instance, so value-to-string conversion is the same everywhere.
 */
class PhoneEditTextComposableDetailViewRenderer(
    private val callbacks: RendererStringValueConversionCallbacks
) : ComposableDetailViewRenderer() {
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
            // Editing happens inline here, under the column's field header; openBottomSheetEditor
            // is never called on this path.
            ColumnPhoneInputField(
                isPrimaryColumn = columnConfiguration.isPrimaryColumn,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    /**
     * Shows the same phone input field inside a sheet titled with the column name, with
     * isBottomSheetEditor set to true.
     */
    override val bottomSheetEditor: BottomSheetEditor = object : BottomSheetEditor {
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments
        ) {
            DetailBottomSheetContainer(
                title = columnConfiguration.columnName,
                modifier = modifier,
            ) {
                ColumnPhoneInputField(
                    isPrimaryColumn = false,
                    fieldEditLevel = columnConfiguration.fieldEditLevel,
                    cellValueWithUpdateSource = cellValueWithUpdateSource,
                    callbacks = callbacks,
                    modifier = Modifier.fillMaxWidth(),
                    isBottomSheetEditor = true,
                )
            }
        }
    }

    /**
     * Card and grid elements are read-only. Cards use the linkable text view, while grid and
     * unabbreviated views use plain text.
     */
    override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            // Only the card element uses the linkable view; the grid and unabbreviated views show
            // plain text.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                stringConversionCallbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
            )
        }

        @Composable
        override fun GridElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            NonEditableTextGridElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                stringConversionCallbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
            )
        }

        @Composable
        override fun UnabbreviatedView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: DisplayContext,
            modifier: Modifier
        ) {
            NonEditableTextGridElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                stringConversionCallbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
