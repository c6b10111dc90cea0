/*
 * Describes a field visibility change on one row page: how many elements changed, whether they end
 * up visible, and whether it covered all items.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageToggleFieldVisibilityBeaconEvent(
    val numElements: Long,
    val isVisibleAfterChange: Boolean,
    val forAllItems: Boolean,
    val rowPageId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.toggleFieldVisibility"

    /**
     * The numElements value stays a Long in the map, and each key matches its property name.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "numElements" to numElements,
        "isVisibleAfterChange" to isVisibleAfterChange,
        "forAllItems" to forAllItems,
        "rowPageId" to rowPageId,
    )
}
