/*
 * Declares the events for interface use: opening an interface, its navigation finishing loading,
 * trying to open an unavailable page, and a page element being shown. Each method takes typed IDs
 * for the context plus a few event-specific values.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.InterfaceId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.metrics.core.AndroidEvent

/**
 * Factory delegate for interface analytics events.
 *
 * Workspace, application, page bundle and page IDs are passed on as the
 * event's [AirtableModelContext].
 */
interface InterfaceEventFactoryDelegate {
  /**
   * Only this event allows a missing page (pageId is nullable), and it takes an InterfaceId rather
   * than a PageBundleId.
   */
  fun createInterfaceOpenEvent(
    applicationId: ApplicationId,
    interfaceId: InterfaceId,
    pageId: PageId?,
    userId: AirtableUserId,
    workspaceId: WorkspaceId,
    origin: String,
  ): AndroidEvent

  /**
   * The page counts are Int here, and there are no page IDs, so the context holds only the
   * workspace and application.
   */
  fun createInterfaceNavigationLoadedEvent(
    userId: AirtableUserId,
    applicationId: ApplicationId,
    workspaceId: WorkspaceId,
    numAvailablePages: Int,
    numUnavailablePages: Int,
  ): AndroidEvent

  /**
   * Both the page bundle and the page are required, and no other payload is taken.
   */
  fun createInterfaceUnavailablePageOpenAttemptEvent(
    userId: AirtableUserId,
    applicationId: ApplicationId,
    workspaceId: WorkspaceId,
    pageBundleId: PageBundleId,
    pageId: PageId,
  ): AndroidEvent

  /**
   * The element ID arrives as a raw string, its type as free text, and availability as a flag.
   */
  fun createInterfacePageElementShownEvent(
    userId: AirtableUserId,
    applicationId: ApplicationId,
    workspaceId: WorkspaceId,
    pageBundleId: PageBundleId,
    pageId: PageId,
    pageElementId: String,
    pageElementType: String,
    isAvailable: Boolean,
  ): AndroidEvent
}
