/*
 * Renders the recent-applications part of the home screen from view-model state, showing a loading
 * indicator, an empty screen or a list. The public composable collects the view model's UI state
 * and picks one of three views. Only the list view gets the item click, long-click and refresh
 * callbacks, which it passes to a private list composable. That composable keeps its own scroll
 * state, jumps back to the first row when a new list arrives, and wraps the rows in a
 * pull-to-refresh container. A preview feeds it fixed sample items.
 */
package com.telsavik.airtable.activity.homescreen.recentapplications

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.recentapplications.components.HomescreenListItemView
import com.telsavik.airtable.activity.homescreen.recentapplications.ext.lastOpenedText
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenEmptyScreen
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenLoadingIndicator
import com.telsavik.airtable.common.ui.compose.component.layout.PullRefreshBox
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.PermissionLevel
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The view model defaults to a scoped instance, so callers normally pass only the callbacks; the
 * browse callback is used only by the empty state.
 */
@Composable
fun RecentApplicationsScreen(
    model: RecentApplicationsViewModel = scopedViewModel(),
    onBrowseAllClicked: () -> Unit,
    onPullToRefresh: suspend () -> Unit,
    onListItemClick: (HomescreenListItem) -> Unit,
    onListItemLongClick: (HomescreenListItem) -> Unit,
) {
    // Collection follows the lifecycle, so state updates stop while the screen is not at least
    // started and resume with the latest value.
    val state = model.uiStates.collectAsStateWithLifecycle()

    // The state is read once into a local so the smart cast to Content, needed for its items,
    // stays valid; each of the three states maps to exactly one view.
    when (val currentState = state.value) {
        is RecentApplicationsUiState.Loading -> HomescreenLoadingIndicator()
        is RecentApplicationsUiState.Empty -> HomescreenEmptyScreen(
            titleText = stringResource(R.string.homescreen_recents_empty_title),
            subtitleText = stringResource(R.string.homescreen_recents_empty_subtitle),
            onBrowseClicked = onBrowseAllClicked
        )

        is RecentApplicationsUiState.Content -> ContentScreen(
            currentState.items,
            onClick = onListItemClick,
            onLongClick = onListItemLongClick,
            onPullToRefresh = onPullToRefresh
        )
    }
}

/**
 * Every parameter but the list has a default, so the preview can call it with only sample items.
 */
@Composable
private fun ContentScreen(
    list: List<HomescreenListItem>,
    modifier: Modifier = Modifier,
    onClick: (HomescreenListItem) -> Unit = {},
    onLongClick: (HomescreenListItem) -> Unit = {},
    onPullToRefresh: suspend () -> Unit = {},
) {
    // A composition-bound scope: work launched in it is cancelled when this composable leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered, so the scroll position survives recomposition; scrollToTop resets it.
    val state = rememberLazyListState()

    fun scrollToTop(scope: CoroutineScope, state: LazyListState) {
        // The scroll runs in the remembered scope rather than the effect's, so the jump is not
        // cancelled when the effect restarts for a newer list.
        scope.launch {
            // scrollToItem jumps with no animation, so an empty list simply stays at the top.
            state.scrollToItem(0)
        }
    }

    // Jump back to the top whenever the list changes.
    LaunchedEffect(list) {
        // The effect is keyed on the list, so it reruns only when a list that is not equal to the
        // previous one arrives, not on every recomposition.
        scrollToTop(coroutineScope, state)
    }

    // The refresh lambda is suspend, so the container can keep its refresh indicator shown until
    // the callback returns.
    PullRefreshBox(
        onRefresh = onPullToRefresh, modifier = modifier.fillMaxSize()
    ) { _ ->
        LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
            // A stable key lets the column keep each row's state and identity when items reorder,
            // as they do when recency changes.
            items(
                items = list,
                key = { it.key },
            ) { item ->
                HomescreenListItemView(
                    iconInfo = item.displayIcon.defaultIcon,
                    title = item.name,
                    subtitle = stringResource(
                        item.lastOpenedPlaceholderTextRes, item.lastOpenedText()
                    ),
                    modifier = modifier.padding(vertical = Spacing.medium),
                    showStar = item.isFavorite,
                    onClick = { onClick(item) },
                    onLongClick = { onLongClick(item) }
                )
            }
        }
    }
}

/**
 * Only for the IDE preview; it is not part of the running screen.
 */
@Preview
@Composable
private fun ContentScreenPreview() {
    // Two applications and one page bundle whose parent id matches the second application's id,
    // with one favorite to show the star.
    val items = listOf(
        HomescreenListItem.Application(
            id = "1",
            name = "Gaming App",
            displayIcon = HomescreenListItem.DisplayIcon(
                iconInfo = HomescreenListItem.IconInfo(
                    clientDrawableRes = R.drawable.ic_game_controller,
                    iconName = null,
                    fallbackDisplayText = "",
                    shouldRenderRefreshedIcon = false,
                    colorDefinition = ApplicationColor.BLUE_DUSTY,
                )
            ),
            timestamp = Instant.now(),
            currentUserEffectivePermissionLevel = PermissionLevel.OWNER,
            isFavorite = true
        ),
        HomescreenListItem.Application(
            id = "2",
            name = "Todo List",
            displayIcon = HomescreenListItem.DisplayIcon(
                iconInfo = HomescreenListItem.IconInfo(
                    clientDrawableRes = R.drawable.ic_check_square,
                    iconName = null,
                    fallbackDisplayText = "",
                    shouldRenderRefreshedIcon = false,
                    colorDefinition = ApplicationColor.YELLOW,
                )
            ),
            timestamp = Instant.now(),
            currentUserEffectivePermissionLevel = PermissionLevel.OWNER,
            isFavorite = false
        ),
        HomescreenListItem.PageBundle(
            id = "3",
            name = "My Interface",
            displayIcon = HomescreenListItem.DisplayIcon(
                iconInfo = HomescreenListItem.IconInfo(
                    clientDrawableRes = R.drawable.ic_ambulance,
                    iconName = null,
                    fallbackDisplayText = "",
                    shouldRenderRefreshedIcon = false,
                    colorDefinition = ApplicationColor.RED_DUSTY,
                )
            ),
            timestamp = Instant.now(),
            parentApplicationId = "2",
            isFavorite = false
        )
    )
    // No-op callbacks, since clicks and refreshes have nothing to do in a preview.
    ContentScreen(
        list = items,
        onClick = {},
        onLongClick = {},
        onPullToRefresh = {}
    )
}
