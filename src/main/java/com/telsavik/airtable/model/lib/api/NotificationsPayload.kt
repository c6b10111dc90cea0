/*
 * Describes a serializable notifications response made of an error message, a list of
 * notifications and a URL for loading more; every field has a default, so absent keys still
 * decode.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsPayload(
    val errorMessage: String? = null,
    val notifications: List<Notification>? = null,
    val loadMoreUrl: String? = null,
) {
    /**
     * A single notification entry; a missing isRead decodes as false (unread).
     */
    @Serializable
    data class Notification(
        val notificationId: String? = null,
        val notificationType: String? = null,
        val isRead: Boolean = false,
        val createdTime: String? = null,
        val iconUserId: String? = null,
        val iconUrl: String? = null,
        val message: String? = null,
        val url: String? = null,
    )
}
