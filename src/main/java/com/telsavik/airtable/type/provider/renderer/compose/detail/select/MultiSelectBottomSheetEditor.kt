/*
 * Shows a bottom-sheet editor for a multi-select cell. The cell's JSON value goes through the
 * injected parser into a set of selected ids, and the column's ordered choices are read from its
 * type options. Both go to SelectFieldComposeBottomSheet, which is wrapped in
 * AdvancedAiFieldsGatedView with the async metadata and the record's ids. Selection and creation
 * events go to the injected SelectFieldCallbacks, and closing calls dismissBottomSheet on the
 * record detail callbacks.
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
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.serialization.json.JsonElement
import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration

class MultiSelectBottomSheetEditor(
	private val jsonElementToSelectIds: (JsonElement?) -> List<String>,
	private val detailRendererConfig: DetailRendererConfiguration,
	private val selectFieldCallbacks: SelectFieldCallbacks,
	private val asyncCellMetaData: AsyncCellMetaData?,
) : ComposableDetailViewRenderer.BottomSheetEditor {
	@Composable
	override fun BottomSheetEditorView(
		columnConfiguration: DetailColumnDisplayConfiguration,
		cellValueWithUpdateSource: CellValueWithUpdateSource,
		recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
		modifier: Modifier,
		args: CellEditorBottomSheetArguments
	) {
		// Parsed again only when cellValueWithUpdateSource changes. The set drops duplicates, so
		// ids ["a","a","b"] become {"a","b"}.
		val selectedItemIds = remember(cellValueWithUpdateSource) {
			jsonElementToSelectIds(cellValueWithUpdateSource.value).toSet()
		}
		// Keyed on typeOptions, so the choice list is rebuilt only when the column's options
		// change. typeOptions can be null here, as the safe call below shows.
		val selectChoices =
			remember(columnConfiguration.column.typeOptions) {
				columnConfiguration.column.typeOptions.orderedChoices
			}

		// The gate is enabled only when the configuration marks the field as async.
		AdvancedAiFieldsGatedView(
			data = asyncCellMetaData,
			applicationId = detailRendererConfig.applicationId,
			rowId = detailRendererConfig.rowId,
			columnId = detailRendererConfig.columnId,
			tableId = detailRendererConfig.tableId,
			enabled = detailRendererConfig.isAsync,
			fieldEditLevel = columnConfiguration.fieldEditLevel,
		) {
			// A read-only edit level is passed through to the sheet, while allowChoiceCreation
			// stays true.
			val isReadOnly = columnConfiguration.fieldEditLevel.isReadOnly
			// Choosing a new color does not close the sheet, because
			// closeBottomSheetIfNewColorIsSelected is false. A null column name gives an empty
			// title, and disableColors falls back to false when typeOptions or its flag is null.
			SelectFieldComposeBottomSheet(
				closeBottomSheetEditor = remember(recordDetailBottomSheetCallbacks) {
					recordDetailBottomSheetCallbacks::dismissBottomSheet
				},
				titleText = columnConfiguration.column.name.orEmpty(),
				selectChoices = selectChoices,
				selectedIds = selectedItemIds,
				disableColors = columnConfiguration.column.typeOptions?.disableColors ?: false,
				allowChoiceCreation = true,
				closeBottomSheetIfNewColorIsSelected = false,
				selectFieldCallbacks = selectFieldCallbacks,
				modifier = Modifier.sentryTag("BottomSheetEditorView").then(modifier),
				isReadOnly = isReadOnly,
			)
		}
	}
}
