/*
 * Renders the interface navigation screen from a view model state that is either Loading or
 * Loaded. The Loaded branch builds a scaffold with a top bar, an optional bottom bar and the
 * bundle list, then scrolls once to a chosen bundle. User actions travel up as lambdas. Opening a
 * page is checked against the loaded availability map and then either navigates through the
 * interface navigation callbacks or logs the attempt and shows an error dialog. Logging and
 * autoscroll run in launched effects, and the end of the autoscroll is reported back to the view
 * model.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.component.icon.ShareIconButton
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.borderTop
import com.telsavik.airtable.common.ui.utils.toComposeColor
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalAppBarColorDefinition
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.HandleSnackbars
import com.telsavik.airtable.navigation.core.IntentKey

const val PageBundleListTag = "PageBundleListTag"

@Composable
fun InterfaceNavigationScreenContent() {
    // State is collected with lifecycle awareness, so collection stops while the lifecycle is
    // below STARTED and resumes with the latest value.
    val viewModel = scopedViewModel<InterfaceNavigationScreenViewModel>()
    val interfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The Unit key makes this log once when the screen enters composition, not on each
    // recomposition or state change.
    LaunchedEffect(Unit) {
        viewModel.logPageBundleOpened()
    }

    HandleSnackbars(viewModel.snackbarContentEmitter)

    // The content key is the state's class, so the transition animates only when switching between
    // Loading and Loaded. A new Loaded value with different data keeps the same key and updates in
    // place.
    AnimatedContent(
        targetState = state,
        label = "PageBundleScreen",
        modifier = Modifier
            .fillMaxSize(),
        contentKey = { it::class },
    ) { currentState ->
        when (currentState) {
            is InterfaceNavigationScreenState.Loaded -> {
                LoadedNavigationScreen(
                    loaded = currentState,
                    openPage = { pageBundleId, pageId ->
                        if (currentState.pageIsAvailableById[pageId] == true) {
                            viewModel.onPageOpened()
                            // The opened page is passed as both pageId and entryPageId, so
                            // navigation starts at that page.
                            interfaceNavigationCallbacks.navigateToPage(
                                applicationId = currentState.applicationId.stringValue,
                                pageId = pageId.stringValue,
                                entryPageId = pageId.stringValue,
                            )
                        } else {
                            // For an unavailable page the bundle and page ids are logged and an
                            // error dialog is shown, with no navigation.
                            viewModel.logUnavailablePageOpened(pageBundleId, pageId)
                            interfaceNavigationCallbacks.displayErrorDialog(R.string.interface_page_not_available)
                        }
                    },
                    togglePageBundle = viewModel::togglePageBundleExpandedState,
                    onBackPressed = interfaceNavigationCallbacks::navigateBack,
                    onSharePressed = {
                        interfaceNavigationCallbacks.openSharingBottomSheet(currentState.applicationId.stringValue)
                    },
                    onAutoscrollComplete = {
                        viewModel.onAutoscrollComplete()
                    },
                    state = viewModel.createLazyListState(),
                    logNavigationScreenLoaded = viewModel::logNavigationScreenLoaded,
                    onDesktopUpsellDialogSendEmailPressed = viewModel::onDesktopUpsellDialogSendEmailPressed,
                    onDesktopUpsellDialogClosePressed = viewModel::onDesktopUpsellDialogClosePressed,
                    onGoToDataPressed = { applicationId ->
                        interfaceNavigationCallbacks.openIntentKey(IntentKey.Application(false, applicationId, null, null))
                    }
                )
            }
            InterfaceNavigationScreenState.Loading -> {
                DefaultLoadingScreen()
            }
        }
    }
}

@Composable
private fun LoadedNavigationScreen(
    loaded: InterfaceNavigationScreenState.Loaded,
    openPage: (PageBundleId, PageId) -> Unit,
    togglePageBundle: (PageBundleId) -> Unit,
    onBackPressed: () -> Unit,
    onSharePressed: () -> Unit,
    onAutoscrollComplete: () -> Unit,
    state: LazyListState,
    logNavigationScreenLoaded: (InterfaceNavigationScreenState.Loaded) -> Unit,
    onDesktopUpsellDialogSendEmailPressed: () -> Unit,
    onDesktopUpsellDialogClosePressed: () -> Unit,
    onGoToDataPressed: (ApplicationId) -> Unit
) {
    // Because AnimatedContent keys on the state class, later Loaded updates keep this effect alive
    // and do not log again. Going Loaded, then Loading, then Loaded does log a second time.
    LaunchedEffect(Unit) {
        logNavigationScreenLoaded(loaded)
    }

    Scaffold(
        topBar = {
            NavigationScreenTopAppBar(
                appName = loaded.appName,
                isSharingEnabled = loaded.isSharingEnabled && loaded.bottomBarState == null,
                onBackPressed = onBackPressed,
                onSharePressed = onSharePressed
            )
        },
        bottomBar = {
            loaded.bottomBarState?.let { bottomBarState ->
                NavigationScreenBottomBar(
                    state = bottomBarState,
                    onGoToDataPressed = {
                        bottomBarState.navigateToDataApplicationId?.let(onGoToDataPressed)
                    },
                    onSharePressed = onSharePressed,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        modifier = Modifier
            .fillMaxSize()
    ) { padding ->
        LoadedNavigationScreenContent(
            savedLazyColumnState = state,
            state = loaded,
            togglePageBundle = togglePageBundle,
            openPage = openPage,
            onDesktopUpsellDialogSendEmailPressed = onDesktopUpsellDialogSendEmailPressed,
            onDesktopUpsellDialogClosePressed = onDesktopUpsellDialogClosePressed,
            paddingValues = padding,
        )
    }

    // The scroll effect lives in the same composition as the list whose state it drives.
    AutoScrollToInitialPageBundleEffect(loaded, state, onAutoscrollComplete)
}

@Composable
private fun AutoScrollToInitialPageBundleEffect(
    loaded: InterfaceNavigationScreenState.Loaded,
    state: LazyListState,
    onAutoscrollComplete: () -> Unit
) {
    // Keyed on the target id, so it reruns when the target changes and is cancelled when the
    // screen leaves composition. A null target skips both the scroll and onAutoscrollComplete. For
    // example, with bundles A (2 pages) and B (3 pages) before target C, the index is
    // (2+1)+(3+1)=8, C's header. If the id matches no bundle, takeWhile keeps every bundle and the
    // index equals the total item count.
    LaunchedEffect(loaded.pageBundleIdForAutoscroll) {
        if (loaded.pageBundleIdForAutoscroll == null) return@LaunchedEffect

        // Every bundle before the target takes one header item plus one item per page.
        val indexToScrollTo = loaded.pageBundleRowStates
            .takeWhile { it.id != loaded.pageBundleIdForAutoscroll }
            .sumOf { it.navigablePages.size + 1 }

        if (indexToScrollTo >= 0) {
            // animateScrollToItem suspends until the scroll ends, so completion is reported only
            // after scrolling. If the effect is cancelled mid-scroll, the cancellation skips
            // onAutoscrollComplete.
            state.animateScrollToItem(indexToScrollTo)
        }

        onAutoscrollComplete()
    }
}

@Composable
internal fun NavigationScreenTopAppBar(
    appName: String,
    isSharingEnabled: Boolean,
    onBackPressed: () -> Unit,
    onSharePressed: () -> Unit
) {
    val themeColors = LocalAppBarColorDefinition.current
    // One converted content color is used for both the title and the bar foreground, so the icons
    // match the title text.
    val appBarContentColor = themeColors.contentColor.toComposeColor()
    AirtableTopAppBar(
        title = { AppBarTitleText(titleText = appName, color = appBarContentColor) },
        navigationIcon = { BackIconButton(onClick = onBackPressed) },
        actions = {
            if (isSharingEnabled) {
                ShareIconButton(
                    onClick = onSharePressed,
                )
            }
        },
        backgroundColor = Color(themeColors.backgroundColor),
        foregroundColor = appBarContentColor,
    )
}

@Composable
internal fun NavigationScreenBottomBar(
    state: BottomBarState,
    onGoToDataPressed: () -> Unit,
    onSharePressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier
            .borderTop(DividerDefaults.Thickness, DividerDefaults.color),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(Spacing.normal),
            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each visible button gets weight 1f, so the buttons split the row width equally
            // around the spacedBy gap. A single button fills the row.
            val buttonModifier = Modifier
                .padding(vertical = Spacing.small)
                .weight(1f)

            // The button is shown only when an id is present. The click reports this id
            // through the caller.
            if (state.navigateToDataApplicationId != null) {
                val goToData = stringResource(R.string.homescreen_bottom_sheet_go_to_data)
                BottomBarButton(
                    iconRes = R.drawable.ic_database,
                    text = goToData,
                    onClick = onGoToDataPressed,
                    modifier = buttonModifier,
                )
            }
            // This check is independent of the go-to-data button. If both are hidden, the surface
            // still shows an empty padded row with its top border.
            if (state.showSharingButton) {
                // The share content-description string doubles as the visible button label.
                val shareDescription = stringResource(R.string.content_description_share)
                BottomBarButton(
                    iconRes = R.drawable.ic_share,
                    text = shareDescription,
                    onClick = onSharePressed,
                    modifier = buttonModifier,
                )
            }
        }
    }
}

@Composable
private fun BottomBarButton(
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The icon has no content description because the text beside it already carries the
        // label.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(IconSizes.normal),
            tint = AirtableTheme.colors.foreground.default,
        )
        // A small fixed gap separates the icon from the label inside the button.
        Spacer(modifier = Modifier.width(Spacing.xsmall))
        Text(
            text = text,
            color = AirtableTheme.colors.foreground.default,
            style = AirtableTheme.typography.label.smallStrong,
        )
    }
}

@PreviewLightDark
@Composable
private fun NavigationScreenTopAppBarPreview() {
    AirtableTheme {
        // Sharing is enabled here so the preview shows the share icon next to the back button.
        NavigationScreenTopAppBar(
            appName = "My Application",
            isSharingEnabled = true,
            onBackPressed = {},
            onSharePressed = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun NavigationScreenBottomBarPreview() {
    AirtableTheme {
        // Both a data application id and sharing are set, so the preview shows the two buttons
        // side by side.
        NavigationScreenBottomBar(
            state = BottomBarState(
                navigateToDataApplicationId = ApplicationId("app1"),
                showSharingButton = true,
            ),
            onGoToDataPressed = {},
            onSharePressed = {},
        )
    }
}
