/*
 * Shows the page-bundle screen. It gets a PageBundleScreenViewModel, collects its state, and
 * animates between a loading screen and a loaded list. The loaded list is flat: each bundle has a
 * header row, followed by rows for its navigable pages. Those page rows animate in and out with
 * the bundle's expanded flag. Tapping a page navigates only when the page is marked available;
 * otherwise the tap is logged and an error dialog is shown. Once loaded, an effect scrolls to the
 * bundle chosen for autoscroll and then tells the view model that the scroll is done.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.component.icon.ShareIconButton
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.theme.color.textOverlayColor
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.ApplicationColor

@Composable
fun PageBundleScreenContent() {
    // Prefer the provided default factory (e.g. in previews/tests), otherwise fall back to Hilt.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // With a provider present, the Hilt factory wraps the provider's default factory and receives
    // its creation extras, so Hilt still builds the view model.
    val pageBundleScreenViewModel: PageBundleScreenViewModel = if (defaultViewModelFactoryProvider != null) {
        viewModel(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel()
    }
    val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
    // The lifecycle-aware collection pauses while the lifecycle is below STARTED, so the screen
    // shows the latest value again on return.
    val state = pageBundleScreenViewModel.state.collectAsStateWithLifecycle()

    // The Unit key means this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { pageBundleScreenViewModel.logPageBundleOpened() }

    // Keying content on the state's class means only a Loading/Loaded switch animates; a new
    // Loaded value with different data updates the same content in place.
    AnimatedContent(
        targetState = state.value,
        modifier = Modifier.fillMaxSize(),
        label = "PageBundleScreen",
        contentKey = { it::class },
    ) { snapshotState ->
        when (snapshotState) {
            PageBundleScreenState.Loading -> DefaultLoadingScreen()
            is PageBundleScreenState.Loaded -> {
                // The view model supplies the list state on each composition of this branch, so
                // the scroll position is owned there and not by a remembered local state.
                val savedLazyColumnState = pageBundleScreenViewModel.createLazyColumnState()
                LoadedPageBundleScreen(
                    state = snapshotState,
                    openPage = { pageBundleId, pageId ->
                        val ui = snapshotState
                        val pageAvailable = ui.pageIsAvailableById[pageId] == true
                        if (pageAvailable) {
                            // This is reached only when the map holds true for pageId; an absent
                            // key compares as null == true, which is false, so the else branch
                            // handles it.
                            interfaceNavigationCallbacks.navigateToPage(
                                ui.applicationId,
                                pageId,
                            )
                        } else {
                            // An unavailable page is logged with its bundle and page ids before
                            // the user sees the error dialog.
                            pageBundleScreenViewModel.logUnavailablePageOpened(
                                pageBundleId,
                                pageId,
                            )
                            interfaceNavigationCallbacks.displayErrorDialog(R.string.interface_page_not_available)
                        }
                    },
                    togglePageBundle = pageBundleScreenViewModel::togglePageBundleExpandedState,
                    onBackPressed = interfaceNavigationCallbacks::navigateBack,
                    onSharePressed = {
                        interfaceNavigationCallbacks.openSharingBottomSheet(snapshotState.applicationId)
                    },
                    onAutoscrollComplete = { pageBundleScreenViewModel.onAutoscrollComplete() },
                    savedLazyColumnState = savedLazyColumnState,
                    logPageBundleScreenLoaded = pageBundleScreenViewModel::logPageBundleScreenLoaded,
                )
            }
        }
    }
}

@Composable
private fun LoadedPageBundleScreen(
    state: PageBundleScreenState.Loaded,
    openPage: (PageBundleId, PageId) -> Unit,
    togglePageBundle: (PageBundleId) -> Unit,
    onBackPressed: () -> Unit,
    onSharePressed: () -> Unit,
    onAutoscrollComplete: () -> Unit,
    savedLazyColumnState: LazyListState,
    logPageBundleScreenLoaded: (PageBundleScreenState.Loaded) -> Unit,
) {
    // The Unit key keeps this from restarting on later Loaded updates, so it logs the state from
    // the first composition only.
    LaunchedEffect(key1 = Unit, block = { logPageBundleScreenLoaded(state) })

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            PageBundleScreenTopAppBar(
                appName = state.appName,
                appColor = state.appColor,
                isSharingEnabled = state.isSharingEnabled,
                onBackPressed = onBackPressed,
                onSharePressed = onSharePressed,
            )
        },
    ) { scaffoldPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(scaffoldPadding)
                .padding(vertical = Spacing.xsmall)
                .fillMaxSize(),
            state = savedLazyColumnState,
        ) {
            // The item order here is the index layout that AutoScrollToInitialPageBundleEffect
            // relies on: one header per bundle, then one item per navigable page. Bundle ids and
            // page ids share one key space, and LazyColumn requires every key to be unique.
            state.pageBundleRowStates.forEach { pageBundle ->
                item(key = pageBundle.id) {
                    PageBundleRow(
                        pageBundle,
                        togglePageBundle,
                    )
                }
                val capturedPageBundle = pageBundle
                items(
                    count = capturedPageBundle.navigablePages.size,
                    key = { capturedPageBundle.navigablePages[it].id },
                ) { idx ->
                    val pageAttributes = capturedPageBundle.navigablePages[idx]
                    // Collapsed pages stay in the list as items and are only hidden. That is why
                    // the autoscroll index counts every navigable page, expanded or not.
                    AnimatedVisibility(
                        visible = capturedPageBundle.expanded,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        // A page id missing from the map is treated as unavailable.
                        val isPageAvailable = state.pageIsAvailableById[pageAttributes.id] ?: false
                        PageEntryRow(
                            isPageAvailable,
                            pageAttributes,
                            { pageId ->
                                openPage(
                                    capturedPageBundle.id,
                                    pageId,
                                )
                            },
                        )
                    }
                }
            }
        }
    }
    // This shares the list state with the LazyColumn above, so its scroll moves that same list.
    AutoScrollToInitialPageBundleEffect(
        state = state,
        savedLazyColumnState = savedLazyColumnState,
        onAutoscrollComplete = onAutoscrollComplete,
    )
}

@Composable
private fun AutoScrollToInitialPageBundleEffect(
    state: PageBundleScreenState.Loaded,
    savedLazyColumnState: LazyListState,
    onAutoscrollComplete: () -> Unit,
) {
    // The effect restarts whenever the autoscroll target changes. A null target returns early
    // without reporting completion.
    LaunchedEffect(key1 = state.pageBundleIdForAutoscroll) {
        val targetPageBundle = state.pageBundleIdForAutoscroll ?: return@LaunchedEffect
        // The sum counts one header plus every page of each bundle before the target, which gives
        // the target header's index. Example: A has 2 pages and B has 3, with target C; the sum is
        // (2+1)+(3+1)=7, C's header. If no bundle matches, the result is the total item count.
        val index = state.pageBundleRowStates
            .takeWhile { it.id != targetPageBundle }
            .fold(0) { acc, pageBundle ->
                acc + pageBundle.navigablePages.size + 1 // Add one to account for the page bundle's row
            }
        if (index >= 0) {
            // animateScrollToItem suspends until the scroll ends, so completion is reported
            // afterwards. If the effect is cancelled mid-scroll, completion is never reported.
            savedLazyColumnState.animateScrollToItem(index = index)
        }

        onAutoscrollComplete()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PageBundleScreenTopAppBar(
    appName: String,
    appColor: ApplicationColor,
    isSharingEnabled: Boolean,
    onBackPressed: () -> Unit,
    onSharePressed: () -> Unit,
) {
    // The content color is computed from the container color and applied to the title and both
    // icons, so they match the app's color.
    val containerColor = colorResource(appColor.colorRes)
    val contentColor = textOverlayColor(containerColor)

    TopAppBar(
        title = { AppBarTitleText(text = appName, contentColor = contentColor) },
        navigationIcon = {
            BackIconButton(
                onBackPressed = onBackPressed,
                contentColor = contentColor,
            )
        },
        actions = {
            if (isSharingEnabled) {
                // The share action is added only when sharing is enabled for this state; otherwise
                // the actions slot stays empty.
                ShareIconButton(
                    onPressed = onSharePressed,
                    contentColor = contentColor,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
        ),
    )
}
