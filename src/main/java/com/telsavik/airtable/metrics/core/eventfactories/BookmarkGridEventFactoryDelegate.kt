package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.metrics.core.AndroidEvent

/**
 * Factory delegate for bookmark grid analytics events.
 */
interface BookmarkGridEventFactoryDelegate {
  /**
   * Creates an event when a user clicks a bookmark that opens a page.
   */
  fun createPageClickEvent(
    userId: AirtableUserId,
    bookmarkId: String,
    pageId: PageId,
    bookmarkIndex: Int,
    bookmarkGroupIndex: Int,
  ): AndroidEvent

  /**
   * Creates an event when a user clicks a bookmark link.
   */
  fun createLinkClickEvent(
    userId: AirtableUserId,
    bookmarkId: String,
    bookmarkIndex: Int,
    bookmarkGroupIndex: Int,
  ): AndroidEvent
}
