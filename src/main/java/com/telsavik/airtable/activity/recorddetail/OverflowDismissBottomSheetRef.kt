/*
 * Supplies the overflow sheet's dismiss action, bound to the given callbacks' dismissBottomSheet.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks

internal fun overflowDismissBottomSheetRef(callbacks: RecordDetailBottomSheetCallbacks): () -> Unit =
    callbacks::dismissBottomSheet
