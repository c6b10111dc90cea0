/*
 * Supplies the configuration-changed sheet's dismiss action, bound to the given callbacks'
 * dismissBottomSheet.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks

internal fun configurationChangedDismissBottomSheetRef(callbacks: RecordDetailBottomSheetCallbacks): () -> Unit {
    return callbacks::dismissBottomSheet
}
