package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView

import provider.base.CellEditorBottomSheetArguments

class DateComposableDetailViewRenderer(
    private val callbacks: RendererDateCallbacks,
    isDateQuickFilterEnabled: Boolean,
) : ComposableDetailViewRenderer() {
    /**
     * The same callbacks drive the editor, the detail view and the card element, so date
     * formatting and edits stay consistent across all three.
     */
    override val bottomSheetEditor = DateBottomSheetEditor(callbacks)

    /**
     * A null renderer means this column offers no quick-filter bottom sheet. The flag is read once
     * at construction, so toggling it needs a new renderer instance.
     */
    override val filterBottomSheetRenderer = if (isDateQuickFilterEnabled) {
        DateFilterBottomSheetRenderer
    } else {
        null
    }

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (editor: CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        WithColumnFieldHeader(
            columnConfiguration,
            modifier = modifier,
        ) {
            // The primary flag sets both the primary-field behavior and the default text style, so
            // the two stay in step.
            DateDetailView(
                enabled = columnConfiguration.isPrimaryColumn,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                latestCellValue = cellValueWithUpdateSource,
                renderDateCallbacks = callbacks,
                showDialogFragment = recordDetailCellCallbacks::showDialogFragment,
                modifier = Modifier.fillMaxWidth(),
                textStyle = InputFieldDefaults.getDefaultTextStyle(columnConfiguration.isPrimaryColumn),
            )
        }
    }

    override val cardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier
        ) {
            // Cards show the date as read-only text; editing happens only in the detail view.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier
            )
        }
    }
}
