/*
 * Maps a public pages banner click's two properties under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * clicks on the public pages feature awareness banner
 */
public data class ViewSharePopoverPublicPagesFeatureAwarenessClickBeaconEvent(
    val viewType: String,
    val applicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.publicPagesFeatureAwareness.click"

    /**
     * Both fields are non-null, so no filtering is needed and both keys always appear.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
        "applicationId" to applicationId,
    )
}
