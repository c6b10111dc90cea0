package com.telsavik.airtable.core.lib.columntypes.callbacks

/**
 * Interface containing ALL callbacks.
 */
interface RecordDetailScreenCallbacks : RecordDetailViewModelCallbacks,
    RecordDetailActivityCallbacks, RecordDetailNavHostCallbacks
