/*
 * Exposes a stream of DateColumnRangeChangedEvent values that subscribers can observe.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent

import io.reactivex.Observable

interface ProvidesDateColumnRangeChangedObservable {
    val dateColumnsChangedObservable: Observable<DateColumnRangeChangedEvent>
}
