/*
 * Shows the user's notifications in a RecyclerView whose visibility, refresh spinner and mark-all
 * button all follow one view state from the view model. Scrolling to the end asks for more, and
 * swiping refreshes. The view model is registered for notifications only between onStart and
 * onStop, with a fresh load on each start. A click is reported to the view model, then opened as
 * an in-app deep link when possible, or in the browser otherwise.
 */
package com.telsavik.airtable.activity.homescreen.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.activity.homescreen.notifications.ui.components.NotificationsListAdapter
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.databinding.FragmentHomescreenNotificationsBinding
import com.telsavik.airtable.model.lib.api.NotificationsPayload
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.deeplink.DeeplinkLauncher
import com.telsavik.airtable.usersession.MobileSessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Notifications page of the homescreen: the user's notifications, loaded page by page, with
 * pull to refresh and mark all as read.
 */
@AndroidEntryPoint
class HomescreenNotificationsFragment : Hilt_HomescreenNotificationsFragment() {

    /**
     * Prefixed to relative notification URLs before they are opened in the browser.
     */
    @Inject
    lateinit var serverUrl: String

    @Inject
    lateinit var sessionManager: MobileSessionManager

    @Inject
    lateinit var deeplinkLauncher: DeeplinkLauncher

    @Inject
    lateinit var featureFlagDataProvider: FeatureFlagDataProvider

    private val viewModel: HomescreenNotificationsViewModel by viewModels()

    private val viewBinding by viewBinding(FragmentHomescreenNotificationsBinding::bind)

    /**
     * Created with the fragment, not with the view, so it outlives a destroyed view and keeps its
     * last list.
     */
    private val notificationsListAdapter = NotificationsListAdapter(onNotificationClick = ::onNotificationClicked)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentHomescreenNotificationsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        viewBinding.notificationsRecyclerview.layoutManager = layoutManager
        viewBinding.notificationsRecyclerview.adapter = notificationsListAdapter
        // The next page is asked for when the last loaded notification comes into view.
        viewBinding.notificationsRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll callback while the end is visible. Example: with 20 items,
                // last visible position 19 meets 19 and asks for more. With no items, NO_POSITION
                // (-1) meets 0 - 1 and also asks.
                if (layoutManager.findLastVisibleItemPosition() >= notificationsListAdapter.itemCount - 1) {
                    viewModel.loadMore()
                }
            }
        })
        viewBinding.swipeRefreshContainer.setOnRefreshListener { viewModel.refreshNotifications() }
        viewBinding.markAllAsReadButton.setOnClickListener { viewModel.onMarkAllAsReadClicked() }
        viewModel.viewStateFlow.collectWhileStarted(::bindViewState)
    }

    override fun onStart() {
        super.onStart()
        // Registered before loading, so the payload that answers the load is received.
        viewModel.registerForNotifications()
        // Runs on each start, so returning to the page reloads the notifications.
        viewModel.loadNotifications()
    }

    override fun onStop() {
        // Mirrors onStart by undoing the registration before the fragment stops.
        viewModel.unregisterForNotifications()
        super.onStop()
    }

    private fun bindViewState(viewState: HomeScreenNotificationsViewState) {
        // The empty and error states hide both the spinner and the list.
        viewBinding.loadingIndicator.root.isVisible = viewState is HomeScreenNotificationsViewState.LoadingViewState
        viewBinding.notificationsRecyclerview.isVisible = viewState is HomeScreenNotificationsViewState.ContentViewState
        // Any state other than content stops the refresh spinner and disables mark all as read.
        viewBinding.swipeRefreshContainer.isRefreshing =
            (viewState as? HomeScreenNotificationsViewState.ContentViewState)?.isRefreshing == true
        viewBinding.markAllAsReadButton.isEnabled =
            (viewState as? HomeScreenNotificationsViewState.ContentViewState)?.isMarkAllAsReadEnabled == true
        when (viewState) {
            is HomeScreenNotificationsViewState.ContentViewState -> notificationsListAdapter.submitList(viewState.notifications)
            // Clears the adapter so old items do not reappear with the next content state.
            HomeScreenNotificationsViewState.EmptyViewState -> notificationsListAdapter.submitList(emptyList())
            is HomeScreenNotificationsViewState.ErrorViewState ->
                Toast.makeText(requireContext(), viewState.errorMessage, Toast.LENGTH_SHORT).show()
            HomeScreenNotificationsViewState.LoadingViewState -> Unit
        }
    }

    /**
     * Opens the notification's target in the app when a screen handles it, else in the browser.
     */
    private fun onNotificationClicked(notification: NotificationsPayload.Notification) {
        // Reported first, even when the notification has no URL.
        viewModel.onNotificationClicked(notification)
        val url = notification.url ?: return
        if (!deeplinkLauncher.startIfPossible(requireContext(), url, isFromWebView = false)) {
            // Example: a url of /x becomes serverUrl followed by /x; a full URL is used unchanged.
            val absoluteUrl = if (url.startsWith("/")) serverUrl + url else url
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(absoluteUrl)))
        }
    }
}
