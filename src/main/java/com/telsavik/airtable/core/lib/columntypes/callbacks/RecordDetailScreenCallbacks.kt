/*
 * Merges the view-model, activity and nav-host callback sets into one object. The factory only
 * delegates each interface to the implementation it is given and adds no behaviour.
 */
package com.telsavik.airtable.core.lib.columntypes.callbacks

/**
 * Interface containing ALL callbacks.
 */
interface RecordDetailScreenCallbacks : RecordDetailViewModelCallbacks,
    RecordDetailActivityCallbacks, RecordDetailNavHostCallbacks

fun RecordDetailScreenCallbacks(
    viewModelCallbacks: RecordDetailViewModelCallbacks,
    activityCallbacks: RecordDetailActivityCallbacks,
    navHostCallbacks: RecordDetailNavHostCallbacks,
): RecordDetailScreenCallbacks {
    // The shared snackbar, intent-key and dialog members reach this object only through the
    // activity set, since the view-model set does not extend them.
    return object : RecordDetailScreenCallbacks, RecordDetailViewModelCallbacks by viewModelCallbacks,
        RecordDetailActivityCallbacks by activityCallbacks,
        RecordDetailNavHostCallbacks by navHostCallbacks {}
}
