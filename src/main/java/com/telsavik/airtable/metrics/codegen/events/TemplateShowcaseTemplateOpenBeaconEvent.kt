/*
 * Models the opening of a showcase template as a beacon event with a fixed name and one
 * application id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Template showcase - template open
 */
data class TemplateShowcaseTemplateOpenBeaconEvent(
    val exploreApplicationId: String,
) : BeaconEventProperties {
    /**
     * Declared in the class body, so copy and equals leave it out.
     */
    override val canonicalEventName: String = "templateShowcase.template.open"

    override fun toMap(): Map<String, Any?> = mapOf(
        "exploreApplicationId" to exploreApplicationId,
    )
}
