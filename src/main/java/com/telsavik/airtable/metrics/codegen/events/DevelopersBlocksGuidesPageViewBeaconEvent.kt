/*
 * Beacon event for a blocks guide page view that carries one required property, the guide slug.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DevelopersBlocksGuidesPageViewBeaconEvent(
    val guideSlug: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "developers.blocks.guides.pageView"

    /**
     * Emits the slug under the key guideSlug.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "guideSlug" to guideSlug,
        )
    }
}
