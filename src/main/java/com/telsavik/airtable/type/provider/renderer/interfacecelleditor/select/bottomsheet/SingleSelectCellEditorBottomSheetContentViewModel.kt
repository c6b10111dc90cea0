/*
 * Makes the shared select cell editor view model hold at most one choice by overriding its write
 * and read hooks. Selecting a choice writes that single choice as the whole cell value.
 * Deselecting writes null. Reading a cell value yields a set of zero or one ID. It also sets
 * closeBottomSheetIfNewColorIsSelected to true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet

import com.telsavik.airtable.model.lib.column.columndataproviders.SelectColumnDataProvider
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import javax.inject.Inject

import kotlinx.serialization.json.JsonElement

/**
 * ViewModel for the single select cell editor bottom sheet.
 *
 * Extends [com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.SelectCellEditorBottomSheetContentViewModel]
 * so that the cell holds at most one selected choice.
 */
class SingleSelectCellEditorBottomSheetContentViewModel @Inject constructor(
	interfaceCellEditorBottomSheetDataSourcePluginFactory: InterfaceCellEditorBottomSheetDataSourcePluginFactory,
	checkPremiumFeature: CheckPremiumFeatureUseCase,
	cellValueRepository: CellValueRepository,
): SelectCellEditorBottomSheetContentViewModel(
	interfaceCellEditorBottomSheetDataSourcePluginFactory,
	checkPremiumFeature,
	cellValueRepository,
) {
	override val closeBottomSheetIfNewColorIsSelected: Boolean = true

	override fun onSelectIdChanged(
		configuration: InterfaceCellEditorRendererConfiguration,
		changedId: String,
		isSelected: Boolean,
	) {
		// Only changedId is used, and earlier selections are not merged in. Selecting "b" while
		// "a" is selected therefore writes just "b". Deselecting sends null, which clears the
		// cell.
		val cellValue = when {
			isSelected -> configuration.columnTypeConfig.provider.convertJavaRepresentationToJsonElement(changedId)
			else -> null
		}
		configuration.onCellValueSetCallback.onCellValueSet(
			OnCellValueSetCallback.Metadata(cellValue),
		)
	}

	override fun parseSelectedIdsFromValue(cellValue: JsonElement?): Set<String> {
		val selectedId = SelectColumnDataProvider.getSelectIdFromCellValue(cellValue)
		// When getSelectIdFromCellValue returns null, the result is an empty set. A returned "x"
		// gives setOf("x").
		return selectedId?.let { setOf(it) } ?: emptySet()
	}
}
