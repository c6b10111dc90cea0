/*
 * Adapts the screen callbacks' duplicateRecord into a (RowId) -> Unit function value bound to that
 * instance.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks

internal fun duplicateRecordRef(callbacks: RecordDetailScreenCallbacks): (RowId) -> Unit {
    return callbacks::duplicateRecord
}
