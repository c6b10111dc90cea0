/*
 * Shows the people who can access an interface, with a search field, and lets the user change one
 * collaborator's permission level in a modal sheet. The view model's state flow drives everything:
 * LoadableContent shows LoadedContent once the state is loaded, and clicking a selectable row
 * tells the view model which collaborator was picked and opens the sheet. BottomSheetContent then
 * reads that selection from the same state. Choosing a level sends the collaborator and level back
 * to the view model and closes the sheet. The preview and its helper build a fixed three-person
 * state.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.getLoadedStateOrNull
import com.telsavik.airtable.common.ui.compose.component.banner.WarningBanner
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax
import com.telsavik.airtable.common.ui.compose.component.collaborator.InterfaceSharingSectionHeader
import com.telsavik.airtable.common.ui.compose.component.icon.DownIcon
import com.telsavik.airtable.common.ui.compose.component.searchbar.AirtableSearchBar
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingManageAccessCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.RestrictedLicenseWarningIcon
import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo
import com.telsavik.airtable.interfaces.context.LocalInterfaceFeatureFlags
import com.telsavik.airtable.model.lib.api.PermissionLevel

/**
 * Entry point that joins the view model to the list and the edit sheet; whether the sheet is shown
 * is held here rather than in the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InterfaceManageAccessBottomSheet(
    viewModel: InterfaceManageAccessViewModel = scopedViewModel(),
) {
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Remembered outside the if block, so the same sheet state object is reused each time the
    // sheet is reopened.
    val sheetState = rememberModalBottomSheetState()

    // Plain remember, not rememberSaveable, so an open sheet is closed again after a configuration
    // change.
    var showSheet by remember { mutableStateOf(false) }
    // The sheet is only in the composition while showSheet is true; dismissing it by gesture and
    // choosing a level both set the flag to false.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
        ) {
            // The same onDismiss used for the sheet is passed in, so picking a permission level
            // closes the sheet after the update is sent.
            BottomSheetContent(
                state = state,
                onPermissionLevelSelected = viewModel::updateCollaboratorPermissions,
                onDismiss = { showSheet = false },
            )
        }
    }

    // The height is capped by the bottom-sheet percentage modifier and padded for the navigation
    // bar, so long lists scroll inside the cap.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .heightInBottomSheetScreenPercentageMax()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.interface_sharing_manage_access_title),
            style = AirtableTheme.typography.header.small,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Shows the full-size loading screen until the state is loaded. The click handler calls
        // selectCollaborator before opening the sheet, so the selection is requested before the
        // sheet content reads it.
        LoadableContent(
            state = state,
            modifier = Modifier,
            useFullSizeLoadingScreen = true,
            loadedContent = { loadedState ->
                LoadedContent(
                    state = loadedState,
                    onSearchTextChanged = viewModel::setSearchText,
                    onCollaboratorClicked = {
                        viewModel.selectCollaborator(it)
                        showSheet = true
                    },
                )
            },
        )
    }
}

/**
 * Draws nothing unless the state is loaded and a collaborator is selected, so the sheet can be
 * briefly empty until the selection reaches the state.
 */
@Composable
private fun BottomSheetContent(
    state: BaseUiState<InterfaceSharingManageAccessState>,
    onPermissionLevelSelected: (InterfaceSharingManageAccessCollaboratorState, PermissionLevel) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returns early when the state is loading or not loaded, leaving the sheet blank.
    val loadedState = state.getLoadedStateOrNull() ?: return
    if (loadedState.currentlySelectedCollaboratorState != null) {
        // The collaborator captured at this recomposition is the one sent with the chosen level,
        // followed by onDismiss.
        InterfaceManageAccessUpdateAccessBottomSheet(
            collaboratorState = loadedState.currentlySelectedCollaboratorState,
            canRemove = loadedState.canRemoveAccessForCurrentlySelectedCollaborator,
            isRestrictedLicense = loadedState.areCurrentUserPermissionsLimitedByRestrictedLicense,
            updatePermissions = {
                onPermissionLevelSelected(loadedState.currentlySelectedCollaboratorState, it)
                onDismiss()
            },
        )
    }
}

/**
 * Stateless loaded view: the search text goes up through onSearchTextChanged, and what the list
 * shows comes only from state.collaboratorStates.
 */
@Composable
internal fun LoadedContent(
    state: InterfaceSharingManageAccessState,
    onSearchTextChanged: (String) -> Unit,
    onCollaboratorClicked: (InterfaceSharingManageAccessCollaboratorState) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AirtableSearchBar(
            placeholderTextRes = R.string.interface_search_hint,
            clearTextRes = R.string.interface_search_cancel,
            modifier = Modifier.padding(Spacing.large),
            backgroundColor = MaterialTheme.colorScheme.surfaceContainerLow,
            onValueChange = onSearchTextChanged,
        )

        // The banner appears only when the current user's own permissions are limited by a
        // restricted license; otherwise the divider follows the search bar directly.
        if (state.areCurrentUserPermissionsLimitedByRestrictedLicense) {
            WarningBanner(
                title = stringResource(R.string.banner_title_current_user_restricted_license),
                description = stringResource(R.string.banner_description_current_user_restricted_license),
                modifier = Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.large,
                ),
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.large),
        )

        LazyColumn {
            // A constant string key keeps the header apart from the collaborator rows. Lazy lists
            // reject duplicate keys, so no collaborator key may equal this value.
            item(key = "CollaboratorsHeader") {
                InterfaceSharingSectionHeader(
                    text = stringResource(
                        R.string.interface_sharing_manage_access_collaborator_count,
                        state.collaboratorStates.size,
                    ),
                )
            }
            // Keying rows by the collaborator's key gives each item a stable identity, which the
            // row's placement animation needs when filtering reorders the list.
            items(
                items = state.collaboratorStates,
                key = InterfaceSharingManageAccessCollaboratorState::key,
            ) { collaboratorState ->
                CollaboratorRow(
                    collaboratorState = collaboratorState,
                    onClicked = onCollaboratorClicked,
                )
            }
        }
    }
}

/**
 * Preview with the restricted-license flag set, so the warning banner and a header count of three
 * are both shown.
 */
@Preview
@Composable
private fun LoadedContentPreview() {
    AirtableTheme {
        LoadedContent(
            state = InterfaceSharingManageAccessState(
                collaboratorStates = listOf(
                    previewCollaboratorState("usr1", "Alex", "Rivera", PermissionLevel.EDIT, isSessionUser = true),
                    previewCollaboratorState("usr2", "John", "Smith", PermissionLevel.COMMENT, isSessionUser = false),
                    previewCollaboratorState("usr3", "Jane", "Doe", PermissionLevel.NONE, isSessionUser = false),
                ),
                query = "",
                currentlySelectedCollaboratorKey = null,
                currentUserApplicationPermissionLevel = PermissionLevel.EDIT,
                currentUserId = UserId("usr1"),
                areCurrentUserPermissionsLimitedByRestrictedLicense = true,
            ),
            onSearchTextChanged = {},
            onCollaboratorClicked = {},
        )
    }
}

private fun previewCollaboratorState(
    userId: String,
    firstName: String,
    lastName: String,
    permissionLevel: PermissionLevel,
    isSessionUser: Boolean,
) = InterfaceSharingManageAccessCollaboratorState.UserCollaboratorState(
    sharingInfoCollaborator = CollaboratorForReadSharingInfo.UserForReadSharingInfo(
        id = UserId(userId),
        firstName = firstName,
        lastName = lastName,
        email = "${firstName.lowercase()}.${lastName.lowercase()}@mail.example",
        profilePicUrl = "",
        isDeactivated = false,
    ),
    isSoleCollaborator = false,
    hasRestrictedLicense = false,
    isSessionUser = isSessionUser,
    minRequiredPermissionLevel = permissionLevel,
    permissionsInfoByPageBundleId = null,
)

/**
 * Defined on LazyItemScope so it can use animateItemPlacement, which that scope provides and which
 * is marked experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.CollaboratorRow(
    collaboratorState: InterfaceSharingManageAccessCollaboratorState,
    onClicked: (InterfaceSharingManageAccessCollaboratorState) -> Unit,
) {
    // Formatted with the same heading that the row displays, so the spoken label names the
    // collaborator.
    val contentDescription = stringResource(R.string.content_description_manage_user_access_button, collaboratorState.heading())
    val isSelectable = collaboratorState.isSelectable

    // Fully qualified so that it calls the shared collaborator component and not this function of
    // the same name.
    com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorRow(
        modifier = Modifier
            .animateItemPlacement()
            .semantics {
                // A description and button role are only added for selectable rows, so rows that
                // can't be clicked are not announced as buttons.
                if (collaboratorState.isSelectable) {
                    this.contentDescription = contentDescription
                    this.role = Role.Button
                }
            }
            .optionalClickable(
                clickable = isSelectable,
                onClick = { onClicked(collaboratorState) },
            )
            .padding(vertical = Spacing.medium, horizontal = Spacing.large),
        heading = collaboratorState.heading(),
        subheading = collaboratorState.subheading(),
        avatarSource = collaboratorState.avatarSource,
        trailingContent = {
            if (collaboratorState.isSelectable) {
                // The down arrow appears only on selectable rows, matching the click handling and
                // semantics above.
                DownIcon(null)
            }
        },
        badgeContent = run {
            // The badge is only shown when the restricted licenses feature is enabled.
            val shouldShowBadge = collaboratorState.currentPermissionLevelExceedsRestrictedLicense &&
                LocalInterfaceFeatureFlags.current?.isRestrictedLicensesEnabled == true
            // Shown only when the collaborator's current level exceeds their restricted license
            // and the feature flag is on. A missing flags object counts as disabled because of the
            // == true check.
            if (shouldShowBadge) {
                // Returns a composable lambda rather than null, so the component has badge content
                // to draw.
                @Composable {
                    RestrictedLicenseWarningIcon()
                }
            } else {
                null
            }
        },
    )
}
