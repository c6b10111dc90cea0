package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant

suspend fun CellEditorPageElementVisualVariant?.visibleColumnIds(getPrimaryColumnId: suspend () -> ColumnId?): List<ColumnId> {
	// Only foreign-key variants show columns: cards use their configured list, and pills use just
	// the primary column, or none if it is null.
	return when (this) {
		is CellEditorPageElementVisualVariant.CardForeignKeyColumn -> visibleColumnIds
		is CellEditorPageElementVisualVariant.PillForeignKeyColumn -> listOfNotNull(getPrimaryColumnId())
		// Listing every variant instead of using else makes a new variant fail to compile until it
		// is handled here.
		CellEditorPageElementVisualVariant.BigCheckboxColumn,
		CellEditorPageElementVisualVariant.BigCollaboratorColumn,
		CellEditorPageElementVisualVariant.SmallCollaboratorColumn,
		is CellEditorPageElementVisualVariant.BigSelectColumn,
		CellEditorPageElementVisualVariant.Default,
		CellEditorPageElementVisualVariant.ExtraLargePrimaryColumnHeader,
		CellEditorPageElementVisualVariant.PrimaryColumnHeader,
		is CellEditorPageElementVisualVariant.SmallSelectColumn,
		null  -> emptyList()
	}
}
