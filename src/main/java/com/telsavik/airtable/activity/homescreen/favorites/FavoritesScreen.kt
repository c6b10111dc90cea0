/*
 * Renders the home screen's favorites tab from the state stream of a FavoritesViewModel. The state
 * picks one of three views: a loading indicator, an empty screen that offers browsing, or a
 * two-column grid of favorite items. Clicks, browsing and pull-to-refresh go to the
 * HomescreenListItemInteractionCallback that the caller passes in, and the view model is never
 * called directly. The grid and the refresh action share one LazyGridState, so after a refresh the
 * grid can scroll back to the top.
 */
package com.telsavik.airtable.activity.homescreen.favorites

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.favorites.components.HomeFavoriteGridItem
import com.telsavik.airtable.activity.homescreen.home.HomescreenListItemInteractionCallback
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenEmptyScreen
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenLoadingIndicator
import com.telsavik.airtable.common.ui.compose.component.layout.PullRefreshBox
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.PermissionLevel

import io.sentry.compose.SentryModifier.sentryTag
import java.time.Instant

/**
 * Shows the user's favorites: a loading indicator, an empty screen, or a grid of the favorite items.
 */
@Composable
internal fun HomescreenFavoritesList(
    modifier: Modifier = Modifier,
    viewModel: FavoritesViewModel = scopedViewModel(),
    callbacks: HomescreenListItemInteractionCallback,
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new emission
    // recomposes this function.
    val uiState by viewModel.uiStates.collectAsStateWithLifecycle()

    // The `when` checks the state type, but a delegated `by` property cannot be smart-cast, so the
    // Content branch casts it explicitly.
    when (uiState) {
        is FavoritesUiState.Loading -> HomescreenLoadingIndicator(
            modifier = Modifier.sentryTag("HomescreenFavoritesList")
        )

        is FavoritesUiState.Empty -> HomescreenEmptyScreen(
            titleText = stringResource(R.string.homescreen_favorite_empty_title),
            subtitleText = stringResource(R.string.homescreen_favorite_empty_subtitle),
            onBrowseClicked = callbacks::onBrowseAllClicked,
            modifier = Modifier.sentryTag("HomescreenFavoritesList"),
        )

        is FavoritesUiState.Content -> {
            // Only this branch chains the caller's modifier after the Sentry tag; the loading and
            // empty views use just the tag.
            ContentScreen(
                favoriteItems = (uiState as FavoritesUiState.Content).favorites,
                callbacks = callbacks,
                modifier = Modifier.sentryTag("HomescreenFavoritesList").then(modifier),
            )
        }
    }
}

/**
 * Displays favorite items in a 2-column grid layout with pull-to-refresh.
 */
@Composable
private fun ContentScreen(
    favoriteItems: List<HomescreenListItem>,
    callbacks: HomescreenListItemInteractionCallback,
    modifier: Modifier = Modifier,
) {
    // The state is remembered across recompositions and keeps the scroll position, and the grid
    // and the refresh lambda both read this same instance.
    val lazyGridState = rememberLazyGridState()
    // Refreshes the favorites, then scrolls back to the top of the grid.
    val onRefresh: suspend () -> Unit = remember(callbacks, lazyGridState) {
        // The lambda is remembered under the keys callbacks and lazyGridState, so it is rebuilt
        // only when one of them changes. Because both calls suspend, the scroll to the first item
        // waits until onPullToRefresh returns.
        suspend {
            callbacks.onPullToRefresh()
            lazyGridState.scrollToItem(0)
        }
    }
    // The caller's modifier gets fillMaxSize appended and is chained after the Sentry tag, so the
    // caller's settings come after the tag in the chain.
    PullRefreshBox(
        onRefresh = onRefresh,
        modifier = Modifier
            .sentryTag("ContentScreen")
            .then(modifier.fillMaxSize()),
    ) {
        // Two fixed columns fill row by row, so with three items the first row holds two and the
        // second row holds one.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .sentryTag("ContentScreen")
                .fillMaxSize(),
            state = lazyGridState,
        ) {
            // Each cell is keyed by the item's key, so item state and scroll position follow the
            // item when the list changes. Keys must be unique within the list, because the lazy
            // grid rejects duplicate keys.
            items(
                items = favoriteItems,
                key = { it.key },
            ) { item ->
                HomeFavoriteGridItem(
                    homescreenItem = item,
                    callbacks = callbacks,
                    modifier = Modifier.sentryTag("<anonymous>")
                )
            }
        }
    }
}

/**
 * The preview draws the grid with three favorited applications that differ only in id and name, so
 * it shows one full row and one half row. It uses dummy callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun ContentScreenPreview() {
    // The preview is wrapped in the app theme so colors and type match the running app; each
    // timestamp is taken when the preview renders.
    AirtableTheme {
        ContentScreen(
            favoriteItems = listOf(
                HomescreenListItem.Application(
                    id = "One",
                    isFavorite = true,
                    name = "Table One",
                    timestamp = Instant.now(),
                    displayIcon = HomescreenListItem.DisplayIcon(
                        HomescreenListItem.IconInfo(
                            iconName = null,
                            fallbackDisplayText = "Table One",
                            shouldRenderRefreshedIcon = false,
                            colorDefinition = ApplicationColor.BLUE,
                        ),
                    ),
                    currentUserEffectivePermissionLevel = PermissionLevel.OWNER,
                ),
                HomescreenListItem.Application(
                    id = "Two",
                    isFavorite = true,
                    name = "Table Two",
                    timestamp = Instant.now(),
                    displayIcon = HomescreenListItem.DisplayIcon(
                        HomescreenListItem.IconInfo(
                            iconName = null,
                            fallbackDisplayText = "Table Two",
                            shouldRenderRefreshedIcon = false,
                            colorDefinition = ApplicationColor.BLUE,
                        ),
                    ),
                    currentUserEffectivePermissionLevel = PermissionLevel.OWNER,
                ),
                HomescreenListItem.Application(
                    id = "Three",
                    isFavorite = true,
                    name = "Table Three",
                    timestamp = Instant.now(),
                    displayIcon = HomescreenListItem.DisplayIcon(
                        HomescreenListItem.IconInfo(
                            iconName = null,
                            fallbackDisplayText = "Table Three",
                            shouldRenderRefreshedIcon = false,
                            colorDefinition = ApplicationColor.BLUE,
                        ),
                    ),
                    currentUserEffectivePermissionLevel = PermissionLevel.OWNER,
                ),
            ),
            callbacks = previewDummy(),
            modifier = Modifier.fillMaxSize(),
        )
    }
}
