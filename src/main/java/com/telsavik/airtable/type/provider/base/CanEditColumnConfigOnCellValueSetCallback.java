/*
 * Base for cell-value callbacks that may edit the column configuration: isColumnConfigEditable is
 * fixed to true, the ids are kept in a ModelIdInfo, and subclasses supply onCellValueSet.
 */
package com.telsavik.airtable.type.provider.base;

import com.telsavik.airtable.usersession.OnCellValueSetCallback;

public abstract class CanEditColumnConfigOnCellValueSetCallback extends OnCellValueSetCallback {

    private final ModelIdInfo modelIdInfo;

    public CanEditColumnConfigOnCellValueSetCallback(String tableId, String colId, String rowId) {
        // Unlike the cell-editing base, this constructor already takes column before row, matching
        // ModelIdInfo's order.
        modelIdInfo = new ModelIdInfo(tableId, colId, rowId);
    }

    @Override
    public boolean isColumnConfigEditable() {
        return true;
    }

    @Override
    public abstract void onCellValueSet(Metadata metadata);

    @Override
    public ModelIdInfo getModelIdInfo() {
        return modelIdInfo;
    }
}
