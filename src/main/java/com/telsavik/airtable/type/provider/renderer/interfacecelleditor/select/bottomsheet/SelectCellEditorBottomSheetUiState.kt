package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet

import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.type.provider.renderer.compose.detail.select.SelectFieldCallbacks

/**
 * Data class representing the UI state for [SelectsCellEditorBottomSheetContent].
 *
 * @property selectedIds The IDs of the currently selected choices.
 * @property selectChoices All available select choices.
 * @property allowChoiceCreation Whether users can create new choices.
 * @property disableColors Whether color picking is disabled.
 * @property allowNewSelectColors Whether new colors can be selected when creating choices.
 * @property titleText The title/subheader text for the bottom sheet.
 * @property closeBottomSheetIfNewColorIsSelected Whether to close bottom sheet when new color is selected.
 * @property selectFieldCallbacks Callbacks for select field user actions.
 */
data class SelectCellEditorBottomSheetUiState(
	val selectedIds: Set<String>,
	val selectChoices: List<SelectChoice>,
	val allowChoiceCreation: Boolean,
	val disableColors: Boolean,
	val allowNewSelectColors: Boolean,
	val titleText: String,
	val closeBottomSheetIfNewColorIsSelected: Boolean,
	val selectFieldCallbacks: SelectFieldCallbacks,
)
