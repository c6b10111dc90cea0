/*
 * Renders the favorites tab from the view model's state flow. It shows a loading screen until the
 * state is Loaded, then a pull-to-refresh box holding either an empty placeholder or a lazy list
 * of favorite items. A long press stores the item's key in local state, which shows a context
 * action menu until it is dismissed. A tap turns the item's navigation target into a call on the
 * navigation callbacks read from a composition local. The file-level opt-in covers the
 * experimental foundation API used here.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telsavik.airtable.feat.homescreen.favorites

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
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.navigation.HomescreenNavigationCallbacks
import com.telsavik.airtable.feat.homescreen.navigation.LocalHomescreenNavigationCallbacks
import com.telsavik.airtable.feat.homescreen.shared.composables.EmptyAppList
import com.telsavik.airtable.feat.homescreen.shared.composables.HomescreenItemView
import com.telsavik.airtable.feat.homescreen.shared.contextactions.ContextActionMenu
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

/**
 * Favorites tab screen composable.
 * Shows a loading screen, then a list of the user's favorite items, or an empty placeholder if there are no favorites.
 */
@Composable
fun FavoritesScreen(
    modifier: Modifier = Modifier,
    model: FavoritesScreenViewModel = scopedViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    // Null means no menu is shown. The value is kept with remember, so it lasts across
    // recompositions but resets when this composable leaves composition.
    var contextActionsMenuTarget by remember { mutableStateOf<HomescreenItemKey?>(null) }
    // Dismissing sets the target back to null, so the menu drops out on the next recomposition; a
    // new long press replaces the target.
    contextActionsMenuTarget?.let { target ->
        ContextActionMenu(
            key = target,
            onDismiss = { contextActionsMenuTarget = null },
        )
    }
    val navCallbacks = LocalHomescreenNavigationCallbacks.current
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AirtableTheme.colors.background.default,
    ) {
        // Copying the delegated state into a local val lets the smart cast to Loaded work in the
        // branch below.
        when (val viewState = state) {
            FavoritesScreenViewState.Loading -> {
                // The caller's modifier goes to the inner content, while the Surface always fills
                // the available size.
                DefaultLoadingScreen(modifier)
            }

            is FavoritesScreenViewState.Loaded -> {
                // Both callbacks are remembered so the same lambda instances are passed on
                // recomposition. The refresh reference is rebuilt only when the model changes; the
                // long-click lambda needs no key because it only writes local state.
                LoadedContent(
                    state = viewState,
                    navigationCallbacks = navCallbacks,
                    onRefresh = remember(model) { model::onRefreshRequested },
                    onItemLongClick = remember {
                        { itemKey -> contextActionsMenuTarget = itemKey }
                    },
                    modifier = modifier,
                )
            }
        }
    }
}

@Composable
private fun LoadedContent(
    state: FavoritesScreenViewState.Loaded,
    navigationCallbacks: HomescreenNavigationCallbacks,
    onRefresh: () -> Unit,
    onItemLongClick: (HomescreenItemKey) -> Unit,
    modifier: Modifier = Modifier,
) {
    AirtablePullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
    ) {
        // The placeholder sits inside the refresh box, so pulling to refresh still works when
        // there are no favorites; its browse action opens the browse tab without a workspace
        // argument.
        if (state.favoriteItems.isEmpty()) {
            EmptyAppList(
                titleText = stringResource(R.string.homescreen_favorite_empty_title),
                subtitleText = stringResource(R.string.homescreen_favorite_empty_subtitle),
                onBrowseClicked = remember(navigationCallbacks) {
                    { navigationCallbacks.navigateToBrowseTab() }
                },
                modifier = modifier,
            )
        } else {
            FavoriteItemsList(
                list = state.favoriteItems,
                onItemLongClick = onItemLongClick,
                callbacks = navigationCallbacks,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun FavoriteItemsList(
    list: List<FavoriteItemViewState>,
    onItemLongClick: (HomescreenItemKey) -> Unit,
    callbacks: HomescreenNavigationCallbacks,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        // Items are keyed by itemKey, so each row keeps its state when the list reorders; two
        // items with the same key would make LazyColumn throw. Every row is drawn as a favorite.
        // Its click lambdas are remembered per item, with the callbacks as keys.
        items(
            items = list,
            key = { it.itemKey },
        ) { favoriteItem ->
            HomescreenItemView(
                title = favoriteItem.name,
                subtitle = stringResource(favoriteItem.subtitle),
                icon = favoriteItem.icon,
                isFavorite = true,
                titlePrefix = favoriteItem.namePrefix,
                decorationIcon = favoriteItem.entityIcon,
                modifier = Modifier.combinedClickable(
                    onLongClick = remember(onItemLongClick, favoriteItem) {
                        { onItemLongClick(favoriteItem.itemKey) }
                    },
                    onClick = remember(callbacks, favoriteItem) {
                        { callbacks.navigateToItem(favoriteItem.navigationTarget) }
                    },
                ),
            )
        }
    }
}

/**
 * Base opens the application, Interfaces opens the page bundle tagged with the favorites origin,
 * and Workspace opens the browse tab for that workspace.
 */
private fun HomescreenNavigationCallbacks.navigateToItem(
    navigationTarget: NavigationTarget,
) {
    when (navigationTarget) {
        is NavigationTarget.Base -> {
            navigateToApplication(navigationTarget.applicationId)
        }
        is NavigationTarget.Interfaces -> {
            navigateToPageBundle(
                pageBundleId = navigationTarget.pageBundleId,
                applicationId = navigationTarget.applicationId,
                origin = PageNavigationOrigin.HOMESCREEN_FAVORITES,
                expandInitialPageBundle = navigationTarget.expandInitialPageBundle,
            )
        }
        is NavigationTarget.Workspace -> {
            navigateToBrowseTab(navigationTarget.workspaceId)
        }
    }
}
