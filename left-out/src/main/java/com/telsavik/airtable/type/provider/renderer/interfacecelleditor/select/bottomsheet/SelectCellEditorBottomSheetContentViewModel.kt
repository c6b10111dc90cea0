package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet

import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant

/**
 * BigSelectColumn's flag is nullable and null counts as false. Any other variant never allows
 * creating choices.
 */
private fun CellEditorPageElementVisualVariant.allowChoiceCreation(): Boolean {
	return when (this) {
		is CellEditorPageElementVisualVariant.BigSelectColumn -> this.allowChoiceCreation == true
		is CellEditorPageElementVisualVariant.SmallSelectColumn -> this.allowChoiceCreation
		else -> false
	}
}
