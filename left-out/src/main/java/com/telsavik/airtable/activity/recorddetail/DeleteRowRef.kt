/*
 * Exposes the screen callbacks' deleteRow as a plain function value.
 */
package com.telsavik.airtable.activity.recorddetail

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailScreenCallbacks

/**
 * Bound reference: later calls go to this callbacks instance.
 */
internal fun deleteRowRef(callbacks: RecordDetailScreenCallbacks): (TableId, RowId) -> Unit =
    callbacks::deleteRow
