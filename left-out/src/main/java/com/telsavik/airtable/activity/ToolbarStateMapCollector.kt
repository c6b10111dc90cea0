/*
 * Maps each upstream value to a ToolbarState through the activity and emits it downstream, one
 * emit per value.
 */
package com.telsavik.airtable.activity

import com.telsavik.airtable.activity.ApplicationActivity.Companion.ToolbarState
import com.telsavik.airtable.model.lib.api.Application
import kotlinx.coroutines.flow.FlowCollector

class ToolbarStateMapCollector(
    private val collector: FlowCollector<ToolbarState>,
    private val activity: ApplicationActivity,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-Application value throws here and ends the collection.
        value as Application
        collector.emit(activity.getToolbarState(value))
    }

}
