/*
 * Shows a record's comment feed as an interface page element, backed by a Hilt view model that is
 * both the state source and the sink for every user callback. The entry composable resolves the
 * view model, subscribes it to the page context and collects its UI state. It then builds a
 * scaffold with a back-navigating top bar, a comment input row and a web view body with loading
 * and empty overlays. One-time actions in the state, a dialog or a URL to open, are rendered here
 * and reported back to the view model through its callbacks.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.comment.AirtableCommentFeedWebView
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.borderTop
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalLayoutNodeIsDisplayedWithinToolbarScaffold
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun RowActivityFeedPageElement(
    element: PageElement.RowActivityFeed,
    modifier: Modifier = Modifier,
) {
    // The application id is read once and used twice: inside the subscription config and as a key
    // for the web view init data below.
    val applicationId = InterfacePageContext.applicationId

    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // When a default view model factory provider is present, the view model is built from that
    // provider's factory and creation extras wrapped in a HiltViewModelFactory; without one,
    // hiltViewModel() resolves it from the nearest ViewModelStoreOwner.
    val viewModel: RowActivityFeedPageElementViewModel = if (defaultViewModelFactoryProvider != null) {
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

    // The config carries the page bundle, page, navigation entry and row id outputs from
    // InterfacePageContext together with this element, so the view model can tell which page and
    // rows the feed belongs to.
    viewModel.Subscribe(
        configuration = RowActivityFeedPageElementConfig(
            applicationId = applicationId,
            pageBundleId = InterfacePageContext.pageBundleId,
            pageId = InterfacePageContext.pageId,
            pageElement = element,
            navEntryIdentifier = InterfacePageContext.navEntryIdentifier,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        ),
    )

    // Keyed on the view model and application id, the init data (feed URL and user agent) is
    // regenerated only when one of them changes, so plain recompositions hand the web view the
    // same values.
    val webviewInitState = remember(viewModel, applicationId) {
        viewModel.generateWebViewInitData(applicationId)
    }

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // emitted while the screen is stopped is picked up on return.
    val collectedUiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The caller's modifier comes after the Sentry tag and is always extended with fillMaxSize, so
    // this element takes all the space it is given.
    RowActivityFeedContent(
        webInitState = webviewInitState,
        uiState = collectedUiState,
        viewModelCallbacks = viewModel,
        modifier = Modifier
            .sentryTag("RowActivityFeedPageElement")
            .then(other = modifier.fillMaxSize()),
    )
}

@Composable
private fun RowActivityFeedContent(
    webInitState: RowActivityFeedWebViewInitData,
    uiState: RowActivityFeedUiState,
    viewModelCallbacks: RowActivityFeedPageElementViewModelCallbacks,
    modifier: Modifier,
) {
    // The view model is passed down as a callbacks interface, so the content composables only see
    // callback methods and never the view model's state holders.
    Scaffold(
        modifier = Modifier
            .sentryTag("RowActivityFeedContent")
            .then(other = modifier),
        topBar = {
            RowActivityFeedTitle(
                onNavigateBack = LocalInterfaceNavigationCallbacks.current::navigateBack,
            )
        },
        bottomBar = {
            RecordCommentRow(
                onAttach = viewModelCallbacks::onAttachToRecordCommentRow,
                onDetach = viewModelCallbacks::onDetachFromRecordCommentRow,
                enabled = !uiState.showFullScreenLoading, // Disable the comment row while the activity feed is loading
                modifier = Modifier
                    .sentryTag("RowActivityFeedContent")
                    .then(
                        other = Modifier
                            .fillMaxWidth()
                            .borderTop(
                                strokeWidth = 1.dp,
                                color = AirtableTheme.colors.quietest,
                            )
                            .padding(all = Spacing.normal),
                    ),
            )
        },
    ) { paddingValues ->
        // Let the inner layout nodes know they are displayed within a toolbar scaffold
        CompositionLocalProvider(LocalLayoutNodeIsDisplayedWithinToolbarScaffold provides true) {
            // The scaffold's padding values keep the feed clear of the top bar and the comment
            // row, and the composition local set above tells nested layout nodes they are already
            // inside a toolbar scaffold.
            RowActivityFeedMainContent(
                data = webInitState,
                state = uiState,
                callbacks = viewModelCallbacks,
                modifier = Modifier
                    .sentryTag("RowActivityFeedContent")
                    .then(
                        other = Modifier
                            .fillMaxSize()
                            .padding(paddingValues = paddingValues),
                    ),
            )
        }

    }
}

/**
 * The Box stacks its children, so the overlays are drawn over the web view rather than in place of
 * it.
 */
@Composable
internal fun RowActivityFeedMainContent(
    data: RowActivityFeedWebViewInitData,
    state: RowActivityFeedUiState,
    callbacks: RowActivityFeedPageElementViewModelCallbacks,
    modifier: Modifier,
) {
    Box(
        modifier = Modifier
            .sentryTag("RowActivityFeedMainContent")
            .then(other = modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // The web view stays in composition while loading, which keeps the same view instance
        // alive instead of creating a new one when loading ends.
        RowActivityFeedWebView(
            activityFeedUrl = data.activityFeedUrl,
            webviewUserAgentString = data.webViewUserAgentString,
            callbacks = callbacks,
            modifier = Modifier
                .sentryTag("RowActivityFeedMainContent")
                .then(other = Modifier.fillMaxSize()),
        )
        // Loading takes precedence: if showFullScreenLoading and isEmpty are both true, only the
        // loading screen appears; if neither is true, the web view is left uncovered.
        if (state.showFullScreenLoading) {
            DefaultLoadingScreen(
                Modifier
                    .sentryTag("RowActivityFeedMainContent")
                    .then(other = Modifier.fillMaxSize())
            )
        } else if (state.isEmpty) {
            EmptyRowActivityFeedContent(
                modifier = Modifier
                    .sentryTag("RowActivityFeedMainContent")
                    .then(other = Modifier.fillMaxSize())
            )
        }
    }
    // One-time actions are composed after the Box, beside the layout rather than inside it.
    OneTimeActions(state.oneTimeActions, callbacks)
}

@Composable
private fun OneTimeActions(
    actions: RowActivityFeedOneTimeActions,
    callbacks: RowActivityFeedPageElementViewModelCallbacks,
) {
    // The navigation callbacks are read from the composition local here, so both the dialog and
    // the URL effect use the same instance.
    val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
    val dialog = actions.showDialog
    // The dialog stays composed for as long as showDialog is non-null; it goes away only when new
    // state clears that field.
    if (dialog != null) {
        RowActivityFeedDialog(dialog, callbacks, navigationCallbacks)
    }
    // Keyed on the URL value, the effect reruns only when openUrl changes. After opening a URL it
    // calls onUrlOpened, so the view model can clear it; a null value does nothing.
    LaunchedEffect(actions.openUrl) {
        actions.openUrl?.let { navigationCallbacks.openUrl(url = it) }
        if (actions.openUrl != null) {
            callbacks.onUrlOpened()
        }
    }
}

@Composable
internal fun RowActivityFeedTitle(
    onNavigateBack: () -> Unit,
) {
    AirtableTopAppBar(
        title = {
            Text("Comments")
        },
        modifier = Modifier
            .sentryTag("RowActivityFeedTitle")
            .then(other = Modifier.fillMaxWidth()),
        navigationIcon = {
            BackIconButton(
                onClick = onNavigateBack,
                modifier = Modifier.sentryTag("RowActivityFeedTitle"),
            )
        },
    )
}

@Composable
private fun RowActivityFeedWebView(
    activityFeedUrl: String,
    webviewUserAgentString: String,
    callbacks: RowActivityFeedWebViewCallbacks,
    modifier: Modifier = Modifier,
) {
    // The factory and onRelease lambdas are captured when the view is created, so they read
    // callbacks through this updated state to reach the current callbacks object instead of the
    // first one.
    val latestCallbacks = rememberUpdatedState(newValue = callbacks)

    // The factory runs only when the view is created. After that, update pushes the current URL
    // and user agent into the existing view on each recomposition where they change, and onRelease
    // tells the callbacks the view is gone.
    AndroidView(
        factory = { context ->
            AirtableCommentFeedWebView(context).apply {
                // Initialization receives the URL, user agent and callbacks first; only then is
                // the view model given the view instance.
                initialize(
                    activityFeedUrl = activityFeedUrl,
                    webviewUserAgentString = webviewUserAgentString,
                    callbacks = latestCallbacks.value,
                )
                latestCallbacks.value.onRowCommentFeedWebViewInitialized(this)
            }
        },
        modifier = Modifier
            .sentryTag("RowActivityFeedWebView")
            .then(modifier),
        update = { view ->
            view.updateUrl(activityFeedUrl)
            view.updateWebviewUserAgentString(webviewUserAgentString)
        },
        onRelease = {
            latestCallbacks.value.onRowCommentFeedWebViewDestroyed()
        },
    )
}

@Composable
private fun RowActivityFeedDialog(
    content: RowActivityFeedDialogContent,
    callbacks: RowActivityFeedPageElementViewModelCallbacks,
    navigationCallbacks: InterfaceNavigationCallbacks,
) {
    // The when expression covers both dialog kinds: a deletion confirmation, which needs the view
    // model callbacks, and an error, which may also need back navigation.
    when (content) {
        is RowActivityFeedDialogContent.ConfirmDeletion -> {
            RowActivityFeedConfirmDeletionDialog(
                dialogContent = content,
                viewModelCallbacks = callbacks,
            )
        }
        is RowActivityFeedDialogContent.Error -> {
            RowActivityFeedErrorDialog(
                e = content,
                navigateBack = navigationCallbacks::navigateBack,
                dismissDialog = callbacks::onDialogDismissed,
            )
        }
    }
}

@Composable
private fun RowActivityFeedConfirmDeletionDialog(
    dialogContent: RowActivityFeedDialogContent.ConfirmDeletion,
    viewModelCallbacks: RowActivityFeedPageElementViewModelCallbacks,
) {
    // Delete passes the dialog's comment id to deleteComment, while Cancel and an outside
    // dismissal both go through onDialogDismissed.
    AirtableAlertDialog(
        onDismissRequest = viewModelCallbacks::onDialogDismissed,
        text = dialogContent.text.toStringValue(),
        confirmButton = {
            TextButton(
                onClick = { viewModelCallbacks.deleteComment(dialogContent.commentId) },
                modifier = Modifier.sentryTag("RowActivityFeedConfirmDeletionDialog"),
            ) {
                Text(stringResource(id = R.string.delete))
            }
        },
        dismissButton = {
            TextButton(
                onClick = { viewModelCallbacks.onDialogDismissed() },
                modifier = Modifier.sentryTag("RowActivityFeedConfirmDeletionDialog"),
            ) {
                Text(stringResource(id = R.string.dialog_cancel))
            }
        },
    )
}

@Composable
private fun RowActivityFeedErrorDialog(
    e: RowActivityFeedDialogContent.Error,
    navigateBack: () -> Unit,
    dismissDialog: () -> Unit,
) {
    // For errors marked shouldExitOnDismiss, dismissing leaves the page through navigateBack
    // without clearing the dialog. Otherwise only the dialog is dismissed and the user stays on
    // the feed.
    AirtableAlertDialog(
        onDismissRequest = {
            if (e.shouldExitOnDismiss) {
                navigateBack()
            } else {
                dismissDialog()
            }
        },
        text = e.text.toStringValue(),
        confirmButtonText = stringResource(id = R.string.dialog_ok),
    )
}
