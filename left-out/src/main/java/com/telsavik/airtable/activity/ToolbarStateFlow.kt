/*
 * Turns an untyped upstream flow into a flow of ToolbarState: each collect subscribes upstream
 * again and maps every value through the activity's getToolbarState.
 */
package com.telsavik.airtable.activity

import com.telsavik.airtable.activity.ApplicationActivity.Companion.ToolbarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolbarStateFlow(private val flow: Flow<Any?>, private val activity: ApplicationActivity) : Flow<ToolbarState> {
    override suspend fun collect(collector: FlowCollector<ToolbarState>) {
        flow.collect(ToolbarStateMapCollector(collector, activity))
    }

}
