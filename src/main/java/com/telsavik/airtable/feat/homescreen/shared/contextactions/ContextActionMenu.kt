/*
 * Shows the context actions for one homescreen item as a bottom sheet, or one of three follow-up
 * views, chosen from the view model's current state. ContextActionMenu collects that state and
 * picks what to render. In the main menu, each action becomes a sheet option whose click goes
 * through handleAction to either a navigation callback or a view model method. Delete, move and
 * duplicate go to the view model's click handlers and leave the sheet open; all other options also
 * call onDismiss. The follow-up views report dismissal to the view model, not to the caller's
 * onDismiss. The file-wide opt-in is needed because ModalBottomSheet and its state are
 * experimental Material3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.feat.homescreen.shared.contextactions

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOption
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOptionConfig
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.MenuOptionsList
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.navigation.HomescreenNavigationCallbacks
import com.telsavik.airtable.feat.homescreen.navigation.LocalHomescreenNavigationCallbacks
import com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp.DuplicateAppMenu
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveAppToWorkspaceBottomSheet
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

@Composable
fun ContextActionMenu(
    key: HomescreenItemKey,
    onDismiss: () -> Unit,
    model: ContextActionMenuViewModel = scopedViewModel(),
) {
    // Runs on every composition with the current key, before the state is read, so the view model
    // is tied to the item this menu is showing.
    model.ConfigurationListener(key)

    val navigationCallbacks = LocalHomescreenNavigationCallbacks.current
    // Reading value makes this composable recompose on each new state; collection pauses while the
    // lifecycle is below STARTED.
    val state = model.state.collectAsStateWithLifecycle().value
    val context = LocalContext.current

    // Binding the state to a local lets each branch use its subtype's fields after the smart cast.
    when (val configuredState = state) {
        is ContextActionMenuState.MainMenu -> {
            MainMenu(
                menu = configuredState,
                model = model,
                callbacks = navigationCallbacks,
                onDismiss = onDismiss,
            )
        }
        is ContextActionMenuState.DeleteAppConfirmation -> {
            // The message is formatted with the application name. The confirm lambda is re-created
            // when the state changes, so it always deletes the id shown in the message.
            ConfirmationDialog(
                state = ConfirmationDialogState(
                    message = context.getString(R.string.delete_app_confirmation, configuredState.applicationName),
                    dismissLabel = context.getString(R.string.dialog_cancel),
                    confirmLabel = context.getString(R.string.delete),
                    onConfirm = remember(
                        model,
                        configuredState
                    ) { { model.onDeleteApp(configuredState.applicationId) } },
                ),
                onDismiss = remember(model) { model::onSubmenuDismissed },
            )
        }
        is ContextActionMenuState.MoveAppToWorkspaceOptions -> {
            // Only the application id is passed; closing this sheet returns control to the view
            // model through onSubmenuDismissed.
            MoveAppToWorkspaceBottomSheet(
                applicationId = configuredState.applicationId,
                onDismiss = remember(model) { model::onSubmenuDismissed },
            )
        }
        is ContextActionMenuState.DuplicateAppOptions -> {
            DuplicateAppMenu(
                applicationId = configuredState.applicationId,
                onDismiss = remember(model) { model::onSubmenuDismissed },
            )
        }
        // A null state renders nothing, so no sheet or dialog is on screen.
        null -> Unit
    }
}

@Composable
private fun MainMenu(
    menu: ContextActionMenuState.MainMenu,
    model: ContextActionMenuViewModel,
    callbacks: HomescreenNavigationCallbacks,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same lambda instance survives recompositions; getMenuOptions uses it as a
    // remember key for each option's click handler.
    val onAction = remember(model, callbacks) {
        { action: ContextAction ->
            handleAction(action, model, callbacks)
        }
    }
    val options = getMenuOptions(menu, onAction, onDismiss)
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        MenuOptionsList(options = options)
    }
}

/**
 * Must be composable because it reads string resources and theme colors and remembers a click
 * lambda for each option.
 */
@Composable
private fun getMenuOptions(
    menu: ContextActionMenuState.MainMenu,
    onAction: (ContextAction) -> Unit,
    onDismiss: () -> Unit,
): List<BottomSheetMenuOption> {
    // Builds one option per action, in the order the state lists them; an empty action list gives
    // an empty sheet.
    return menu.actions.map { action ->
        BottomSheetMenuOption(
            config = BottomSheetMenuOptionConfig(
                title = stringResource(action.labelResId),
                icon = action.iconResId,
                tint = if (action.isDestructive) {
                    // Actions marked destructive get the negative accent tint, and all others get
                    // the default foreground color.
                    AirtableTheme.colors.accent.negative
                } else {
                    AirtableTheme.colors.foreground.default
                },
            ),
            onClick = remember(onAction, action, onDismiss) {
                {
                    // Routes the action through handleAction, which either navigates or calls the
                    // view model.
                    onAction(action)
                    // Runs after the action, so every option that opens no submenu closes the main
                    // sheet. The submenu states are switched in by the view model during onAction
                    // and take the sheet's place.
                    if (action !is ContextAction.DeleteApp &&
                        action !is ContextAction.MoveAppToWorkspace &&
                        action !is ContextAction.DuplicateApp
                    ) {
                        onDismiss()
                    }
                }
            },
        )
    }
}

/**
 * Sends navigation actions to the homescreen callbacks and state-changing actions to the view
 * model. It returns nothing, so closing the sheet is left to the option's click handler.
 */
private fun handleAction(
    action: ContextAction,
    viewModel: ContextActionMenuViewModel,
    navigationCallbacks: HomescreenNavigationCallbacks,
) {
    // ShareApp is the only case that passes two ids: both the application and its workspace go to
    // the collaborators screen.
    when (action) {
        is ContextAction.GoToData -> navigationCallbacks.navigateToApplication(action.applicationId)
        is ContextAction.AddToFavorites -> viewModel.onAddToFavorites(action.itemKey)
        is ContextAction.RemoveFromFavorites -> viewModel.onRemoveFromFavorites(action.itemKey)
        is ContextAction.GoToWorkspace -> navigationCallbacks.navigateToBrowseTab(action.workspaceId)
        is ContextAction.ShareApp -> navigationCallbacks.navigateToManageApplicationCollaborators(
            action.applicationId,
            action.workspaceId,
        )
        is ContextAction.DeleteApp -> viewModel.onDeleteAppClicked(action.applicationId, action.applicationName)
        is ContextAction.MoveAppToWorkspace -> viewModel.onMoveAppToWorkspaceClicked(action.applicationId)
        is ContextAction.DuplicateApp -> viewModel.onDuplicateAppClicked(action.applicationId)
        is ContextAction.EditWorkspace -> navigationCallbacks.navigateToEditWorkspaceScreen(action.workspaceId)
        is ContextAction.ShareWorkspace -> navigationCallbacks.navigateToShareWorkspaceScreen(action.workspaceId)
    }
}
