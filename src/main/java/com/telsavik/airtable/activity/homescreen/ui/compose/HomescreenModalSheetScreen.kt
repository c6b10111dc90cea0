/*
 * Shows the homescreen's modal layer: an overlay (alert dialog, loading spinner or progress
 * dialog) and a bottom sheet, each picked by the type of the current state. The view model comes
 * from a scoped factory provider when the composition supplies one, otherwise from Hilt. Two state
 * streams from that model drive everything, and each emission recomposes the matching part. Taps
 * inside a sheet go through one shared handler. That handler dismisses the sheet, then runs the
 * row's action, at most once per sheet appearance.
 */
package com.telsavik.airtable.activity.homescreen.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.activity.homescreen.HomescreenV2ViewModel
import com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication.ui.compose.HomescreenCreateApplicationBottomSheet
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.ui.compose.HomescreenLongClickBottomSheet
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.selectworkspace.ui.compose.HomescreenSelectWorkspaceBottomSheet
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState
import com.telsavik.airtable.activity.homescreen.dialog.ui.compose.HomescreenAlertDialog
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.feat.homescreen.shared.composables.ProgressDialog

import kotlinx.coroutines.launch

/**
 * The theme's quiet colour is drawn at 20% opacity behind the spinner, so the screen below stays
 * visible but dimmed.
 */
private const val OVERLAY_TINT_ALPHA = 0.2f

@Composable
fun HomescreenModalSheetScreen(modifier: Modifier = Modifier) {
    // use the scoped factory provider when one is present, otherwise fall back to Hilt's default
    val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // With a provider present, the provider's default factory and creation extras are wrapped in
    // HiltViewModelFactory, so the model is built from the provider's scope rather than the
    // nearest default owner.
    val model: HomescreenV2ViewModel = if (defaultFactoryProvider != null) {
        viewModel(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultFactoryProvider.defaultViewModelProviderFactory,
            ),
            extras = defaultFactoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel()
    }
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val bottomSheet by model.bottomSheetActionsStream.collectAsStateWithLifecycle()
    val overlayState by model.overlayStateStream.collectAsStateWithLifecycle()

    OverlayView(
        showOverlay = overlayState != HomescreenOverlayState.Empty,
        overlayState = overlayState,
    )
    // remember(model) keeps one dismiss function instance while the model is unchanged, so
    // onItemClicked's keyed remember in BottomSheet is not rebuilt on every recomposition.
    BottomSheet(
        showModal = bottomSheet != HomescreenBottomSheetActions.Empty,
        bottomSheetActions = bottomSheet,
        onDismiss = remember(model) { model::dismissModalSheet },
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    showModal: Boolean,
    bottomSheetActions: HomescreenBottomSheetActions,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) = if (showModal) {
    // The sheet state and scope exist only while the sheet is shown, so each appearance starts
    // with fresh state.
    val bottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        // the sheet draws under the nav bar inset, since there's no need to make space
        // so we pad it large enough so the content isn't obscured
        modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars),
        sheetState = bottomSheetState,
    ) {
        // Remembered per sheet contents, so the flag resets when the sheet leaves composition or a
        // row hands on to another sheet; it only guards taps within one appearance.
        var isDisabled by remember(bottomSheetActions) { mutableStateOf(false) }

        // Keyed on the current sheet contents, so a new sheet gets a new handler that reads its
        // own reset flag.
        val onItemClicked: (() -> Unit) -> Unit = remember(coroutineScope, onDismiss, bottomSheetActions) {
            { callback ->
                coroutineScope.launch {
                    // only the first click is handled
                    if (!isDisabled) {
                        // Both taps' coroutines run on the composition's dispatcher one after
                        // another. For two quick taps, the first sets the flag, dismisses the
                        // sheet and runs its callback; the second finds the flag set and does
                        // nothing.
                        isDisabled = true
                        // Dismissal is requested before the row's action runs.
                        onDismiss()
                        callback()
                    }
                }
            }
        }

        when (bottomSheetActions) {
            // Unreachable in practice, because showModal is false whenever the actions are Empty.
            HomescreenBottomSheetActions.Empty -> {
                // do nothing
            }
            is SelectWorkspaceBottomSheetActions -> {
                // Each sheet receives the same guarded onItemClicked, so the single-tap rule
                // applies to every sheet type.
                HomescreenSelectWorkspaceBottomSheet(
                    bottomSheetActions = bottomSheetActions,
                    onItemClicked = onItemClicked,
                )
            }
            is LongClickBottomSheetActions -> {
                HomescreenLongClickBottomSheet(
                    longClickBottomSheetActions = bottomSheetActions,
                    onItemClicked = onItemClicked,
                )
            }
            is CreateApplicationBottomSheetActions -> {
                HomescreenCreateApplicationBottomSheet(
                    bottomSheetActions = bottomSheetActions,
                    onItemClicked = onItemClicked,
                )
            }
        }
    }
} else Unit

@Composable
private fun OverlayView(
    showOverlay: Boolean,
    overlayState: HomescreenOverlayState,
) = if (showOverlay) {
    // The overlay is composed before the bottom sheet in the parent, and both can be shown at the
    // same time.
    when (overlayState) {
        // Unreachable for the same reason: showOverlay is false for Empty.
        HomescreenOverlayState.Empty -> {
            // do nothing
        }
        is HomescreenOverlayState.AlertDialog -> {
            HomescreenAlertDialog(
                dialogContent = overlayState.dialog,
            )
        }
        HomescreenOverlayState.LoadingSpinner -> {
            HomescreenLoadingSpinnerOverlay(
                modifier = Modifier
                    .background(AirtableTheme.colors.quiet.copy(alpha = OVERLAY_TINT_ALPHA)),
            )
        }
        is HomescreenOverlayState.LoadingWithMessage -> {
            // Shows the message resource the state carries.
            ProgressDialog(
                messageId = overlayState.messageResId,
            )
        }
    }
} else Unit
