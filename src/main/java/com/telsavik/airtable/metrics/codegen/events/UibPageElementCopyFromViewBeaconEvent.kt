/*
 * Describes the uib.page.element.copyFromView event; toMap emits the element id, element type and
 * view type, all non-null, under keys equal to their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageElementCopyFromViewBeaconEvent(
    val elementId: String,
    val elementType: String,
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "uib.page.element.copyFromView"

    override fun toMap(): Map<String, Any> = mapOf(
        "elementId" to elementId,
        "elementType" to elementType,
        "viewType" to viewType,
    )
}
