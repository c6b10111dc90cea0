package com.telsavik.airtable.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * On each collect it wraps the downstream collector so that only new-record-from-user events reach
 * it.
 */
class TableEventFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(TableEventFilterCollector(collector))
    }

}
