/*
 * Value bundle for one application subscription: its id, starting transaction number, optional
 * pages context and realtime-support flag.
 */
package com.telsavik.http.realtime.sar

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.models.interfaces.ApiPagesContext

data class SARSubscriptionInfo(
    val applicationId: ApplicationId,
    val initialApplicationTransactionNumber: Long,
    val pagesContext: ApiPagesContext?,
    val isRealTimeSupported: Boolean
)
