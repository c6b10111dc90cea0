/*
 * Lets record-detail code ask the navigation host to show one row's page.
 */
package com.telsavik.airtable.core.lib.columntypes.callbacks

import com.telsavik.airtable.core.lib.basevalues.RowId

interface RecordDetailNavHostCallbacks {
    fun replaceWithSinglePage(rowId: RowId)
}
