/*
 * Carries a video watch-progress event: a fixed canonical name plus the constructor values, which
 * toMap exposes.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HelpSidebarVideoWatchedPercentageBeaconEvent(
  val contentId: String,
  val percentWatched: Long,
  val title: String,
  val wistiaVideoId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "helpSidebar.video.watchedPercentage"

  /**
   * Keys repeat the property names exactly, and percentWatched stays a Long in the returned map.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "contentId" to contentId,
    "percentWatched" to percentWatched,
    "title" to title,
    "wistiaVideoId" to wistiaVideoId,
  )
}
