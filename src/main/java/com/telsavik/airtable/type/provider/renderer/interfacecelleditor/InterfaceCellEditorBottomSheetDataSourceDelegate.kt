/*
 * Extends the cell-editor data source delegate for bottom sheets, adding the column and row it
 * targets.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId

interface InterfaceCellEditorBottomSheetDataSourceDelegate : InterfaceCellEditorDataSourceDelegate {
    val columnId: ColumnId

    val rowId: RowId
}
