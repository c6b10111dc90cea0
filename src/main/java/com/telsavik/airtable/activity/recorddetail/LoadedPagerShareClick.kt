/*
 * Zero-argument click handler that calls the callbacks' share action, just as the single-page
 * share handler does.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks

internal class LoadedPagerShareClick(private val receiver: RecordDetailScreenCallbacks): Function0<Unit> {
    override fun invoke() {
        receiver.onShareClick()
    }
}
