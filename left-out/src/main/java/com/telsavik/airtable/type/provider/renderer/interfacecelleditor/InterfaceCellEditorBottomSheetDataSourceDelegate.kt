package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

/**
 * Adds the column and row ids of the cell being edited to the data source.
 */
interface InterfaceCellEditorBottomSheetDataSourceDelegate : InterfaceCellEditorDataSourceDelegate {
    val columnId: InterfaceColumnId

    val rowId: InterfaceRowId
}
