/*
 * Records a template opened from a help sidebar video as a beacon event, with three string values
 * under its fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HelpSidebarVideoOpenTemplateBeaconEvent(
    val exploreApplicationId: String,
    val contentId: String,
    val title: String,
) : BeaconEventProperties {
    override val canonicalEventName = "helpSidebar.video.openTemplate"
    /**
     * Entry order follows the constructor order.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "exploreApplicationId" to exploreApplicationId,
            "contentId" to contentId,
            "title" to title,
        )
}
