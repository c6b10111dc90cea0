/*
 * Specializes the select bottom-sheet view model for multi-select cells. Each tap on a choice is
 * reported as a change to that one id, and the current selection is read from the cell's list
 * value as a set of ids.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet

import com.telsavik.airtable.model.lib.column.columndataproviders.MultiSelectColumnDataProvider
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import javax.inject.Inject

import kotlinx.serialization.json.JsonElement

/**
 * Every dependency is injected and handed unchanged to the base class, which builds the UI state.
 */
class MultiSelectCellEditorBottomSheetContentViewModel @Inject constructor(
	interfaceCellEditorBottomSheetDataSourcePluginFactory: InterfaceCellEditorBottomSheetDataSourcePluginFactory,
	checkPremiumFeature: CheckPremiumFeatureUseCase,
	cellValueRepository: CellValueRepository,
) : SelectCellEditorBottomSheetContentViewModel(
	interfaceCellEditorBottomSheetDataSourcePluginFactory,
	checkPremiumFeature,
	cellValueRepository,
) {
	// The multi-select bottom sheet stays open after a new color is selected
	override val closeBottomSheetIfNewColorIsSelected = false

	override fun onSelectIdChanged(
		configuration: InterfaceCellEditorRendererConfiguration,
		changedId: String,
		isSelected: Boolean,
	) {
		// Only the changed id and its new selected flag are sent, not the whole list; the action
		// type comes from CellValueActionType.addOrRemove applied to isSelected.
		configuration.onCellValueSetCallback.onCellValueSet(
			metadata = OnCellValueSetCallback.Metadata(
				selectId = changedId,
				isSelectIdSelected = isSelected,
				actionType = OnCellValueSetCallback.CellValueActionType.addOrRemove(isSelected),
			)
		)
	}

	override fun parseSelectedIdsFromValue(cellValue: JsonElement?): Set<String> {
		// toSet drops order and duplicates, so a value listing ids a, b, a yields {a, b}.
		return MultiSelectColumnDataProvider.getSelectIdListFromCellValue(cellValue).toSet()
	}
}
