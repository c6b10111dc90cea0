/*
 * Serializable record pairing the view ids a client follows with its last received transaction
 * number.
 */
package com.telsavik.http.models.realtime.request

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationSubscription(
	val lastTransactionNumberReceivedByClient: Long,
	val subscribedViewIds: List<String>,
)
