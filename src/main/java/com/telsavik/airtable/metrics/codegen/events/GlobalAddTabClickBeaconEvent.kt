/*
 * Wraps a tab click as a beacon event whose property map always holds exactly one entry, the tab
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GlobalAddTabClickBeaconEvent(
    val tabName: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "globalAdd.tab.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "tabName" to tabName,
    )
}
