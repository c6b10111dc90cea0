/*
 * Edits a single-collaborator cell in a bottom sheet by showing a searchable collaborator picker
 * with multi-select turned off. Picking a collaborator writes its id as the cell's string value
 * through the string set-value callbacks. Unselecting, or picking one whose id is null, writes an
 * empty string. Closing is a separate step: the picker calls dismissBottomSheet, which waits
 * PostSelectCloseDelayMs (200 ms) in a coroutine before asking the record-detail callbacks to
 * close the sheet.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringSetValueCallbacks

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import provider.base.CellEditorBottomSheetArguments

/**
 * Holds only the application id, column id and write callbacks, and receives everything else per
 * call in BottomSheetEditorView; the application id arrives as a plain String and is wrapped in
 * ApplicationId when the picker is built.
 */
internal class SingleCollaboratorBottomSheetEditor(
	private val applicationId: String,
	private val columnId: ColumnId,
	private val rendererStringSetValueCallbacks: RendererStringSetValueCallbacks,
) : ComposableDetailViewRenderer.BottomSheetEditor {
	/**
	 * Editing is allowed unless the configuration's field edit level is read-only, and the sheet
	 * title is the column name; collaborator invites and search are always turned on here.
	 */
	@Composable
	override fun BottomSheetEditorView(
		configuration: DetailColumnDisplayConfiguration,
		source: CellValueWithUpdateSource,
		callbacks: RecordDetailBottomSheetCallbacks,
		modifier: Modifier,
		arguments: CellEditorBottomSheetArguments,
	) {
		// The scope is tied to this composition, so a delayed dismiss still pending when the sheet
		// leaves composition is cancelled rather than firing later.
		val coroutineScope = rememberCoroutineScope()
		SearchableCollaboratorBottomSheetContent(
			applicationId = ApplicationId(applicationId),
			columnId = columnId,
			isEditable = !configuration.fieldEditLevel.isReadOnly,
			selectMultiple = false,
			titleText = configuration.columnName,
			cellValueWithUpdateSource = source,
			collaboratorInviteEnabled = true,
			onCollaboratorSelected = { collaborator ->
				rendererStringSetValueCallbacks.onCellValueSet(collaborator.id ?: "")
			},
			onCollaboratorUnselected = { _ ->
				rendererStringSetValueCallbacks.onCellValueSet("")
			},
			dismissBottomSheet = {
				// Wait briefly so the selection is visible before the sheet closes
				coroutineScope.launch {
					delay(PostSelectCloseDelayMs)
					// Runs only after the delay completes, so each dismissBottomSheet call from
					// the picker starts its own 200 ms wait.
					callbacks.dismissBottomSheet()
				}
			},
			enableSearch = true,
			modifier = modifier
		)
	}
}
