/*
 * Records a visual variant change on a page element under the name
 * uib.page.element.changeVisualVariant, pairing the element's id and type with its previous and
 * new variant.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageElementChangeVisualVariantBeaconEvent(
    val elementId: String,
    val elementType: String,
    val prevVisualVariant: String,
    val newVisualVariant: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "uib.page.element.changeVisualVariant"

    /**
     * All four values are non-null, so each map holds every key, with the old and new variants
     * side by side.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "elementId" to elementId,
        "elementType" to elementType,
        "prevVisualVariant" to prevVisualVariant,
        "newVisualVariant" to newVisualVariant,
    )
}
