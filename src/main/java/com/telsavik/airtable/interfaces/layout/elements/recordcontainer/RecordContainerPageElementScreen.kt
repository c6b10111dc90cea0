/*
 * Lays out a loaded record-container page as a Scaffold with a top app bar, a sticky-tab scrolling
 * body and a bottom call-to-action bar. One LazyListState drives both the body list and the
 * anchor-tab scroll status, so scrolling moves the selected tab and the title bar's look, while
 * tapping a tab animates the list to that section's item. Each body row comes from one ContentItem
 * in loaded.items and is mapped to a keyed lazy item by a LazyListScope helper. Title and
 * child-element rows are wrapped in a view-model scope keyed by the same key as their lazy item.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.tabrow.AirtableIconTab
import com.telsavik.airtable.common.ui.compose.component.tabrow.AirtableScrollableTabRow
import com.telsavik.airtable.common.ui.compose.component.tabrow.AirtableTextTab
import com.telsavik.airtable.common.ui.compose.component.tabrow.TabRowHeight
import com.telsavik.airtable.common.ui.compose.component.utils.firstItemOffsetPercentage
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.interfaces.layout.elements.PageElementLayoutNode
import com.telsavik.airtable.interfaces.layout.elements.celleditor.CellEditorPageElement
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalInterfaceDisplayCellEditorColumnNameContext
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.ButtonPageElementsGroup
import com.telsavik.airtable.interfaces.layout.elements.text.TextPageElement
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.WithLocalSnackbarCallbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun RecordContainerPageElementScreen(
    state: RecordContainerPageElementUiState.Loaded,
    viewModelScopeOwner: ViewModelScopeOwner,
    modifier: Modifier = Modifier,
) {
    // This list state is shared by the main content, the anchor-tab status and the top bar, so
    // every scroll-driven value reads the same position.
    val mainContentLazyListState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the computed fraction changes, not on every
    // scroll frame; remember is keyed on the list state so the derivation follows a new state
    // object.
    val firstItemOffsetPercentage by remember(mainContentLazyListState) {
        derivedStateOf {
            mainContentLazyListState.firstItemOffsetPercentage
        }
    }
    // Elevation shows only when section tabs are hidden and the first item has scrolled by some
    // amount. When tabs can show, the sticky tab row sits below the bar, so elevation stays off.
    val showElevation by rememberUpdatedState(
        !state.canShowSectionTabs && firstItemOffsetPercentage > 0,
    )

    // Anchors scroll up by the tab row height, in px
    val density = LocalDensity.current
    // Negated so that animateScrollToItem stops with the target item one tab-row height below the
    // top, leaving it visible under the sticky tab row rather than hidden behind it.
    val anchorScrollOffset = -with(density) { TabRowHeight.roundToPx() }

    // Tracks which anchor tab matches the current scroll position of the shared list; its
    // selectedTabIndex feeds the tab row and its scroll-to-top is used by the title tap.
    val anchorTabsScrollStatusState = rememberAnchorTabsScrollStatusState(
        mainContentLazyListState,
        state.sectionAnchors,
    )

    // Composition-bound scope for the scroll animations started from tab and title taps; they are
    // cancelled when this screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The snackbar host state comes from this wrapper, so snackbars raised through its callbacks
    // show in this Scaffold's host.
    WithLocalSnackbarCallbacks { snackbarHostState ->
        Scaffold(
            modifier = modifier,
            topBar = {
                RecordContainerTopBar(
                    loaded = state,
                    coroutineScope = coroutineScope,
                    anchorTabsScrollStatusState = anchorTabsScrollStatusState,
                    firstItemOffsetPercentage = firstItemOffsetPercentage,
                    showElevation = showElevation,
                )
            },
            bottomBar = {
                RecordContainerBottomBar(
                    loaded = state,
                    modifier = Modifier,
                )
            },
            snackbarHost = {
                RecordContainerSnackbarHost(snackbarHostState)
            },
        ) { contentPadding ->
            RecordContainerPageElementMainContent(
                contentPadding = contentPadding,
                loaded = state,
                state = mainContentLazyListState,
                selectedTabIndex = anchorTabsScrollStatusState.selectedTabIndex,
                onTabIndexClick = { _, itemIndex ->
                    coroutineScope.launch {
                        // Only the second callback argument, the list item index, is used; the tab
                        // position is ignored. Example: with a tab row 48dp high at density 2, the
                        // offset is -96px.
                        mainContentLazyListState.animateScrollToItem(itemIndex, anchorScrollOffset)
                    }
                },
                viewModelScopeOwner = viewModelScopeOwner,
                modifier = Modifier,
            )
        }
    }
}

@Composable
internal fun RecordContainerBottomBar(
    loaded: RecordContainerPageElementUiState.Loaded,
    modifier: Modifier,
) {
    // The divider sits above the buttons to separate them from the scrolling content.
    Column {
        HorizontalDivider()
        // The first button fills the full width here, unlike the in-section button groups, which
        // pass false.
        ButtonPageElementsGroup(
            key = "record-container-call-to-actions",
            callToActions = loaded.containerCallToActions,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.large, vertical = Spacing.normal),
            fillFirstButtonElementFullWidth = true,
        )
    }
}

@Composable
internal fun RecordContainerPageElementMainContent(
    contentPadding: PaddingValues = PaddingValues(0.dp),
    loaded: RecordContainerPageElementUiState.Loaded,
    state: LazyListState,
    selectedTabIndex: Int,
    onTabIndexClick: (Int, Int) -> Unit,
    viewModelScopeOwner: ViewModelScopeOwner,
    modifier: Modifier,
) {
    // The Scaffold's content padding goes to the list, so items scroll beneath the top and bottom
    // bars but can rest clear of them.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.xlarge),
        state = state,
        contentPadding = contentPadding,
    ) {
        // Item order in loaded.items is the list order; the item indexes carried by the anchor
        // tabs must match these positions for tab taps and selection to line up.
        loaded.items.forEach { item ->
            when (item) {
                is ContentItem.ContainerSectionTabRow -> containerSectionTabBar(
                    key = item.key,
                    sectionAnchors = loaded.sectionAnchors,
                    selectedTabIndex = selectedTabIndex,
                    onTabIndexClick = onTabIndexClick,
                )

                is ContentItem.Divider -> item(key = item.key) { HorizontalDivider() }
                is ContentItem.RecordContainerTitle -> recordContainerTitle(
                    contentItem = item,
                    viewModelScopeOwner = viewModelScopeOwner,
                )

                is ContentItem.SectionButtonGroup -> sectionButtonGroup(item)
                is ContentItem.SectionChildElement -> sectionChildElement(
                    contentItem = item,
                    viewModelScopeOwner = viewModelScopeOwner,
                )

                is ContentItem.SectionDescription -> sectionDescription(item)
                is ContentItem.SectionHeader -> sectionHeader(item)
                is ContentItem.BottomSpacer -> item(key = item.key) {}
            }
        }
    }
}

/**
 * stickyHeader keeps the tab row pinned at the top of the list once it scrolls there, which is why
 * tab-tap scrolling offsets by its height.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.containerSectionTabBar(
    key: String,
    sectionAnchors: List<SectionAnchorTab>,
    selectedTabIndex: Int,
    onTabIndexClick: (Int, Int) -> Unit,
) = stickyHeader(key) {
    AirtableScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Each tab reports both its position in the row and the list index of its section, in that
        // order, matching the (Int, Int) callback.
        sectionAnchors.forEachIndexed { index, tab ->
            AnchorTab(
                tab = tab,
                isSelected = selectedTabIndex == index,
                onClick = { onTabIndexClick(index, tab.index) },
            )
        }
    }
}

@Composable
internal fun AnchorTab(
    tab: SectionAnchorTab,
    onClick: () -> Unit,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // A tab with no section name is the scroll-to-top anchor and shows as an icon with a
    // scroll-to-top description; named tabs show their text.
    val tabName = tab.sectionName
    if (tabName == null) {
        AirtableIconTab(
            drawableResId = R.drawable.ic_chevron_circle_up,
            contentDescriptionResId = R.string.content_description_scroll_to_top,
            selected = isSelected,
            onClick = onClick,
            modifier = modifier,
        )
    } else {
        AirtableTextTab(
            text = tabName,
            selected = isSelected,
            onClick = onClick,
            modifier = modifier,
        )
    }
}

/**
 * The keyed view-model scope uses the lazy item key, so each title row gets its own scope tied to
 * that key.
 */
private fun LazyListScope.recordContainerTitle(
    contentItem: ContentItem.RecordContainerTitle,
    viewModelScopeOwner: ViewModelScopeOwner,
) {
    item(key = contentItem.key) {
        viewModelScopeOwner.KeyedViewModelScope(contentItem.key) {
            recordContainerTitleContent(
                contentItem = contentItem,
            )
        }
    }
}

/**
 * Section headers are plain text with the theme's small header style, inset by the large
 * horizontal spacing.
 */
private fun LazyListScope.sectionHeader(contentItem: ContentItem.SectionHeader) {
    item(key = contentItem.key) {
        Text(
            text = contentItem.title,
            modifier = Modifier
                .padding(horizontal = Spacing.large)
                .fillMaxWidth(),
            style = AirtableTheme.typography.header.small,
        )
    }
}

/**
 * The description is rendered through the text page element rather than plain Text, with the same
 * horizontal inset as headers.
 */
private fun LazyListScope.sectionDescription(contentItem: ContentItem.SectionDescription) {
    item(key = contentItem.key) {
        TextPageElement(
            contentItem.description,
            modifier = Modifier
                .padding(horizontal = Spacing.large)
                .fillMaxWidth(),
        )
    }
}

/**
 * Like the title row, each child element runs inside a view-model scope keyed by its own lazy item
 * key.
 */
private fun LazyListScope.sectionChildElement(
    contentItem: ContentItem.SectionChildElement,
    viewModelScopeOwner: ViewModelScopeOwner,
) {
    item(key = contentItem.key) {
        viewModelScopeOwner.KeyedViewModelScope(contentItem.key) {
            sectionChildElementContent(
                contentItem = contentItem,
            )
        }
    }
}

/**
 * The group key reuses the content item key; the first button keeps its natural width here.
 */
private fun LazyListScope.sectionButtonGroup(contentItem: ContentItem.SectionButtonGroup) {
    item(key = contentItem.key) {
        ButtonPageElementsGroup(
            key = contentItem.key,
            callToActions = contentItem.callToActions,
            modifier = Modifier
                .padding(horizontal = Spacing.large),
            fillFirstButtonElementFullWidth = false,
        )
    }
}

/**
 * The record's title bar: back, scroll-to-top on the title and the comment feed button, which
 * only acts when the record has a comment feed.
 */
@Composable
private fun RecordContainerTopBar(
    loaded: RecordContainerPageElementUiState.Loaded,
    coroutineScope: CoroutineScope,
    anchorTabsScrollStatusState: AnchorTabsScrollStatusState,
    firstItemOffsetPercentage: Float,
    showElevation: Boolean,
) {
    // Read at the top so the remembered close and comment callbacks can key on this value.
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    // Sharing is turned off and its click handler does nothing; the comment button is shown only
    // when comment feed nav args exist.
    InterfaceCellEditorAppBar(
        titleCellEditorElement = loaded.title,
        showCommentButton = loaded.rowCommentFeedScreenNavArgs != null,
        showShareButton = false,
        onCloseClick = remember(navigationCallbacks) { navigationCallbacks::navigateBack },
        onTitleClick = remember(coroutineScope, anchorTabsScrollStatusState) {
            { coroutineScope.launch { anchorTabsScrollStatusState.animateScrollToTop() } }
        },
        onCommentClick = remember(loaded, navigationCallbacks) {
            {
                // Null nav args make the tap a no-op; otherwise each id is passed as its string
                // value together with the row id outputs.
                loaded.rowCommentFeedScreenNavArgs?.let { navArgs ->
                    navigationCallbacks.navigateToRowActivityFeed(
                        applicationId = navArgs.applicationId.stringValue,
                        pageBundleId = navArgs.pageBundleId.stringValue,
                        pageId = navArgs.pageId.stringValue,
                        rowActivityFeedElementId = navArgs.rowActivityFeedElementId.stringValue,
                        forPageWithNavEntryIdentifier = navArgs.forPageWithNavEntryIdentifier,
                        rowIdOutputs = navArgs.rowIdOutputsWrapper.rowIdOutputs,
                    )
                }
                // Ends the lambda in Unit, whatever the navigate call or let returns. The comment
                // count falls back to an empty string when null.
                Unit
            }
        },
        commentCount = loaded.rowCommentCount?.toStringValue().orEmpty(),
        onShareClick = {},
        titleTextAlpha = firstItemOffsetPercentage,
        hasElevation = showElevation,
    )
}

@Composable
private fun RecordContainerSnackbarHost(snackbarHostState: SnackbarHostState) {
    // Shows snackbars sent to the state supplied by WithLocalSnackbarCallbacks.
    SnackbarHost(hostState = snackbarHostState)
}

@Composable
private fun recordContainerTitleContent(contentItem: ContentItem.RecordContainerTitle) {
    // The column name is not shown within the title's cell editor.
    CompositionLocalProvider(
        LocalInterfaceDisplayCellEditorColumnNameContext provides false,
    ) {
        // Bottom padding is zero so the list's xlarge item spacing alone sets the gap below the
        // title.
        CellEditorPageElement(
            element = contentItem.title,
            modifier = Modifier
                .padding(start = Spacing.large, top = Spacing.large, end = Spacing.large, bottom = 0.dp)
                .fillMaxWidth(),
        )
    }
}

@Composable
private fun sectionChildElementContent(contentItem: ContentItem.SectionChildElement) {
    // Renders the child element's layout node; only horizontal inset is applied, vertical gaps
    // come from the list spacing.
    PageElementLayoutNode(
        node = contentItem.childElement,
        modifier = Modifier.padding(horizontal = Spacing.large, vertical = 0.dp),
    )
}
