package com.telsavik.airtable.activity.homescreen.notifications

import com.telsavik.airtable.activity.homescreen.notifications.ui.components.NotificationItem

/**
 * Sealed class representing the different view states of the HomeScreenNotificationsView
 */
sealed class HomeScreenNotificationsViewState {
    /**
     * Loading state while fetching notifications
     */
    data object LoadingViewState : HomeScreenNotificationsViewState()

    /**
     * State displayed when there are loaded notifications
     * @param notifications List of loaded notifications
     * @param loadMoreUrl URL to load more notifications (pagination)
     * @param loadingMore True if currently loading more notifications
     * @param isMarkAllAsReadEnabled Whether the "Mark all as read" button should be enabled
     * @param isRefreshing True while the content is refreshing
     */
    data class ContentViewState(
        val notifications: List<NotificationItem> = emptyList(),
        val loadMoreUrl: String? = null,
        val loadingMore: Boolean = false,
        val isMarkAllAsReadEnabled: Boolean = false,
        val isRefreshing: Boolean = false
    ) : HomeScreenNotificationsViewState()

    /**
     * State displayed when no notifications are available
     */
    data object EmptyViewState : HomeScreenNotificationsViewState()

    /**
     * Error state displayed when something went wrong
     * @param errorMessage Error message to display to the user
     */
    data class ErrorViewState(val errorMessage: String) : HomeScreenNotificationsViewState()
}
