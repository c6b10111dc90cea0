package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * BEACON EVENT GENERATED CODE
 * Do not modify this class directly.
 */
@Suppress("RemoveRedundantQualifierName")
data class TemplateTileClickBeaconEvent(
    /**
     * The ID of the application for the template tile clicked
     */
    val exploreApplicationId: String,
    val source: String,
) : com.telsavik.airtable.metrics.codegen.BeaconEventProperties {
    /**
     * The event name is a fixed string, not derived from the class name, so renaming the class
     * leaves what is reported unchanged.
     */
    override val canonicalEventName: kotlin.String = "templateTile.click"

    override val optionalFields: kotlin.collections.List<kotlin.String> get() =
        super<BeaconEventProperties>.optionalFields

    /**
     * Map keys repeat the property names; both fields are non-null, so neither value is ever null.
     */
    override fun toMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> = mapOf(
        "exploreApplicationId" to exploreApplicationId,
        "source" to source,
    )
}
