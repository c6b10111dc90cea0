@file:JvmName("RecordDetailCellCallbacksKt")

package com.telsavik.airtable.core.lib.columntypes.callbacks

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
