package com.telsavik.airtable.core.lib.columntypes.callbacks

/**
 * Bottom sheets get only snackbars and intent keys, not dialog fragments.
 */
interface RecordDetailBottomSheetCallbacks : RecordDetailSharedCallbacks.ShowsSnackbar,
    RecordDetailSharedCallbacks.StartsIntentKeys {
    fun dismissBottomSheet()
}
