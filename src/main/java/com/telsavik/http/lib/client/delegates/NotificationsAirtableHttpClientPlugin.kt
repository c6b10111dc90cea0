/*
 * Implements the notifications delegate with one POST to notifications/markAllAsRead through the
 * shared core client, flagged sequential. The reply is decoded with the Unit serializer and then
 * dropped, so callers get nothing back.
 */
package com.telsavik.http.lib.client.delegates

import kotlinx.serialization.serializer
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import io.ktor.http.HttpMethod

class NotificationsAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient
) : NotificationsAirtableHttpClientDelegate {

    override suspend fun markAllNotificationsAsRead() {
        coreAirtableHttpClient.makeRequest(
            requestMethod = HttpMethod.Post,
            requestPath = "notifications/markAllAsRead",
            isSequential = true,
            deserializationStrategy = serializer<Unit>(),
        )
    }

}
