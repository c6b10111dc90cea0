/*
 * Exposes a stream of RowEvent values for subscribers to observe.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.model.lib.events.RowEvent

import io.reactivex.Observable

interface ProvidesRowObservable {
    val rowEventObservable: Observable<RowEvent>
}
