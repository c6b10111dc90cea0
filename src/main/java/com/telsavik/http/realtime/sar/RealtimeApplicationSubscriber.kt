/*
 * Contract for tracking which applications, views and queries a realtime connection follows.
 * Callers subscribe per application with a transaction number, optionally with a pages context,
 * and can later update the view IDs kept per table or drop one or all subscriptions.
 */
package com.telsavik.http.realtime.sar

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQuery

interface RealtimeApplicationSubscriber {
  fun subscribe(
    applicationId: ApplicationId,
    applicationTransactionNumber: Long,
    pagesContext: ApiPagesContext,
    isRealTimeSupported: Boolean,
  )

  /**
   * Same as the overload above, but without a pages context.
   */
  fun subscribe(
    applicationId: ApplicationId,
    applicationTransactionNumber: Long,
    isRealTimeSupported: Boolean,
  )

  fun unsubscribe(applicationId: ApplicationId)

  fun unsubscribeFromAllApplications()

  fun updateSubscribedViewIdsByTableId(
    applicationId: ApplicationId,
    subscribedViewIdsByTableId: Map<TableId, Set<ViewId>>,
  )

  fun isSubscribedToApplication(applicationId: ApplicationId): Boolean

  fun setSubscribedQueries(queries: Set<ApiQuery>)
}
