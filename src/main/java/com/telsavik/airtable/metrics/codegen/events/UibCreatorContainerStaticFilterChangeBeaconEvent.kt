/*
 * Describes the static filter change beacon event for one element, whose id toMap emits as the
 * event's only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorContainerStaticFilterChangeBeaconEvent(
    /**
     * id of the element
     */
    val elementId: String,
): BeaconEventProperties {
    override val canonicalEventName = "uib.creator.container.staticFilter.change"

    override fun toMap(): Map<String, Any> {
        return mapOf("elementId" to elementId)
    }
}
