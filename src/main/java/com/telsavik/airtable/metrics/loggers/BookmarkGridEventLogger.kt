/*
 * Posts click events for pages and links in the bookmark grid, one event per call with no
 * deduplication. The user id is fetched from the session repository on every call instead of being
 * stored. That leaves the logger with no setup step, so it reports itself as always initialized.
 * Page and link clicks carry the same bookmark position fields, but only page clicks carry a page
 * id.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.core.eventfactories.BookmarkGridEventFactoryPlugin
import com.telsavik.airtable.usersession.UserSessionRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Logs page and link click events from the bookmark grid.
 */
@Singleton
class BookmarkGridEventLogger @Inject constructor(
  private val userSessionRepository: UserSessionRepository,
  exceptionLogger: ExceptionLogger,
) : EventLogger(exceptionLogger) {

  private val eventFactory = BookmarkGridEventFactoryPlugin

  /**
   * bookmarkIndex and bookmarkGroupIndex are passed through unchanged. The pageId string is
   * converted to a typed PageId with assertModelIdType before the event is built.
   */
  fun logPageClick(bookmarkId: String, pageId: String, bookmarkIndex: Int, bookmarkGroupIndex: Int) {
    postEvent(
      event = eventFactory.createPageClickEvent(
        userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
        bookmarkId = bookmarkId,
        pageId = pageId.assertModelIdType<PageId>(),
        bookmarkIndex = bookmarkIndex,
        bookmarkGroupIndex = bookmarkGroupIndex,
      )
    )
  }

  /**
   * Same as logPageClick, but without a page id.
   */
  fun logLinkClick(bookmarkId: String, bookmarkIndex: Int, bookmarkGroupIndex: Int) {
    postEvent(
      event = eventFactory.createLinkClickEvent(
        userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
        bookmarkId = bookmarkId,
        bookmarkIndex = bookmarkIndex,
        bookmarkGroupIndex = bookmarkGroupIndex,
      )
    )
  }

  /**
   * No state needs setting up, because the user id is looked up at each call.
   */
  override fun isInitialized(): Boolean {
    return true
  }
}
