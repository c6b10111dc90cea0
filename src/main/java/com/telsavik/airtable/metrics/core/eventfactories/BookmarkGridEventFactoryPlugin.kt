/*
 * Turns bookmark clicks into analytics events by putting the bookmark ID and its position into
 * EventData. It then calls the inherited createEvent with the raw user ID and no context argument.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventFactory

/**
 * Plugin bridge for creating bookmark grid analytics events on Android.
 *
 * Maps shared EventData types to shared [EventFactory].
 */
object BookmarkGridEventFactoryPlugin : BookmarkGridEventFactoryDelegate, EventFactory {
  /**
   * Both indexes are widened from Int to Long, e.g. bookmark 2 in group 0 is sent as 2L and 0L,
   * alongside the page's raw ID.
   */
  override fun createPageClickEvent(
    userId: AirtableUserId,
    bookmarkId: String,
    pageId: PageId,
    bookmarkIndex: Int,
    bookmarkGroupIndex: Int,
  ): AndroidEvent = createEvent(
    eventData = EventData.BookmarkPageClickEventData(
      bookmarkId,
      pageId.value,
      bookmarkIndex.toLong(),
      bookmarkGroupIndex.toLong(),
    ),
    userId = userId.value,
  )

  /**
   * Builds the same payload as a page click but with no page ID.
   */
  override fun createLinkClickEvent(
    userId: AirtableUserId,
    bookmarkId: String,
    bookmarkIndex: Int,
    bookmarkGroupIndex: Int,
  ): AndroidEvent = createEvent(
    eventData = EventData.BookmarkLinkClickEventData(
      bookmarkId,
      bookmarkIndex.toLong(),
      bookmarkGroupIndex.toLong(),
    ),
    userId = userId.value,
  )
}
