package com.telsavik.airtable.activity.homescreen.notifications.ui.components

import com.telsavik.airtable.model.lib.api.NotificationsPayload

/**
 * Either a notification from the server or a local unverified email notification.
 */
sealed class NotificationItem {
    /**
     * Identified by email alone, so two entries with the same address are treated by the diff as
     * one item.
     */
    data class UnverifiedEmail(val email: String) : NotificationItem()

    data class WithPayload(
        val notification: NotificationsPayload.Notification,
    ) : NotificationItem()
}
