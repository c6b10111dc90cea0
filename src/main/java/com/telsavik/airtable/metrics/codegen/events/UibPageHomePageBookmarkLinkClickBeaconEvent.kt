/*
 * Holds the properties of the uib.page.homePage.bookmark.link.click beacon event and returns each
 * one in a map under its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageHomePageBookmarkLinkClickBeaconEvent(
  val bookmarkId: String,
  val bookmarkIndex: Long,
  val bookmarkGroupIndex: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.page.homePage.bookmark.link.click"

  /**
   * Both indexes are stored as Long values and are not converted to Int or String.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "bookmarkId" to bookmarkId,
    "bookmarkIndex" to bookmarkIndex,
    "bookmarkGroupIndex" to bookmarkGroupIndex,
  )
}
