/*
 * Draws a lookup field of checkbox values as a count of checked entries, both on record cards and
 * in the record detail view. Both paths pass the cell value, the column type options and the
 * renderer's callbacks to a private composable. That composable gets the count from the callbacks
 * and hands it to MultipleCheckboxRow. The detail path wraps the content in the column field
 * header and reads options from the column configuration, while the card path uses the options it
 * is given.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.lookup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration

/**
 * Renders a lookup field whose values are checkboxes, showing the number of checked values.
 */
class CheckboxLookupComposableDetailViewRenderer(
    val detailRendererConfig: DetailRendererConfiguration,
    val callbacks: ICheckboxLookupDetailViewRendererCallbacks = CheckboxLookupDetailViewRendererCallbacks,
): ComposableDetailViewRenderer() {
    override val cardElementRenderer: CardElementRenderer =
        object : CardElementRenderer {
            @Composable
            override fun CardElementView(
                cellValueWithUpdateSource: CellValueWithUpdateSource,
                options: ColumnTypeOptions?,
                displayContext: CardElementRenderer.DisplayContext,
                modifier: Modifier,
            ) {
                // The Sentry tag is applied first, so the caller's modifier is chained after it.
                LookupCheckboxContent(
                    source = cellValueWithUpdateSource,
                    options = options,
                    callbacks = callbacks,
                    modifier = Modifier.sentryTag("CardElementView").then(modifier),
                )
            }
        }

    /**
     * Filtering reuses the checkbox filter sheet, so lookups are filtered the same way as plain
     * checkbox fields.
     */
    override val filterBottomSheetRenderer: FilterBottomSheetRenderer = CheckboxFilterBottomSheetRenderer

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier
    ) {
        // The caller's modifier goes to the header here, not to the inner content.
        WithColumnFieldHeader(
            columnConfiguration = columnConfiguration,
            modifier = Modifier.sentryTag("DetailView").then(modifier),
        ) {
            // Options come from the column's own typeOptions, and the content always fills the
            // header's width.
            LookupCheckboxContent(
                source = cellValueWithUpdateSource,
                options = columnConfiguration.column.typeOptions,
                callbacks = this@CheckboxLookupComposableDetailViewRenderer.callbacks,
                modifier = Modifier.sentryTag("DetailView").then(Modifier.fillMaxWidth())
            )
        }
    }
}

/**
 * Renders a checkbox lookup value as a row showing how many of its values are checked.
 */
@Composable
private fun LookupCheckboxContent(
    source: CellValueWithUpdateSource,
    options: ColumnTypeOptions?,
    callbacks: ICheckboxLookupDetailViewRendererCallbacks,
    modifier: Modifier = Modifier,
) {
    // The count is remembered per source, so a new source object recomputes it. The callbacks are
    // not a key, so swapping them while the source stays the same keeps the old count.
    val checkedCount by remember(source) {
        derivedStateOf { callbacks.getCheckedCountFromCellValue(source) }
    }

    // If a lookup holds five values and three are checked, the row gets checkedCount 3.
    MultipleCheckboxRow(
        checkedCount = checkedCount,
        options = options,
        modifier = Modifier.sentryTag("LookupCheckboxContent").then(modifier)
    )
}
