package com.telsavik.airtable.core.lib.columntypes.callbacks

/**
 * Callbacks used by the cell editors in the RecordDetail universe
 */
interface RecordDetailCellCallbacks : RecordDetailSharedCallbacks.StartsIntentKeys,
    RecordDetailSharedCallbacks.ShowsSnackbar, RecordDetailSharedCallbacks.ShowDialogFragment

// Delegates all cell callbacks to the full screen callbacks
fun RecordDetailCellCallbacks(
    screenCallbacks: RecordDetailScreenCallbacks,
): RecordDetailCellCallbacks {
    // The object body is empty because every shared capability is forwarded to the screen
    // callbacks.
    return object : RecordDetailCellCallbacks,
        RecordDetailSharedCallbacks.ShowsSnackbar by screenCallbacks,
        RecordDetailSharedCallbacks.StartsIntentKeys by screenCallbacks,
        RecordDetailSharedCallbacks.ShowDialogFragment by screenCallbacks {}
}
