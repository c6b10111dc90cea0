/*
 * Holds the row page id, page bundle id and two flags for the event named by canonicalEventName,
 * and toMap turns them into a four-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPageElementCustomRowNotExpandableBeaconEvent(
    val rowPageId: String,
    val pageBundleId: String,
    val isReusableRowPageEnabled: Boolean,
    val isFormRow: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.page.element.customRowNotExpandable"

    /**
     * Each key copies its property name, so renaming a property leaves the emitted key unchanged.
     */
    override fun toMap(): Map<String, Any?> {
        return buildMap {
            put("rowPageId", rowPageId)
            put("pageBundleId", pageBundleId)
            put("isReusableRowPageEnabled", isReusableRowPageEnabled)
            put("isFormRow", isFormRow)
        }
    }
}
