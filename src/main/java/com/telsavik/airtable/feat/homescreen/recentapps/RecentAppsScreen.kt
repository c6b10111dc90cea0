/*
 * Renders the recent-apps homescreen tab. It collects the view model's state and shows either a
 * loading screen or the loaded content, and it hosts a context action menu for long-pressed items.
 * Loaded content sits in a pull-to-refresh box whose spinner follows isRefreshing and whose
 * gesture calls back into the view model. Taps navigate through callbacks read from a composition
 * local. The opt-in is needed for combinedClickable, which supplies the long press.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telsavik.airtable.feat.homescreen.recentapps

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.layout.AirtablePullToRefreshBox
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.navigation.HomescreenNavigationCallbacks
import com.telsavik.airtable.feat.homescreen.navigation.LocalHomescreenNavigationCallbacks
import com.telsavik.airtable.feat.homescreen.shared.composables.EmptyAppList
import com.telsavik.airtable.feat.homescreen.shared.composables.HomescreenItemView
import com.telsavik.airtable.feat.homescreen.shared.contextactions.ContextActionMenu
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

/**
 * This screen is used to display the user's recently opened apps.
 *
 * @param modifier The modifier to apply to the screen.
 * @param viewModel The model for the screen.
 */
@Composable
fun RecentAppsScreen(
    modifier: Modifier = Modifier,
    viewModel: RecentAppsScreenViewModel = scopedViewModel(),
) {
    // Collection is tied to the lifecycle, so state updates are not gathered while the screen is
    // below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The target is held in remember, so it survives recomposition. A null value means no menu is
    // shown; a long press sets it, and onDismiss clears it.
    var contextActionsMenuTarget by remember {
        mutableStateOf<HomescreenItemKey?>(null)
    }

    // The menu is composed outside the state switch, so an open menu is not torn down by a Loading
    // or Loaded change.
    contextActionsMenuTarget?.let { target ->
        ContextActionMenu(
            key = target,
            onDismiss = {
                contextActionsMenuTarget = null
            },
        )
    }

    val navigationCallbacks = LocalHomescreenNavigationCallbacks.current
    Surface(
        color = AirtableTheme.colors.background.default,
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Copying the delegated state into a local val lets the Loaded branch smart-cast it, which
        // a delegated property does not allow.
        when (val currentState = state) {
            is RecentAppsScreenViewState.Loaded -> {
                // The caller's modifier goes to the content rather than the Surface, which always
                // fills the whole size.
                LoadedContent(
                    state = currentState,
                    navigationCallbacks = navigationCallbacks,
                    onItemLongClick = { recentApp ->
                        contextActionsMenuTarget = HomescreenItemKey.ApplicationItemKey(recentApp.applicationId)
                    },
                    onRefresh = viewModel::onRefreshRequested,
                    modifier = modifier,
                )
            }

            RecentAppsScreenViewState.Loading -> {
                DefaultLoadingScreen(
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Both the empty prompt and the list sit inside the refresh box, so pull-to-refresh also works
 * when no recent apps are present.
 */
@Composable
internal fun LoadedContent(
    state: RecentAppsScreenViewState.Loaded,
    navigationCallbacks: HomescreenNavigationCallbacks,
    onItemLongClick: (RecentAppItem) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AirtablePullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
    ) {
        // An empty list shows a prompt whose button switches to the browse tab instead of an empty
        // column.
        if (state.recentApps.isEmpty()) {
            EmptyAppList(
                titleText = stringResource(R.string.homescreen_recents_empty_title),
                subtitleText = stringResource(R.string.homescreen_recents_empty_subtitle),
                onBrowseClicked = { navigationCallbacks.navigateToBrowseTab() },
                modifier = modifier,
            )
        } else {
            RecentAppsList(
                state.recentApps,
                navigationCallbacks,
                onItemLongClick,
                modifier = modifier,
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Private composables
// ---------------------------------------------------------------------------
@Composable
private fun RecentAppsList(
    list: List<RecentAppItem>,
    navigationCallbacks: HomescreenNavigationCallbacks,
    onItemLongClick: (RecentAppItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // Items are keyed by applicationId, so scroll position and item state follow an app when
        // the list reorders. These keys must be unique within the list.
        items(
            list,
            key = { it.applicationId },
        ) { recentApp ->
            HomescreenItemView(
                title = recentApp.name,
                subtitle = formatLastOpenedTimestamp(recentApp),
                icon = recentApp.icon,
                isFavorite = recentApp.isFavorite,
                modifier = Modifier
                    .combinedClickable(
                        onLongClick = {
                            onItemLongClick(recentApp)
                        },
                        onClick = {
                            if (recentApp.pageBundleId != null) {
                                // A stored page bundle reopens that bundle directly, tagged with
                                // the recents origin and without expanding the initial bundle.
                                navigationCallbacks.navigateToPageBundle(
                                    applicationId = recentApp.applicationId,
                                    pageBundleId = recentApp.pageBundleId,
                                    origin = PageNavigationOrigin.HOMESCREEN_RECENTS,
                                    expandInitialPageBundle = false,
                                )
                            } else {
                                // Without a stored page bundle, the app is opened by its id alone.
                                navigationCallbacks.navigateToApplication(applicationId = recentApp.applicationId)
                            }
                        },
                    ),
            )
        }
    }
}
