/*
 * Shows the bottom sheet editor for a single-select column. It decodes the cell's JSON into at
 * most one selected id and reads the ordered choices. It then wraps SingleSelectBottomSheetContent
 * in AdvancedAiFieldsGatedView. Two configurations feed it: the constructor's detailRendererConfig
 * supplies the application, table, row and column ids and the async flag, while the per-call
 * configuration supplies the column, its name and the edit level. A picked choice is reported
 * through selectFieldCallbacks, and closing the sheet goes through the per-call callbacks.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.orderedChoices
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.AdvancedAiFieldsGatedView

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.serialization.json.JsonElement

import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration

/** Bottom sheet editor for picking a single select choice. */
class SelectBottomSheetEditor(
    private val selectFieldCallbacks: SelectFieldCallbacks,
    private val jsonElementToSelectedId: (JsonElement?) -> String?,
    private val detailRendererConfig: DetailRendererConfiguration,
    private val asyncCellMetaData: AsyncCellMetaData?,
) : ComposableDetailViewRenderer.BottomSheetEditor {
    @Composable
    override fun BottomSheetEditorView(
        configuration: DetailColumnDisplayConfiguration,
        source: CellValueWithUpdateSource,
        callbacks: RecordDetailBottomSheetCallbacks,
        modifier: Modifier,
        arguments: CellEditorBottomSheetArguments
    ) {
        // The converter returns null when no choice is set. The result is recomputed only when the
        // source object changes.
        val selectedId = remember(source) {
            jsonElementToSelectedId(source.value)
        }

        val typeOptions = configuration.column.typeOptions
        // The choices are keyed on the type options object, so ordering them runs again only when
        // the column's options change.
        val choices = remember(typeOptions) {
            typeOptions.orderedChoices
        }

        // Gating is switched on by the config's isAsync flag. The edit level is passed in so the
        // gate can take it into account together with the async metadata.
        AdvancedAiFieldsGatedView(
            data = asyncCellMetaData,
            applicationId = detailRendererConfig.applicationId,
            rowId = detailRendererConfig.rowId,
            columnId = detailRendererConfig.columnId,
            tableId = detailRendererConfig.tableId,
            enabled = detailRendererConfig.isAsync,
            fieldEditLevel = configuration.fieldEditLevel,
        ) {
            // Search is always shown and multi-select is forced off, so this sheet only ever holds
            // one selected id.
            SingleSelectBottomSheetContent(
                selectedId = selectedId,
                selectChoices = choices,
                isSearchVisible = true,
                titleText = configuration.column.name.orEmpty(),
                isMultiSelect = false,
                selectFieldCallbacks = selectFieldCallbacks,
                isReadOnly = configuration.fieldEditLevel.isReadOnly,
                disableColors = typeOptions?.disableColors ?: false,
                dismissBottomSheet = remember(callbacks) {
                    // The bound method reference is remembered per callbacks instance, so the
                    // content receives the same lambda across recompositions instead of a new one
                    // each time.
                    callbacks::dismissBottomSheet
                },
                modifier = Modifier.sentryTag("BottomSheetEditorView").then(modifier)
            )
        }
    }
}
