package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Contains the data needed to render a Foreign Key cell editor where the foreign rows are chosen within
 * a list bottom sheet.
 */
internal data class ForeignKeyCellEditorInternalData(
	val element: PageElement.CellEditor,
	val column: Column,
	val tableId: TableId,
	val foreignKeyTableId: TableId,
	val foreignKeyColumnId: ColumnId,
	val foreignRecordsTableId: TableId,
	val foreignRecordsVisibleColumnIds: List<ColumnId>,
)
