package com.telsavik.airtable.core.lib.columntypes.callbacks

/**
 * Callbacks used by the cell editors in the RecordDetail universe
 */
interface RecordDetailCellCallbacks : RecordDetailSharedCallbacks.StartsIntentKeys,
    RecordDetailSharedCallbacks.ShowsSnackbar, RecordDetailSharedCallbacks.ShowDialogFragment
