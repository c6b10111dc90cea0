/*
 * Helpers that read foreign-key settings from a Column and row-linking permissions from a cell
 * editor's visual variant. Missing data or a variant other than ForeignKeyColumnVisualVariant
 * gives null or false, except in requireForeignKeyReferredForeignTableId, which throws.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant

/**
 * Returns the id of the Foreign Table (other side of a ForeignKey column), or null if the column
 * has no valid foreign table id.
 */
internal fun Column.getForeignKeyReferredForeignTableId(): TableId? {
	return this.typeOptions?.foreignTableId?.assertModelIdType(TableId::class.java)
}

internal fun Column.requireForeignKeyReferredForeignTableId(): TableId {
	// checkNotNull throws IllegalStateException, and its message includes the column's string
	// form.
	return checkNotNull(this.getForeignKeyReferredForeignTableId()) {
		"require foreign table id for column $this"
	}
}

internal fun CellEditorPageElementVisualVariant.getExpandedRow(): PageElementExpandedRow? {
	return if (this is CellEditorPageElementVisualVariant.ForeignKeyColumnVisualVariant) {
		this.expandedRow
	} else {
		null
	}
}

/**
 * A null receiver, another variant or missing editability all give false, so linking stays off
 * unless it is granted explicitly.
 */
internal fun CellEditorPageElementVisualVariant?.canLinkRows(): Boolean {
	return (this as? CellEditorPageElementVisualVariant.ForeignKeyColumnVisualVariant)
		?.foreignRowEditability
		?.canLinkRows
		?: false
}

internal fun CellEditorPageElementVisualVariant?.canUnlinkRows(): Boolean {
	return (this as? CellEditorPageElementVisualVariant.ForeignKeyColumnVisualVariant)
		?.foreignRowEditability
		?.canUnlinkRows
		?: false
}

/**
 * Only the exact string "many" counts; a null typeOptions, a null relationship or any other value
 * gives false.
 */
internal fun Column.canLinkMultipleRecords(): Boolean {
	return this.typeOptions?.relationship == "many"
}
