/*
 * Beacon event for a help sidebar video play, reporting the content id, title and video id under
 * their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event emitted when a help sidebar video is played.
 */
data class HelpSidebarVideoPlayBeaconEvent(
    val contentId: String,
    val title: String,
    val wistiaVideoId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "helpSidebar.video.play"
    /**
     * Every value is non-null, so the map always has exactly three keys.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "contentId" to contentId,
            "title" to title,
            "wistiaVideoId" to wistiaVideoId,
        )
}
