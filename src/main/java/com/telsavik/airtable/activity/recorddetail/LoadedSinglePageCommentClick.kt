/*
 * Zero-argument click handler that forwards a comment click to the record detail screen callbacks.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks

internal class LoadedSinglePageCommentClick(private val receiver: RecordDetailScreenCallbacks): Function0<Unit> {
    override fun invoke() {
        receiver.onCommentClick()
    }
}
