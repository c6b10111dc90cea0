/*
 * Base for cell-value callbacks that report the cell as editable: it fixes isCellEditable to true,
 * keeps the table, row and column ids, and leaves onCellValueSet to subclasses.
 */
package com.telsavik.airtable.type.provider.base;

import com.telsavik.airtable.usersession.OnCellValueSetCallback;

public abstract class CanEditCellOnCellValueSetCallback extends OnCellValueSetCallback {

    private final ModelIdInfo modelIdInfo;

    public CanEditCellOnCellValueSetCallback(String tableId, String rowId, String colId) {
        // The constructor takes row before column, but ModelIdInfo takes column before row, so the
        // arguments are reordered here; callers must pass (tableId, rowId, colId).
        modelIdInfo = new ModelIdInfo(tableId, colId, rowId);
    }

    @Override
    public boolean isCellEditable() {
        return true;
    }

    @Override
    public abstract void onCellValueSet(Metadata metadata);

    @Override
    public ModelIdInfo getModelIdInfo() {
        return modelIdInfo;
    }

    public String getTableId() {
        return modelIdInfo.tableId;
    }

    public String getRowId() {
        return modelIdInfo.rowId;
    }

    public String getColumnId() {
        return modelIdInfo.columnId;
    }
}
