/*
 * Beacon event for a video series playlist click whose only value is the series id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HelpSidebarVideoSeriesPlaylistClickBeaconEvent(
    val seriesId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "helpSidebar.video.seriesPlaylist.click"
    /**
     * Yields a one-entry map keyed seriesId.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "seriesId" to seriesId,
        )
}
