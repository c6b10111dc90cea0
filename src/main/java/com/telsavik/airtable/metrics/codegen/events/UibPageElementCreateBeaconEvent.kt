/*
 * Describes the uib.page.element.create event; toMap returns exactly two non-null entries, with
 * elementType first and elementId second, since mapOf keeps insertion order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageElementCreateBeaconEvent(
    val elementType: String,
    val elementId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "uib.page.element.create"

    override fun toMap(): Map<String, Any> = mapOf(
        "elementType" to elementType,
        "elementId" to elementId,
    )
}
