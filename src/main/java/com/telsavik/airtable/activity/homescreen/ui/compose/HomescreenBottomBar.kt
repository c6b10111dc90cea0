/*
 * Draws the homescreen's three-item Material 3 navigation bar from a state object and sends taps
 * to a callbacks object, so the bar keeps no state of its own. Which item is highlighted comes
 * only from the page type in the state. The unread count drives the badge on the Notifications
 * icon. A preview renders the bar on the Home page once for each count the provider supplies, with
 * callbacks that do nothing.
 */
package com.telsavik.airtable.activity.homescreen.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.ui.HomescreenPageType
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * The homescreen's bottom navigation: Home, Browse and Notifications, the last with the unread
 * count as a badge.
 */
@Composable
internal fun HomescreenBottomBar(
    state: HomescreenBottomBarState,
    callbacks: HomescreenBottomBarCallbacks,
    modifier: Modifier = Modifier,
) {
    // Each item's selected flag is an is-check on the page type, so any instance of the matching
    // type highlights it. A page type that matches none of the three leaves every item unselected.
    NavigationBar(modifier = modifier) {
        NavigationBarItem(
            selected = state.selectedPage is HomescreenPageType.Home,
            onClick = callbacks::onHomeButtonClicked,
            icon = { Icon(Icons.Outlined.Home, contentDescription = null) },
            label = { Text(stringResource(R.string.homescreen_bottom_bar_home)) },
        )
        // Browse uses a lambda rather than a function reference because its callback takes an
        // optional workspace id. A tap from the bar passes none, so the parameter's default is
        // used.
        NavigationBarItem(
            selected = state.selectedPage is HomescreenPageType.Browse,
            onClick = { callbacks.onBrowseButtonClicked() },
            icon = { Icon(Icons.Outlined.Search, contentDescription = null) },
            label = { Text(stringResource(R.string.homescreen_bottom_bar_browse)) },
        )
        NavigationBarItem(
            selected = state.selectedPage is HomescreenPageType.Notifications,
            onClick = callbacks::onNotificationsButtonClicked,
            icon = {
                BadgedBox(
                    badge = {
                        if (state.unreadNotificationCount > 0) {
                            // The badge slot emits nothing when the count is zero or negative, so
                            // no empty badge appears. A count of 7 shows "7", and the number is
                            // shown as it is, with no cap.
                            Badge { Text(state.unreadNotificationCount.toString()) }
                        }
                    },
                ) {
                    // Icons carry no content description because the label text beside each one
                    // already names the item.
                    Icon(Icons.Outlined.Notifications, contentDescription = null)
                }
            },
            label = { Text(stringResource(R.string.homescreen_bottom_bar_notifications)) },
        )
    }
}

/**
 * The provider feeds several unread counts, so one preview shows the badge both hidden and shown.
 */
@Preview
@Composable
private fun PreviewHomescreenBottomBar(
    @PreviewParameter(provider = UnreadNotificationCountProvider::class) unreadNotificationCount: Int,
) {
    AirtableTheme {
        HomescreenBottomBar(
            state = HomescreenBottomBarState(HomescreenPageType.Home, unreadNotificationCount),
            callbacks = object : HomescreenBottomBarCallbacks {
                // No-op callbacks, since taps in a preview have nothing to navigate to.
                override fun onNotificationsButtonClicked() = Unit
                override fun onBrowseButtonClicked(workspaceIdToScrollTo: WorkspaceId?) = Unit
                override fun onHomeButtonClicked() = Unit
            },
        )
    }
}
