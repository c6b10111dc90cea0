/*
 * Declares a single suspending call that marks all notifications as read and returns nothing.
 */
package com.telsavik.http.lib.client.delegates

interface NotificationsAirtableHttpClientDelegate {
    suspend fun markAllNotificationsAsRead()
}
