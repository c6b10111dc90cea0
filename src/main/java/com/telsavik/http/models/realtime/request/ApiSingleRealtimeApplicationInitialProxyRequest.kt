package com.telsavik.http.models.realtime.request

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.Serializable

/**
 * Initial request for a single realtime application proxy connection.
 */
@Serializable
data class ApiSingleRealtimeApplicationInitialProxyRequest(
	val applicationId: ApplicationId,
	val applicationTransactionNumber: Long,
	val connectionGuid: String,
	val secretSocketId: String,
	val userId: String,
	val pageLoadId: String,
	val pagesContext: ApiPagesContext? = null,
	val needsCellBackfill: Boolean = true,
	val needsQueryBackfill: Boolean = true,
)
