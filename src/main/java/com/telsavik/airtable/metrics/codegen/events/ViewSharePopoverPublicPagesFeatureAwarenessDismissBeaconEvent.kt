/*
 * Maps a public pages banner dismissal's two properties under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * dismisses the public pages feature awareness banner
 */
public data class ViewSharePopoverPublicPagesFeatureAwarenessDismissBeaconEvent(
    val viewType: String,
    val applicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.popover.publicPagesFeatureAwareness.dismiss"

    /**
     * There is no optionalFields override here, and both keys are always present because neither
     * value can be null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
        "applicationId" to applicationId,
    )
}
