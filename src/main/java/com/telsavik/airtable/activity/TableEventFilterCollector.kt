/*
 * Passes on only NewRecordAddedFromUserEvent values and silently drops every other value,
 * including null.
 */
package com.telsavik.airtable.activity

import com.telsavik.airtable.model.lib.events.TableViewEvent
import kotlinx.coroutines.flow.FlowCollector

class TableEventFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TableViewEvent.NewRecordAddedFromUserEvent) {
            collector.emit(value)
        }
    }
}
