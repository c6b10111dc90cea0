/*
 * Shows a column's text value as read-only, linkable content in three places: a card element, a
 * bottom sheet and the record detail view. Each path hands the same string-conversion callbacks to
 * a shared view from the common package, so every surface formats the raw cell value the same way.
 * The paths differ only in their wrapper (none, a titled sheet container or a field header) and in
 * whether the line count is limited.
 */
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
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextDetailView

import provider.base.CellEditorBottomSheetArguments

/**
 * The callbacks are held for the renderer's lifetime and passed unchanged to every view it builds,
 * so all surfaces convert the cell value through one source.
 */
class NonEditableLinkableTextComposableDetailViewRenderer(
    private val callbacks: RendererStringConvertRawValueCallbacks
) : ComposableDetailViewRenderer() {
    /**
     * Offers a compact card view and an unabbreviated one; both delegate to the same card element
     * view.
     */
    override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // No maxLines argument is passed here, so the card view uses its own default limit.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
            )
        }

        @Composable
        override fun UnabbreviatedView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // Int.MAX_VALUE lifts the line limit, so the full text is shown rather than a
            // truncated preview.
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier,
                maxLines = Int.MAX_VALUE,
            )
        }
    }

    /**
     * The sheet only displays the value; there are no edit controls, matching the non-editable
     * content.
     */
    override val bottomSheetEditor: BottomSheetEditor = object : BottomSheetEditor {
        @Composable
        override fun BottomSheetEditorView(
            columnConfiguration: DetailColumnDisplayConfiguration,
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
            modifier: Modifier,
            args: CellEditorBottomSheetArguments,
        ) {
            // The sheet is titled with the column name, because the inner view shows only the
            // value.
            DetailBottomSheetContainer(
                titleText = columnConfiguration.columnName,
                modifier = modifier,
            ) {
                // GridViewCellContext is used here whatever context opened the sheet, and maxLines
                // is unbounded so long values are shown in full.
                NonEditableLinkableTextCardElementView(
                    cellValueWithUpdateSource = cellValueWithUpdateSource,
                    callbacks = callbacks,
                    displayContext = CardElementRenderer.DisplayContext.GridViewCellContext,
                    modifier = modifier,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }
    }

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier
    ) {
        // The caller's modifier goes on the header wrapper, so layout changes from outside apply
        // to the header and value together.
        WithColumnFieldHeader(columnConfiguration = columnConfiguration, modifier = modifier) {
            // A fresh fillMaxWidth modifier makes the text span the header's width; selectable
            // lets users copy the text, and fieldEditLevel is passed through from the column
            // configuration.
            NonEditableLinkableTextDetailView(
                selectable = true,
                latestCellValue = cellValueWithUpdateSource,

                fieldEditLevel = columnConfiguration.fieldEditLevel,
                callbacks = callbacks,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
