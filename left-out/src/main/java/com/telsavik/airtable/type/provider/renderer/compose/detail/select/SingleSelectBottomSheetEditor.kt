/*
 * Renders the record-detail bottom sheet for editing a single-select cell. It turns the cell's
 * JSON value into a selected choice id with the injected mapper and reads the column's ordered
 * choices and color setting. It then passes these to SingleSelectBottomSheetContent, together with
 * the select callbacks and the sheet's dismiss action.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.corelib.json.AbstractJsonElement
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.orderedChoices

import provider.base.DetailViewBottomSheetArguments

internal class SingleSelectBottomSheetEditor(
    private val selectFieldCallbacks: SelectFieldCallbacks,
    private val jsonElementToSelectedId: (AbstractJsonElement<*>?) -> String?,
): ComposableDetailViewRenderer.BottomSheetEditor {
    @Composable
    override fun BottomSheetEditorView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
        modifier: Modifier,
        args: DetailViewBottomSheetArguments,
    ) {
        // Keyed on the cell value object, so the mapper runs again only when a different cell
        // value arrives, not on every recomposition; whatever it returns, including null, is
        // passed through as the selection.
        val selectedId = remember(cellValueWithUpdateSource) {
            jsonElementToSelectedId(cellValueWithUpdateSource.value)
        }
        val typeOptions = columnConfiguration.column.typeOptions
        // The ordered list is cached per typeOptions instance and rebuilt only when the column's
        // type options change.
        val choices = remember(typeOptions) { typeOptions.orderedChoices }
        // Editing is always enabled here, and colors stay on unless disableColors is set. Choosing
        // an option goes through selectFieldCallbacks, while closing the sheet goes through the
        // record-detail callbacks.
        SingleSelectBottomSheetContent(
            selectedId = selectedId,
            choices = choices,
            canEditField = true,
            fieldName = columnConfiguration.column.name ?: "",
            colorsDisabled = typeOptions?.disableColors ?: false,
            selectFieldCallbacks = selectFieldCallbacks,
            onDismiss = recordDetailBottomSheetCallbacks::dismissBottomSheet,
            modifier = modifier,
        )
    }
}
