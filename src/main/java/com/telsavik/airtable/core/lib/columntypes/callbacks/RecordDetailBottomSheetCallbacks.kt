/*
 * Narrows the screen callbacks to what a record-detail bottom sheet needs. The factory forwards
 * snackbar and intent-key calls to the screen callbacks by delegation and supplies only dismissal,
 * from its lambda.
 */
package com.telsavik.airtable.core.lib.columntypes.callbacks

interface RecordDetailBottomSheetCallbacks : RecordDetailSharedCallbacks.ShowsSnackbar,
    RecordDetailSharedCallbacks.StartsIntentKeys {
    fun dismissBottomSheet()
}

fun RecordDetailBottomSheetCallbacks(
    screenCallbacks: RecordDetailScreenCallbacks, dismissBottomSheet: () -> Unit
): RecordDetailBottomSheetCallbacks {
    return object : RecordDetailBottomSheetCallbacks,
        RecordDetailSharedCallbacks.ShowsSnackbar by screenCallbacks,
        RecordDetailSharedCallbacks.StartsIntentKeys by screenCallbacks {
        override fun dismissBottomSheet() {
            // This resolves to the factory's lambda parameter, not to this override, because a
            // local callable shadows the member, so the call does not recurse.
            dismissBottomSheet()
        }
    }
}
