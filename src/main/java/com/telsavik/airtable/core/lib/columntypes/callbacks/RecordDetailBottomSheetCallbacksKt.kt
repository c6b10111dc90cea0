@file:JvmName("RecordDetailBottomSheetCallbacksKt")

package com.telsavik.airtable.core.lib.columntypes.callbacks

fun RecordDetailBottomSheetCallbacks(
    screenCallbacks: RecordDetailScreenCallbacks, dismissBottomSheet: () -> Unit
): RecordDetailBottomSheetCallbacks {
    // Snackbar and intent-key calls are forwarded to the screen callbacks; only dismissal is
    // local.
    return object : RecordDetailBottomSheetCallbacks,
        RecordDetailSharedCallbacks.ShowsSnackbar by screenCallbacks,
        RecordDetailSharedCallbacks.StartsIntentKeys by screenCallbacks {
        override fun dismissBottomSheet() {
            // This calls the lambda parameter, because local names shadow members; renaming the
            // parameter would turn it into endless self-recursion.
            dismissBottomSheet()
        }
    }
}
