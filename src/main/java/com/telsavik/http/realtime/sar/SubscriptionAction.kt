/*
 * A closed set of subscription commands, so a when over them can be exhaustive without an else
 * branch.
 */
package com.telsavik.http.realtime.sar

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.models.query.ApiQuery

sealed interface SubscriptionAction {

  data class Unsubscribe(
    val applicationId: ApplicationId
  ) : SubscriptionAction

  /**
   * Maps each table to the set of its views that should stay subscribed within one application.
   */
  data class UpdateSubscribedViewIdsByTableId(
    val applicationId: ApplicationId,
    val subscribedViewIdsByTableId: Map<TableId, Set<ViewId>>
  ) : SubscriptionAction

  data class SetSubscribedQueries(
    val queries: Set<ApiQuery>
  ) : SubscriptionAction
  /**
   * Carries no payload, unlike Unsubscribe, which names a single application.
   */
  data object UnsubscribeFromAllApplications : SubscriptionAction
}
