/*
 * Turns the callbacks' onCloseClick into a no-argument lambda bound to that instance.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks

internal fun onCloseClickRef(callbacks: RecordDetailScreenCallbacks): () -> Unit {
    return callbacks::onCloseClick
}
