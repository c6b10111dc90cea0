/*
 * Models a template-create click in the template showcase as a beacon event keyed by one
 * application id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Template showcase - template create click
 */
data class TemplateShowcaseTemplateCreateClickBeaconEvent(
    val exploreApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "templateShowcase.template.create.click"

    /**
     * This is a single entry, and its key lacks the "template" prefix that the onboarding events
     * use.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "exploreApplicationId" to exploreApplicationId,
    )
}
