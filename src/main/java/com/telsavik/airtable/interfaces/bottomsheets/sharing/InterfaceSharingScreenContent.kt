/*
 * Renders a three-step sharing flow inside a scaffold whose top bar, body and bottom bar all read
 * the same state stream from one view model. The entry composable collects that state and logs the
 * dialog opening when it enters composition. It turns invalid-email events into a snackbar and
 * keeps two local flags: search focus, which hides the bottom bar, and whether the manage-access
 * modal sheet is open. The body slides between steps in the direction of their enum order. The top
 * bar picks its buttons per step, routes Back to the view model and Close to the navigation
 * callbacks, and on Share finishes through the view model before navigating away and reporting the
 * collaborator count.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.interfaces.bottomsheets.sharing

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.getLoadedStateOrNull
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess.InterfaceManageAccessBottomSheet
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.sharing.InterfaceSharingBottomBar
import com.telsavik.airtable.interfaces.lib.compose.ui.sharing.InterfaceSharingNavigationAction
import com.telsavik.airtable.interfaces.lib.compose.ui.sharing.InterfaceSharingTopBar
import com.telsavik.airtable.interfaces.lib.compose.ui.sharing.InterfaceSharingTopBarAction
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.LocalSnackbarCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.SnackbarCallbacks
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun InterfaceSharingScreenContent(
    callbacks: InterfaceNavigationCallbacks = LocalInterfaceNavigationCallbacks.current,
    model: InterfaceSharingViewModel = scopedViewModel(),
) {
    // Collection pauses while the lifecycle is below started. This single value feeds the top bar,
    // the bottom bar and the loaded body, so they never render different states.
    val state by model.state.collectAsStateWithLifecycle()

    // Composed regardless of load state, so invalid-email events are handled even while the screen
    // is still loading.
    InvalidEmailNotificationEffect(model = model)

    // Tracks whether the search field is focused, so the bottom bar can be hidden meanwhile.
    var isSearchFocused by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time this composable enters composition and never on
    // recomposition.
    LaunchedEffect(Unit) {
        model.logDialogOpened()
    }

    // Uses plain remember, unlike the saveable search flag, so an open sheet is not restored after
    // the activity is recreated.
    var showManageAccessBottomSheet by remember { mutableStateOf(false) }
    // Remembered outside the conditional so the same sheet state instance is reused each time the
    // sheet opens.
    val sheetState = rememberModalBottomSheetState()

    if (showManageAccessBottomSheet) {
        // Clears the flag that keeps the sheet composed; if the flag stayed true, the sheet would
        // still be shown.
        BackHandler {
            showManageAccessBottomSheet = false
        }
        // A swipe or scrim tap also clears the flag; otherwise the next recomposition would keep
        // the sheet on screen.
        ModalBottomSheet(
            modifier = Modifier.sentryTag("InterfaceSharingScreenContent"),
            onDismissRequest = {
                showManageAccessBottomSheet = false
            },
            sheetState = sheetState,
        ) {
            InterfaceManageAccessBottomSheet()
        }
    }

    Scaffold(
        modifier = Modifier.sentryTag("InterfaceSharingScreenContent"),
        topBar = { TopBar(state, model, callbacks) },
        bottomBar = {
            val loadedState = state.getLoadedStateOrNull()
            BottomBar(
                state = state,
                isSearchFocused = isSearchFocused,
                onManageAccessClick = if (loadedState?.isManageAccessEnabled == true) {
                    { showManageAccessBottomSheet = true }
                } else {
                    // While loading, the safe call yields null, so the bottom bar receives no
                    // manage-access action until the loaded state enables it.
                    null
                },
            )
        },
    ) { paddingValues ->
        LoadableContent(
            state = state,
            loadedContent = { loadedState ->
                LoadedContent(
                    loadedState = loadedState,
                    viewModel = model,
                    onSearchFocusChange = { focused ->
                        isSearchFocused = focused
                    },
                    modifier = Modifier.sentryTag("InterfaceSharingScreenContent")
                        .then(Modifier.padding(paddingValues).fillMaxSize()),
                )
            },
            modifier = Modifier.sentryTag("InterfaceSharingScreenContent"),
            useFullSizeLoadingScreen = true,
        )
    }
}

/**
 * Collects we-got-an-invalid-email-address events from the [model] and feeds them to the
 * enclosing screen's [SnackbarCallbacks].
 */
@Composable
private fun InvalidEmailNotificationEffect(model: InterfaceSharingViewModel) {
    // True means an invalid email is waiting to be reported.
    val showInvalidEmailNotification by model.showInvalidEmailNotificationStream.collectAsStateWithLifecycle()
    val snackbarCallbacks = LocalSnackbarCallbacks.current
    // Resolved during composition because stringResource cannot be called inside the effect's
    // coroutine.
    val invalidEmailMessage = stringResource(R.string.invalid_email_error_message)

    // Keyed on the flag, so a new run starts only when it changes. If it stays true after
    // onInvalidEmailNotificationShown, no second snackbar appears until it drops to false and
    // rises again.
    LaunchedEffect(showInvalidEmailNotification) {
        if (showInvalidEmailNotification) {
            // With no snackbar host the message is dropped, but the model is still told it was
            // shown.
            snackbarCallbacks?.showSnackbar(invalidEmailMessage)
            model.onInvalidEmailNotificationShown()
        }
    }
}

@Composable
internal fun LoadedContent(
    loadedState: InterfaceSharingScreenState,
    viewModel: InterfaceSharingViewModel,
    onSearchFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Intercepts back only when the state asks for it, turning a back press into a step back
    // instead of leaving the screen.
    BackHandler(enabled = loadedState.overrideBackpress) {
        viewModel.goToPreviousStep()
    }

    Surface(modifier = Modifier.sentryTag("LoadedContent").then(modifier)) {
        // The slide direction comes from enum ordinals. Moving to a higher ordinal gives direction
        // 1, so the new step enters from the right (+width) and the old one exits left (-width).
        // Moving to a lower ordinal mirrors this.
        AnimatedContent(
            targetState = loadedState.step,
            modifier = Modifier.sentryTag("LoadedContent").then(Modifier.fillMaxSize()),
            transitionSpec = {
                val direction = if (this.targetState.ordinal > this.initialState.ordinal) 1 else -1
                (slideInHorizontally { it * direction } togetherWith slideOutHorizontally { it * -direction })
            },
            contentAlignment = Alignment.CenterEnd,
            label = "InterfaceSharingStep",
        ) { step ->
            when (step) {
                // The view model serves as the callbacks for every step, so each step's actions
                // update the same state this screen renders.
                InterfaceSharingStep.SELECT_COLLABORATORS ->
                    InterfaceSharingScreenSelectCollaboratorsStep(
                        loadedState = loadedState,
                        callbacks = viewModel,
                        onSearchFocusChange = onSearchFocusChange,
                    )
                InterfaceSharingStep.SELECT_INTERFACES ->
                    InterfaceSharingScreenSelectInterfacesStep(
                        state = loadedState,
                        callbacks = viewModel,
                    )
                InterfaceSharingStep.SET_MESSAGE_AND_SHARE ->
                    InterfaceSharingScreenSetMessageAndShareStep(
                        state = loadedState,
                        callbacks = viewModel,
                    )
            }
        }
    }
}

/**
 * Chooses the top bar from the load state and lets the user leave before data arrives.
 */
@Composable
internal fun TopBar(
    state: BaseUiState<InterfaceSharingScreenState>,
    callbacks: InterfaceSharingTopBarCallbacks,
    navCallbacks: InterfaceNavigationCallbacks,
) {
    // While loading, only Close works: the action is NONE and its click handler does nothing.
    when (state) {
        is BaseUiState.Loading -> InterfaceSharingTopBar(
            title = stringResource(R.string.interface_sharing_screen_title),
            navigationAction = InterfaceSharingNavigationAction.CLOSE,
            onNavigationActionClick = remember(navCallbacks) {
                { navCallbacks.navigateBack() }
            },
            action = InterfaceSharingTopBarAction.NONE,
            onActionClick = remember {
                { /* no-op */ }
            },
        )

        is BaseUiState.Loaded -> LoadedTopBar(
            state = state.state,
            callbacks = callbacks,
            navCallbacks = navCallbacks,
        )
    }
}

/**
 * Derives the title, navigation button and action button from the current step and selections. It
 * wires them to the view model or to screen navigation.
 */
@Composable
private fun LoadedTopBar(
    state: InterfaceSharingScreenState,
    callbacks: InterfaceSharingTopBarCallbacks,
    navCallbacks: InterfaceNavigationCallbacks,
) {
    val snackbarCallbacks = LocalSnackbarCallbacks.current
    val context = LocalContext.current

    val title = titleText(state)
    // The first step closes the whole screen; the later steps go back one step within the flow.
    val navAction = when (state.step) {
        InterfaceSharingStep.SELECT_COLLABORATORS -> InterfaceSharingNavigationAction.CLOSE
        InterfaceSharingStep.SELECT_INTERFACES -> InterfaceSharingNavigationAction.BACK
        InterfaceSharingStep.SET_MESSAGE_AND_SHARE -> InterfaceSharingNavigationAction.BACK
    }
    // Remembered on its callbacks, so the lambda keeps its identity across recompositions while
    // they stay the same.
    val onNavigate = remember(callbacks, navCallbacks) {
        { action: InterfaceSharingNavigationAction ->
            when (action) {
                InterfaceSharingNavigationAction.BACK -> callbacks.goToPreviousStep()
                InterfaceSharingNavigationAction.CLOSE -> navCallbacks.navigateBack()
            }
        }
    }
    // Next appears only once something is selected: at least one collaborator key on the first
    // step, or one page bundle on the second. With zero selected, NONE is shown and onAction
    // ignores it. The last step always offers Share.
    val topBarAction = when (state.step) {
        InterfaceSharingStep.SELECT_COLLABORATORS -> if (state.selectedCollaboratorKeys.isNotEmpty()) InterfaceSharingTopBarAction.NEXT else InterfaceSharingTopBarAction.NONE
        InterfaceSharingStep.SELECT_INTERFACES -> if (state.selectedPageBundleIds.isNotEmpty()) InterfaceSharingTopBarAction.NEXT else InterfaceSharingTopBarAction.NONE
        InterfaceSharingStep.SET_MESSAGE_AND_SHARE -> InterfaceSharingTopBarAction.SHARE
    }
    // Keyed on state because finishSharing receives the state captured at click time; a stale
    // lambda would share an outdated selection.
    val onAction = remember(state, callbacks, navCallbacks, snackbarCallbacks, context) {
        { action: InterfaceSharingTopBarAction ->
            when (action) {
                InterfaceSharingTopBarAction.NEXT -> callbacks.goToNextStep()
                // On completion the screen navigates back first, then confirms with a snackbar if
                // a host exists.
                InterfaceSharingTopBarAction.SHARE -> callbacks.finishSharing(
                    state = state,
                    onFinish = { totalCollaboratorsCount ->
                        navCallbacks.navigateBack()
                        if (snackbarCallbacks != null) {
                            // Read from context resources because this runs in a callback outside
                            // composition. The count is passed twice: once to pick the plural
                            // form, once as the format argument.
                            val message = context.resources.getQuantityString(
                                R.plurals.interface_sharing_success_message,
                                totalCollaboratorsCount,
                                totalCollaboratorsCount,
                            )
                            snackbarCallbacks.showSnackbar(message = message)
                        }
                    },
                )
                InterfaceSharingTopBarAction.NONE -> { /* no-op */ }
            }
        }
    }

    InterfaceSharingTopBar(
        title = title,
        navigationAction = navAction,
        onNavigationActionClick = onNavigate,
        action = topBarAction,
        onActionClick = onAction,
    )
}

/**
 * Zero selected collaborators gives the plain title. Three gives the plural resource with 3
 * formatted in.
 */
@Composable
private fun titleText(state: InterfaceSharingScreenState): String {
    val count = state.selectedCollaborators.size
    return when {
        count == 0 -> stringResource(R.string.interface_sharing_screen_title)
        else -> pluralStringResource(
            id = R.plurals.interface_sharing_screen_title_selected_collaborators,
            count = count,
            count,
        )
    }
}

@Composable
internal fun BottomBar(
    state: BaseUiState<InterfaceSharingScreenState>,
    isSearchFocused: Boolean,
    onManageAccessClick: (() -> Unit)?,
) {
    // These locals and the string are resolved during composition so the remembered click lambda
    // can use them later.
    val clipboardManager = LocalClipboardManager.current
    val snackbarCallbacks = LocalSnackbarCallbacks.current
    val linkCopiedConfirmationText = stringResource(R.string.interface_sharing_link_copied)

    // Nothing is rendered until the state is loaded.
    val loadedState = state.getLoadedStateOrNull()
    if (loadedState != null) {
        // Shown only on the first step while search is unfocused. It slides up from its own height
        // on entry and vanishes without animation on exit, so it never covers the keyboard-driven
        // search.
        AnimatedVisibility(
            visible = !isSearchFocused && loadedState.step == InterfaceSharingStep.SELECT_COLLABORATORS,
            enter = slideInVertically { height -> height },
            exit = ExitTransition.None,
        ) {
            val sharedCollabState = loadedState.sharedCollaboratorsState
            // Keyed on loadedState so the copied link always matches the current state.
            val onCopyClick = remember(clipboardManager, loadedState, snackbarCallbacks, linkCopiedConfirmationText) {
                {
                    clipboardManager.setText(AnnotatedString(loadedState.linkToCopy))

                    // Android 13 and newer show their own confirmation when content is copied, so
                    // the snackbar is limited to API 32 and older to avoid a duplicate message.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && snackbarCallbacks != null) {
                        snackbarCallbacks.showSnackbar(message = linkCopiedConfirmationText)
                    }
                }
            }
            InterfaceSharingBottomBar(
                sharedCollaboratorsState = sharedCollabState,
                onManageAccessClick = onManageAccessClick,
                onCopyLinkClick = onCopyClick,
            )
        }
    }
}
