/*
 * Serializable response wrapping the request id returned when an external data sync is enqueued.
 */
package com.telsavik.http.models.table

import com.telsavik.airtable.core.lib.basevalues.RequestId
import kotlinx.serialization.Serializable

@Serializable
data class ApiEnqueueExternalDataSyncResponse(
	val syncWithExternalDataRequestId: RequestId,
)
