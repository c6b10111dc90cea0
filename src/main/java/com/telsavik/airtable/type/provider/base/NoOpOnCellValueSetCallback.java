/*
 * Placeholder callback that carries the table, row and column ids but does no work: isNoOp returns
 * true and onCellValueSet only logs an error.
 */
package com.telsavik.airtable.type.provider.base;

import android.util.Log;

import com.telsavik.airtable.usersession.OnCellValueSetCallback;

public final class NoOpOnCellValueSetCallback extends OnCellValueSetCallback {

    private static final String TAG = "NoOpCallback";

    private final ModelIdInfo modelIdInfo;

    public NoOpOnCellValueSetCallback(String tableId, String rowId, String colId) {
        // Takes (tableId, rowId, colId) like the cell-editing base, reordered into ModelIdInfo's
        // column-then-row order.
        modelIdInfo = new ModelIdInfo(tableId, colId, rowId);
    }

    @Override
    public void onCellValueSet(Metadata metadata) {
        // Logs at error level instead of throwing, so a stray call shows in the log without
        // crashing.
        Log.e(TAG, "NoOpOnCellValueSetCallback onCellValueSet should never be called");
    }

    @Override
    public boolean isNoOp() {
        return true;
    }

    @Override
    public ModelIdInfo getModelIdInfo() {
        return modelIdInfo;
    }
}
