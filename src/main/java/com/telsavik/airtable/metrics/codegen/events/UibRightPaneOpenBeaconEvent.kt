/*
 * Describes the right-pane open event; source is always mapped, and didCloseLeftPane only when
 * non-null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRightPaneOpenBeaconEvent(
    val source: String,
    val didCloseLeftPane: Boolean?
) : BeaconEventProperties {
    /**
     * With didCloseLeftPane null the map holds only source; false is kept, because only null
     * values are dropped.
     */
    override val optionalFields: List<String> = listOf("didCloseLeftPane")
    override val canonicalEventName: String = "uib.rightPane.open"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source,
        "didCloseLeftPane" to didCloseLeftPane
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
