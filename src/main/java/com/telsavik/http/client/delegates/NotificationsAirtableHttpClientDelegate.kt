/*
 * Declares one suspend call that marks all notifications as read and returns nothing.
 */
package com.telsavik.http.client.delegates

interface NotificationsAirtableHttpClientDelegate {
	suspend fun markAllNotificationsAsRead()
}
