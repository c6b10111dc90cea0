package com.telsavik.airtable.core.lib.columntypes.callbacks

/**
 * Navigation requests the record detail host must handle.
 */
interface RecordDetailNavHostCallbacks {
    fun replaceWithSinglePage_D506Re0(rowId: String)
}
