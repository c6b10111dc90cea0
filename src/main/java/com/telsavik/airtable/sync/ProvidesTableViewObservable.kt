/*
 * Exposes a table-view event stream for injection as a separate type.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.component.view.airtableviews.TableViewEvent

import io.reactivex.Observable

interface ProvidesTableViewObservable {
    val tableViewEventObservable: Observable<TableViewEvent>
}
