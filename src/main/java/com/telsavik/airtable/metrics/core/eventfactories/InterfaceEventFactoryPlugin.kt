/*
 * Implements the interface delegate. Each method puts event-specific values into EventData and
 * builds an AirtableModelContext from the workspace, the application and, where given, the page
 * bundle and page. The result goes to the inherited createEvent with the raw user ID. For the
 * page-element event, the raw element ID is wrapped in LayoutNodeId.PageElementId before it is
 * stored, and its constructor arguments are positional.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.android.core.lib.utils.AirtableModelContext
import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.InterfaceId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventFactory

/**
 * Plugin bridge for creating interface analytics events on Android.
 *
 * Maps shared EventData types to shared [EventFactory].
 */
object InterfaceEventFactoryPlugin : InterfaceEventFactoryDelegate, EventFactory {
  /**
   * Only the origin string goes into the event data. A null pageId is passed on as-is to the
   * context.
   */
  override fun createInterfaceOpenEvent(
    applicationId: ApplicationId,
    interfaceId: InterfaceId,
    pageId: PageId?,
    userId: AirtableUserId,
    workspaceId: WorkspaceId,
    origin: String,
  ): AndroidEvent = createEvent(
    eventData = EventData.InterfaceOpenEventData(origin),
    userId = userId.value,
    context = AirtableModelContext(
      workspaceId = workspaceId,
      applicationId = applicationId,
      // The interface is reported as the page bundle.
      pageBundleId = interfaceId,
      pageId = pageId,
    ),
  )

  /**
   * The counts are passed as Int without widening, e.g. 5 available and 2 unavailable pages give
   * (5, 2). Both are Int, so swapping them would still compile.
   */
  override fun createInterfaceNavigationLoadedEvent(
    userId: AirtableUserId,
    applicationId: ApplicationId,
    workspaceId: WorkspaceId,
    numAvailablePages: Int,
    numUnavailablePages: Int,
  ): AndroidEvent = createEvent(
    eventData = EventData.InterfaceNavigationLoadedEventData(
      numAvailablePages,
      numUnavailablePages,
    ),
    userId = userId.value,
    context = AirtableModelContext(
      workspaceId = workspaceId,
      applicationId = applicationId,
    ),
  )

  /**
   * The EventData is referenced without a constructor call, so all detail about the page lives in
   * the context.
   */
  override fun createInterfaceUnavailablePageOpenAttemptEvent(
    userId: AirtableUserId,
    applicationId: ApplicationId,
    workspaceId: WorkspaceId,
    pageBundleId: PageBundleId,
    pageId: PageId,
  ): AndroidEvent = createEvent(
    eventData = EventData.InterfaceNavigationOpenUnavailablePageEventData,
    userId = userId.value,
    context = AirtableModelContext(
      workspaceId = workspaceId,
      applicationId = applicationId,
      pageBundleId = pageBundleId,
      pageId = pageId,
    ),
  )

  /**
   * Arguments are positional and must keep constructor order.
   */
  override fun createInterfacePageElementShownEvent(
    userId: AirtableUserId,
    applicationId: ApplicationId,
    workspaceId: WorkspaceId,
    pageBundleId: PageBundleId,
    pageId: PageId,
    pageElementId: String,
    pageElementType: String,
    isAvailable: Boolean,
  ): AndroidEvent = createEvent(
    eventData = EventData.InterfacePageElementShownEventData(
      LayoutNodeId.PageElementId(pageElementId),
      pageElementType,
      isAvailable,
    ),
    userId = userId.value,
    context = AirtableModelContext(
      workspaceId = workspaceId,
      applicationId = applicationId,
      pageBundleId = pageBundleId,
      pageId = pageId,
    ),
  )
}
