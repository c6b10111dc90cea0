/*
 * Keeps the home screen's notification list in a StateFlow that the UI observes, and moves it
 * between the Empty, Loading, Content and Error states. The load, refresh and load-more calls only
 * start fetches through the sync API. Results come back later as NotificationsPayloadReceivedEvent
 * on the Otto NotificationsBus. Otto only delivers events to registered subscribers, so
 * registerForNotifications must run before a fetch, and unregisterForNotifications should run when
 * the screen goes away. Click and mark-all handlers change the local state at once and tell the
 * server separately.
 */
package com.telsavik.airtable.activity.homescreen.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.homescreen.notifications.ui.components.NotificationItem
import com.telsavik.airtable.airtablebus.event.EmailVerifiedEvent
import com.telsavik.airtable.airtablebus.event.NotificationsPayloadReceivedEvent
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.component.NotificationsBus
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.api.NotificationsPayload
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomescreenNotificationsViewModel @Inject constructor(
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
    private val userSessionRepository: UserSessionRepository,
    private val airtableHttpClient: AirtableHttpClient,
    private val exceptionLogger: ExceptionLogger,
) : ViewModel() {
    /**
     * The state starts as Empty. Only this class writes it, and the UI sees it through the
     * read-only viewStateFlow.
     */
    private val mutableViewStateFlow =
        MutableStateFlow<HomeScreenNotificationsViewState>(HomeScreenNotificationsViewState.EmptyViewState)
    val viewStateFlow: StateFlow<HomeScreenNotificationsViewState> = mutableViewStateFlow.asStateFlow()

    /**
     * The record is read from the repository on every access, so the email and verification flag
     * always match the repository's current record.
     */
    private val currentUser: SessionUser
        get() = userSessionRepository.getOriginatingUserRecord()

    fun registerForNotifications() {
        NotificationsBus.instance.register(this)
    }

    fun unregisterForNotifications() {
        NotificationsBus.instance.unregister(this)
    }

    fun loadNotifications() {
        // A first load starts only from Empty or Error. Loading means a request is already in
        // flight, and Content means data is already shown, so refreshNotifications is used
        // instead.
        if (viewStateFlow.value !is HomeScreenNotificationsViewState.LoadingViewState && viewStateFlow.value !is HomeScreenNotificationsViewState.ContentViewState) {
            mutableViewStateFlow.value = HomeScreenNotificationsViewState.LoadingViewState
            modelSyncApiWrapper.fetchRecentNotificationsThenMarkAllAsSeen()
        }
    }

    fun refreshNotifications() {
        // A refresh only runs from Content and does nothing in any other state. The isRefreshing
        // flag tells onNotificationsPayloadReceived to replace the list instead of appending to
        // it.
        if (viewStateFlow.value !is HomeScreenNotificationsViewState.LoadingViewState) {
            (viewStateFlow.value as? HomeScreenNotificationsViewState.ContentViewState)?.let {
                mutableViewStateFlow.value = it.copy(isRefreshing = true)
                modelSyncApiWrapper.fetchRecentNotificationsThenMarkAllAsSeen()
            }
        }
    }

    fun loadMore() {
        val currentViewState = viewStateFlow.value
        // Nothing is requested when there is no next-page URL, which is the case after the last
        // page.
        if (currentViewState is HomeScreenNotificationsViewState.ContentViewState &&
            currentViewState.loadMoreUrl.isNotNullOrEmpty()) {
            ModelSyncApi.fetchNotifications(currentViewState.loadMoreUrl)
            // Clearing loadMoreUrl stops a second call from requesting the same page before its
            // payload arrives. appendNewNotificationPage later stores the next URL and resets
            // loadingMore.
            mutableViewStateFlow.value = currentViewState.copy(loadMoreUrl = null, loadingMore = true)
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onNotificationsPayloadReceived(notificationsPayloadReceivedEvent: NotificationsPayloadReceivedEvent) {
        val errorMessage = notificationsPayloadReceivedEvent.payload.errorMessage
        // An error wins over everything else: the whole state becomes Error, and any loaded list
        // and refresh or load-more flags are dropped.
        if (errorMessage.isNotNullOrEmpty()) {
            mutableViewStateFlow.value = HomeScreenNotificationsViewState.ErrorViewState(errorMessage.orEmpty())
            return
        }
        // Content with isRefreshing replaces the list, and Content without it appends a load-more
        // page. Any other state (Loading, Empty or Error) treats the payload as the first page.
        if (mutableViewStateFlow.value is HomeScreenNotificationsViewState.ContentViewState) {
            (mutableViewStateFlow.value as? HomeScreenNotificationsViewState.ContentViewState)?.let {
                if (it.isRefreshing) {
                    addFirstNotificationPage(notificationsPayloadReceivedEvent.payload)
                } else {
                    appendNewNotificationPage(notificationsPayloadReceivedEvent.payload)
                }
            }
        } else {
            addFirstNotificationPage(notificationsPayloadReceivedEvent.payload)
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onEmailVerified(event: EmailVerifiedEvent) {
        // Remove unverified email notification if present
        mutableViewStateFlow.update { state ->
            if (state is HomeScreenNotificationsViewState.ContentViewState) {
                // Check if the first item in the notifications list is an UnverifiedEmail
                val firstItem = state.notifications.firstOrNull()
                // Only index 0 is checked, because addUnverifiedEmailNotification always puts the
                // banner first and appending pages never moves it.
                if (firstItem is NotificationItem.UnverifiedEmail) {
                    // Remove it
                    state.copy(
                        notifications = state.notifications.subList(1, state.notifications.size)
                    )
                } else {
                    state
                }
            } else {
                state
            }
        }
    }

    private fun getNotificationItemListFromPayload(notificationsPayload: NotificationsPayload): List<NotificationItem> {
        // A null notifications list becomes an empty list and is not treated as an error.
        return notificationsPayload.notifications?.map { notification ->
            NotificationItem.WithPayload(notification = notification)
        } ?: emptyList()
    }

    private fun addFirstNotificationPage(notificationsPayload: NotificationsPayload) {
        // The banner is added before the emptiness check. For example, an unverified user with a
        // payload of zero notifications gets a one-item list, so the state becomes Content showing
        // only the banner, with mark-all disabled.
        val notificationItemList = addUnverifiedEmailNotification(getNotificationItemListFromPayload(notificationsPayload))
        if (notificationItemList.isEmpty()) {
            mutableViewStateFlow.value = HomeScreenNotificationsViewState.EmptyViewState
        } else {
            mutableViewStateFlow.value = HomeScreenNotificationsViewState.ContentViewState(
                notifications = listOf(),
                loadMoreUrl = notificationsPayload.loadMoreUrl,
                loadingMore = false,
                isMarkAllAsReadEnabled = hasUnreadNotifications(notificationItemList),
                isRefreshing = false
            )
            // This assignment holds the real list and is the last value set on this path.
            mutableViewStateFlow.value = HomeScreenNotificationsViewState.ContentViewState(
                notifications = notificationItemList,
                loadMoreUrl = notificationsPayload.loadMoreUrl,
                loadingMore = false,
                isMarkAllAsReadEnabled = hasUnreadNotifications(notificationItemList),
                isRefreshing = false
            )
        }
    }

    private fun appendNewNotificationPage(notificationsPayload: NotificationsPayload) {
        // The banner is not added here, because it is already in the existing list from the first
        // page.
        val notificationItemList = getNotificationItemListFromPayload(notificationsPayload)
        // Use update for atomic state modification to prevent race conditions
        mutableViewStateFlow.update { state ->
            if (state is HomeScreenNotificationsViewState.ContentViewState) {
                // The unread flag is recomputed over the old and new items together, so an unread
                // item on the new page enables mark-all.
                state.copy(
                    notifications = state.notifications + notificationItemList,
                    loadMoreUrl = notificationsPayload.loadMoreUrl,
                    loadingMore = false,
                    isMarkAllAsReadEnabled = hasUnreadNotifications(state.notifications + notificationItemList)
                )
            } else {
                // A page that arrives when the state is no longer Content, for example after an
                // error replaced it, is dropped.
                state
            }
        }
    }

    private fun addUnverifiedEmailNotification(notifications: List<NotificationItem>): List<NotificationItem> {
        // A verified user gets the list unchanged. Otherwise the banner carrying the user's email
        // goes first.
        if (currentUser.isEmailVerified) return notifications
        return listOf(NotificationItem.UnverifiedEmail(currentUser.email)) + notifications
    }

    fun onNotificationClicked(notification: NotificationsPayload.Notification) {
        // Mark notification as read
        ModelSyncApi.markNotificationAsRead(notification.notificationId)
        // Use update for atomic state modification to prevent race conditions
        mutableViewStateFlow.update { state ->
            if (state is HomeScreenNotificationsViewState.ContentViewState) {
                // Every WithPayload item with a matching notificationId is marked read. Other
                // items, including the banner, are kept as they are.
                val updatedNotifications = state.notifications.map { item ->
                    if (item is NotificationItem.WithPayload && item.notification.notificationId == notification.notificationId) {
                        item.copy(notification = item.notification.copy(isRead = true))
                    } else {
                        item
                    }
                }
                // Mark-all stays enabled only while some other payload item is still unread.
                state.copy(
                    notifications = updatedNotifications,
                    isMarkAllAsReadEnabled = hasUnreadNotifications(updatedNotifications)
                )
            } else {
                state
            }
        }
    }

    private fun hasUnreadNotifications(notifications: List<NotificationItem>): Boolean {
        // Only WithPayload items count, so the UnverifiedEmail banner never enables mark-all.
        return notifications.any { it is NotificationItem.WithPayload && !it.notification.isRead }
    }

    fun onMarkAllAsReadClicked() {
        // Update local state immediately
        mutableViewStateFlow.update { state ->
            if (state is HomeScreenNotificationsViewState.ContentViewState) {
                // Every payload item becomes read, so mark-all can be set to false directly
                // without calling hasUnreadNotifications.
                val updatedNotifications = state.notifications.map { item ->
                    if (item is NotificationItem.WithPayload) {
                        item.copy(notification = item.notification.copy(isRead = true))
                    } else {
                        item
                    }
                }
                state.copy(
                    notifications = updatedNotifications,
                    isMarkAllAsReadEnabled = false
                )
            } else {
                state
            }
        }

        // The local state has already changed before the request runs. If the request throws, the
        // change is not undone; the error is only reported.
        viewModelScope.launch {
            try {
                // The request runs in viewModelScope, so it is cancelled if the ViewModel is
                // cleared before it finishes.
                airtableHttpClient.markAllNotificationsAsRead()
            } catch (e: IllegalStateException) {
                // Only IllegalStateException is caught here; any other exception type is not
                // handled in this block.
                exceptionLogger.reportNonFatalException(e, "Error marking all notifications as read")
            }
        }
    }

}
