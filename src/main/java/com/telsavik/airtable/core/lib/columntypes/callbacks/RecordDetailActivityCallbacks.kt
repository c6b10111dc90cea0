/*
 * Declares what the record-detail activity adds to the shared snackbar, intent-key and dialog
 * abilities: closing, and reacting to a failed table load for a row.
 */
package com.telsavik.airtable.core.lib.columntypes.callbacks

import com.telsavik.airtable.model.lib.table.GetTableResult
import com.telsavik.airtable.rowunits.RowUnit

interface RecordDetailActivityCallbacks : RecordDetailSharedCallbacks.StartsIntentKeys,
    RecordDetailSharedCallbacks.ShowsSnackbar, RecordDetailSharedCallbacks.ShowDialogFragment {
    fun onCloseClick()
    fun handleGetTableError(getTableError: GetTableResult.Error, rowUnit: RowUnit)
}
