/*
 * Builds the home screen as a header row, a tab row and a horizontal pager that shows either
 * recent items or favorites. HomeContentScreen owns the pager state and passes its current page to
 * HomescreenTabs. Tab clicks animate the pager from a coroutine, so tabs and swipes stay in sync
 * through that one state. Each page picks between two implementations from flags in
 * HomescreenHomeUiState, and the older ones report user actions through HomescreenHomeCallbacks.
 * The page constants at the bottom must match the order of the tab titles.
 */
package com.telsavik.airtable.activity.homescreen.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.favorites.HomescreenFavoritesList
import com.telsavik.airtable.activity.homescreen.home.components.HomeTopRow
import com.telsavik.airtable.activity.homescreen.recentapplications.RecentApplicationsScreen
import com.telsavik.airtable.common.ui.compose.component.tabrow.AirtableScrollableTabRow
import com.telsavik.airtable.common.ui.compose.component.tabrow.AirtableTextTab
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.feat.homescreen.favorites.FavoritesScreen
import com.telsavik.airtable.feat.homescreen.recentapps.RecentAppsScreen
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

import kotlinx.coroutines.launch

@Composable
fun HomeContentScreen(
    callbacks: HomescreenHomeCallbacks,
    uiState: HomescreenHomeUiState,
    modifier: Modifier = Modifier,
) {
    // Titles are resolved here so that their count sets the pager's page count; position 0 is the
    // recent tab and 1 the favorites tab, matching the page constants.
    val tabTitles = listOf(
        stringResource(R.string.homescreen_home_recent_tab),
        stringResource(R.string.homescreen_home_favorite_tab),
    )
    // The trailing lambda supplies the page count, two here, so the pager only requests pages 0
    // and 1.
    val pagerState = rememberPagerState(
        initialPage = PAGE_INDEX_RECENT_APPLICATIONS,
        initialPageOffsetFraction = 0f,
    ) { tabTitles.size }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The scope is tied to this composition, so a tab animation still running is cancelled
        // when the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        HomeTopRow(
            userId = uiState.userId,
            firstName = uiState.firstName,
            profilePicUrl = uiState.profilePicUrl,
            callbacks = callbacks,
        )
        // Selection reads pagerState.currentPage, which also changes on swipes, so the highlighted
        // tab follows the pager whichever way the page changed.
        HomescreenTabs(
            tabTitles = tabTitles,
            currentPage = pagerState.currentPage,
            onTabClicked = { index ->
                coroutineScope.launch {
                    // animateScrollToPage suspends, hence the launch; a quick second click starts
                    // another scroll in the same scope.
                    pagerState.animateScrollToPage(index)
                }
            },
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            when (page) {
                // With the consolidation flag on, RecentAppsScreen gets none of this screen's
                // callbacks; otherwise the list receives them, and item clicks are tagged with the
                // recents origin for navigation.
                PAGE_INDEX_RECENT_APPLICATIONS ->
                    if (uiState.isHomeAppTileConsolidationEnabled) RecentAppsScreen()
                    else RecentApplicationsScreen(
                        onBrowseAllClicked = callbacks::onBrowseAllClicked,
                        onPullToRefresh = callbacks::onPullToRefresh,
                        onListItemClick = { clicked ->
                            callbacks.onListItemClicked(clicked, PageNavigationOrigin.HOMESCREEN_RECENTS)
                        },
                        onListItemLongClick = callbacks::onListItemLongClicked,
                    )
                // Same choice for favorites, but driven by a separate flag, so the two pages can
                // switch implementation independently.
                PAGE_INDEX_FAVORITES -> if (uiState.isHomeAppTileConsolidationStarredScreenEnabled) FavoritesScreen(
                ) else HomescreenFavoritesList(
                    callbacks = callbacks,
                )
                else -> error("Invalid page index: $page")
            }
        }
    }
}

/**
 * Keeps no state of its own: it shows currentPage and reports the clicked index, leaving the
 * scrolling to the caller.
 */
@Composable
private fun HomescreenTabs(
    tabTitles: List<String>,
    modifier: Modifier = Modifier,
    currentPage: Int,
    onTabClicked: (Int) -> Unit,
) {
    // selectedTabIndex is the pager page, so it has to be a valid index into tabTitles.
    AirtableScrollableTabRow(
        selectedTabIndex = currentPage,
        modifier = modifier.fillMaxWidth()
    ) {
        tabTitles.forEachIndexed { index, title ->
            AirtableTextTab(
                text = title,
                selected = currentPage == index,
                onClick = { onTabClicked(index) },
            )
        }
    }
}

/**
 * Rendered once for each value from CurrentPageProvider, in the default preview and in both light
 * and dark themes.
 */
@Preview
@PreviewLightDark
@Composable
private fun PreviewHomescreenTabs(
    @PreviewParameter(provider = CurrentPageProvider::class) currentPage: Int,
) {
    AirtableTheme {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            HomescreenTabs(
                tabTitles = listOf("Recent", "Favorites"),
                currentPage = currentPage,
                onTabClicked = {},
            )
        }
    }
}

/**
 * Each value must equal the position of its title in tabTitles; the pager's when throws for any
 * other page.
 */
private const val PAGE_INDEX_RECENT_APPLICATIONS = 0
private const val PAGE_INDEX_FAVORITES = 1
