/*
 * Marks every notification as read with one POST that has an empty body and no external auth
 * token, decoding the reply with Unit's serializer so the call returns nothing.
 */
package com.telsavik.http.client.delegates

import com.telsavik.http.client.CoreAirtableHttpClient
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.serializer

class NotificationsAirtableHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : NotificationsAirtableHttpClientDelegate {
	override suspend fun markAllNotificationsAsRead() {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Post,
			urlPath = "notifications/markAllAsRead",
			requiresExternalAuthToken = false,
			data = "",
			subSerializer = Unit.serializer(),
		)
	}
}
