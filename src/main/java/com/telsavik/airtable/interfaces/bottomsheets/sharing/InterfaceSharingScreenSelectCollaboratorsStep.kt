/*
 * Renders the step of interface sharing where the user picks collaborators. It shows a search bar,
 * an optional restricted-license warning, and a lazy list that holds either search results or the
 * selected and unselected collaborators under section headers. All content comes from
 * InterfaceSharingScreenState, and user actions leave only through the callbacks. Toggling a
 * collaborator cancels the search bar's search before the toggle callback runs. The
 * selected-collaborators header holds a permission dropdown that commits only levels at or below
 * the maximum; for higher levels it opens a persistent tooltip from an invisible anchor. A change
 * in search results scrolls the list back to its top.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telsavik.airtable.interfaces.bottomsheets.sharing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.banner.WarningBanner
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorRow
import com.telsavik.airtable.common.ui.compose.component.collaborator.InterfaceSharingSectionHeader
import com.telsavik.airtable.common.ui.compose.component.icon.DownIcon
import com.telsavik.airtable.common.ui.compose.component.row.OptionRow
import com.telsavik.airtable.common.ui.compose.component.searchbar.AirtableSearchBar
import com.telsavik.airtable.common.ui.compose.component.searchbar.rememberAirtableSearchBarState
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.descriptionStringResource

import kotlinx.coroutines.launch

/** The step where the user can search for collaborators to share with. */
@Composable
internal fun InterfaceSharingScreenSelectCollaboratorsStep(
    loadedState: InterfaceSharingScreenState,
    callbacks: InterfaceSharingSelectCollaboratorCallbacks,
    onSearchFocusChange: (isFocused: Boolean) -> Unit,
) {
    // The search bar state is remembered at this level, not inside the bar, so that the list's
    // toggle handler below can cancel the search.
    val searchBarState = rememberAirtableSearchBarState()
    Column {
        // The search bar and the list appear only when sharing is enabled, while the banner has
        // its own condition. With sharing disabled, only the banner (if any) is drawn.
        if (loadedState.isSharingEnabled) {
            AirtableSearchBar(
                placeholderTextRes = R.string.interface_sharing_search_hint,
                clearTextRes = R.string.interface_search_cancel,
                state = searchBarState,
                onValueChange = callbacks::setSearchText,
                onFocusChange = onSearchFocusChange,
                alwaysShowCancelWhenFocused = true,
                modifier = Modifier.padding(start = Spacing.large, top = Spacing.large, end = Spacing.large),
            )
        }
        // The banner appears only when the state supplies a message resource. Its title is always
        // the same restricted-license string.
        loadedState.restrictedLicenseWarningBannerMessage?.let { messageRes ->
            val title = stringResource(R.string.banner_title_current_user_restricted_license)
            val message = stringResource(messageRes)
            WarningBanner(
                title,
                Modifier.padding(start = Spacing.large, top = Spacing.large, end = Spacing.large),
                message,
            )
        }
        if (loadedState.isSharingEnabled) {
            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.large, top = Spacing.large, end = Spacing.large),
            )
            // The search is cancelled first and the toggle is forwarded second, so picking a row
            // from the results also clears the search bar.
            SelectCollaboratorList(
                state = loadedState,
                toggleCollaborator = { collaboratorState ->
                    searchBarState.cancelSearch()
                    callbacks.toggleCollaborator(collaboratorState)
                },
                selectPermissionLevel = callbacks::selectPermissionLevel,
            )
        }
    }
}

/** Whenever search results change, auto-scroll the list to the top. */
@Composable
private fun AutoScrollToTopEffect(
    state: InterfaceSharingScreenState,
    lazyColumnState: LazyListState,
) {
    // The list is read into a local so that LaunchedEffect is keyed on it. A new list value,
    // compared by equality, cancels and restarts the effect; an equal list does nothing.
    val searchResultCollaborators = state.searchResultCollaborators
    LaunchedEffect(searchResultCollaborators) {
        // The scroll is skipped when the first visible item is already index 0, which avoids an
        // animated scroll that would not move the list.
        if (lazyColumnState.firstVisibleItemIndex != 0) {
            lazyColumnState.animateScrollToItem(0)
        }
    }
}

@Composable
private fun ColumnScope.SelectCollaboratorList(
    state: InterfaceSharingScreenState,
    toggleCollaborator: (InterfaceSharingCollaboratorState) -> Unit,
    selectPermissionLevel: (PermissionLevel) -> Unit,
) {
    val sticky = rememberLazyListState()
    AutoScrollToTopEffect(state, sticky)

    // The weight(1f) modifier needs the ColumnScope receiver and makes the list fill the height
    // left in the Column after the search bar, banner and divider.
    LazyColumn(
        modifier = Modifier
            .weight(1f),
        sticky,
    ) {
        // The whole list content is chosen by showSearchResults, so search results and the
        // sectioned default list are never shown together.
        if (state.showSearchResults) {
            searchResultListContent(state, toggleCollaborator)
        } else {
            defaultListContent(state, toggleCollaborator, selectPermissionLevel)
        }
    }
}

private fun LazyListScope.searchResultListContent(
    loadedState: InterfaceSharingScreenState,
    toggleCollaborator: (InterfaceSharingCollaboratorState) -> Unit,
) {
    // When the search matches nobody, one placeholder item with a fixed key replaces the rows, so
    // the list is never empty.
    if (loadedState.hasSearchResults) {
        selectableCollaboratorRows(
            collaboratorStates = loadedState.searchResultCollaborators,
            selectedCollaboratorKeys = loadedState.selectedCollaboratorKeys,
            toggleCollaborator = toggleCollaborator,
        )
    } else {
        item(key = "NoSearchResults") {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large, vertical = Spacing.medium)
                    .animateItemPlacement(),
            ) {
                Text(
                    text = stringResource(R.string.interface_sharing_screen_no_search_results),
                    style = AirtableTheme.typography.text.defaultNormal,
                    color = AirtableTheme.colors.foreground.subtle,
                )
            }
        }
    }
}

private fun LazyListScope.defaultListContent(
    loadedState: InterfaceSharingScreenState,
    toggleCollaborator: (InterfaceSharingCollaboratorState) -> Unit,
    selectPermissionLevel: (PermissionLevel) -> Unit,
) {
    // This empty item always stays first and its key never changes. LazyColumn anchors its scroll
    // position to the key of the first visible item, so while the list is at its top this item
    // holds it there as rows are added or removed below.
    item(key = "StickToTopHelper") {
    }
    // The title is always emitted as an item, even with nothing selected. It hides its own content
    // through AnimatedVisibility.
    item(key = "SelectedCollaboratorsTitle") {
        SelectedCollaboratorsTitle(
            selectedCollaboratorKeys = loadedState.selectedCollaboratorKeys,
            currentPermissionLevel = loadedState.sharingPermissionLevel,
            maxPermissionLevel = loadedState.maxSharingPermissionLevel,
            selectPermissionLevel = selectPermissionLevel,
        )
    }
    // The selected section lists selectedCollaborators, and the unselected section below lists
    // unselectedCollaborators. Checkmarks are still computed from the key set for each row.
    selectableCollaboratorRows(
        collaboratorStates = loadedState.selectedCollaborators,
        selectedCollaboratorKeys = loadedState.selectedCollaboratorKeys,
        toggleCollaborator = toggleCollaborator,
    )
    item(key = "AllCollaboratorsTitle") {
        AllCollaboratorsTitle()
    }
    selectableCollaboratorRows(
        collaboratorStates = loadedState.unselectedCollaborators,
        selectedCollaboratorKeys = loadedState.selectedCollaboratorKeys,
        toggleCollaborator = toggleCollaborator,
    )
}

/**
 * Rows are keyed by the collaborator key, so a collaborator that moves between sections keeps its
 * identity and animateItemPlacement can animate the move. LazyColumn requires unique keys across
 * the whole list, so the same key must never appear in both sections at once.
 */
private fun LazyListScope.selectableCollaboratorRows(
    collaboratorStates: List<InterfaceSharingCollaboratorState>,
    selectedCollaboratorKeys: Set<String>,
    toggleCollaborator: (InterfaceSharingCollaboratorState) -> Unit,
) {
    items(
        collaboratorStates,
        key = { it.key },
    ) { collaborator ->
        SelectableCollaboratorRow(
            collaboratorState = collaborator,
            selected = collaborator.key in selectedCollaboratorKeys,
            onClick = { toggleCollaborator(collaborator) },
        )
    }
}

@Composable
private fun LazyItemScope.AllCollaboratorsTitle() {
    InterfaceSharingSectionHeader(
        text = stringResource(R.string.interface_sharing_screen_all_collaborators),
        modifier = Modifier
            .animateItemPlacement(),
    )
}

@Composable
private fun SelectedCollaboratorsTitle(
    selectedCollaboratorKeys: Set<String>,
    currentPermissionLevel: PermissionLevel,
    maxPermissionLevel: PermissionLevel,
    selectPermissionLevel: (PermissionLevel) -> Unit,
) {
    // The lambda returns minus the full height, so the header slides in from above its own height
    // and slides back up when the last selection is removed.
    AnimatedVisibility(
        visible = selectedCollaboratorKeys.isNotEmpty(),
        enter = slideInVertically { -it },
        exit = slideOutVertically { -it },
    ) {
        // The count selects the plural form and fills the placeholder: one key gives the singular
        // text, and three keys give the plural text with 3.
        val collaboratorCount = selectedCollaboratorKeys.size
        InterfaceSharingSectionHeader(
            text = pluralStringResource(
                id = R.plurals.interface_sharing_screen_title_selected_collaborators,
                count = collaboratorCount,
                collaboratorCount,
            ),
            trailing = {
                SelectPermissionLevelDropdown(
                    permissionLevel = currentPermissionLevel,
                    maxPermissionLevel = maxPermissionLevel,
                    onSelectPermissionLevel = selectPermissionLevel,
                )
            },
        )
    }
}

/**
 * A dropdown that lets the user select a permission level of
 * - EDIT
 * - COMMENT
 * - READ
 */
@Composable
private fun SelectPermissionLevelDropdown(
    permissionLevel: PermissionLevel,
    maxPermissionLevel: PermissionLevel,
    onSelectPermissionLevel: (PermissionLevel) -> Unit,
) {
    // A coroutine scope is needed because showing a tooltip is a suspending call on TooltipState.
    val scope = rememberCoroutineScope()

    // A persistent tooltip stays visible until it is dismissed, instead of hiding after a timeout.
    val showInvalidPermissionTooltipState = rememberTooltipState(isPersistent = true)
    // The trailing Unit makes this lambda's type () -> Unit rather than returning the launched
    // Job, which matches the parameter type of SelectPermissionDropdown.
    val showInvalidPermissionTooltip = {
        scope.launch {
            showInvalidPermissionTooltipState.show()
        }
        Unit
    }

    var dropdownExpanded by remember { mutableStateOf(false) }
    // The latest callback is read at click time. After it is invoked, the menu is collapsed.
    val currentOnSelect by rememberUpdatedState(onSelectPermissionLevel)
    val onSelectNewPermissionLevel = { newPermissionLevel: PermissionLevel ->
        currentOnSelect(newPermissionLevel)
        dropdownExpanded = false
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The anchor has empty content, so the tooltip is positioned relative to this spot at the
        // start of the row, just before the button.
        InvalidPermissionTooltipAnchor(
            state = showInvalidPermissionTooltipState,
        )
        // The button only expands the menu; menu items and dismissal collapse it again.
        SelectPermissionButton(
            currentPermissionLevel = permissionLevel,
            onClick = { dropdownExpanded = true },
        )
        SelectPermissionDropdown(
            dropdownExpanded = dropdownExpanded,
            onPermissionLevelClicked = onSelectNewPermissionLevel,
            maxPermissionLevel = maxPermissionLevel,
            showInvalidPermissionTooltip = showInvalidPermissionTooltip,
            onDismissRequest = {
                dropdownExpanded = false
            },
        )
    }
}

/**
 * The dropdown menu when user clicks on the button in [SelectPermissionLevelDropdown].
 */
@Composable
private fun SelectPermissionDropdown(
    dropdownExpanded: Boolean,
    onPermissionLevelClicked: (PermissionLevel) -> Unit,
    maxPermissionLevel: PermissionLevel,
    showInvalidPermissionTooltip: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The three items are fixed and appear in this order. Each receives the same maximum and
    // decides on its own whether to select or to show the tooltip.
    DropdownMenu(
        expanded = dropdownExpanded,
        onDismissRequest = onDismissRequest,
    ) {
        PermissionLevelDropdownMenuItem(
            permissionLevel = PermissionLevel.EDIT,
            maxPermissionLevel = maxPermissionLevel,
            onSelectPermissionLevel = onPermissionLevelClicked,
            onShowInvalidPermissionTooltip = showInvalidPermissionTooltip,
        )
        HorizontalDivider()
        PermissionLevelDropdownMenuItem(
            permissionLevel = PermissionLevel.COMMENT,
            maxPermissionLevel = maxPermissionLevel,
            onSelectPermissionLevel = onPermissionLevelClicked,
            onShowInvalidPermissionTooltip = showInvalidPermissionTooltip,
        )
        HorizontalDivider()
        PermissionLevelDropdownMenuItem(
            permissionLevel = PermissionLevel.READ,
            maxPermissionLevel = maxPermissionLevel,
            onSelectPermissionLevel = onPermissionLevelClicked,
            onShowInvalidPermissionTooltip = showInvalidPermissionTooltip,
        )
    }
}

@Preview
@Composable
private fun SelectPermissionDropdownExpandedPreview() {
    // The preview forces the menu open so that all three items render without a click.
    AirtableTheme {
        SelectPermissionDropdown(
            dropdownExpanded = true,
            onPermissionLevelClicked = {},
            maxPermissionLevel = PermissionLevel.CREATE,
            showInvalidPermissionTooltip = {},
            onDismissRequest = {},
        )
    }
}

/**
 * The button that shows the current permission level and opens the dropdown.
 */
@Composable
private fun SelectPermissionButton(
    currentPermissionLevel: PermissionLevel,
    onClick: () -> Unit,
) {
    // The string is resolved outside the semantics block because stringResource is composable and
    // the semantics lambda is not.
    val contentDescription = stringResource(R.string.interface_sharing_select_permission_content_description)
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .semantics {
                // The semantics block gives the button an explicit role and description, so
                // accessibility services announce it with this text.
                role = Role.Button
                this.contentDescription = contentDescription
            },
        shape = CircleShape,
        contentPadding = PaddingValues(
            horizontal = Spacing.medium,
            vertical = Spacing.small,
        ),
    ) {
        Text(
            text = stringResource(currentPermissionLevel.displayNameResource),
            style = AirtableTheme.typography.text.defaultNormal,
        )
        // A small gap separates the level name from the chevron.
        Spacer(Modifier.width(Spacing.xsmall))
        // The icon gets no content description because the button's semantics already describe the
        // control.
        DownIcon(
            null,
            size = IconSizes.small,
        )
    }
}

/**
 * Invisible anchor for showing the tooltip to explain why permission is not allowed.
 */
@Composable
private fun InvalidPermissionTooltipAnchor(
    state: TooltipState,
) {
    // With enableUserInput set to false, long-press and hover cannot open the tooltip. It appears
    // only through show() on the shared state.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { Text(stringResource(R.string.interface_sharing_select_permission_invalid)) },
        state = state,
        enableUserInput = false,
    ) {}
}

/**
 * A selectable row showing a single collaborator.
 */
@Composable
private fun LazyItemScope.SelectableCollaboratorRow(
    collaboratorState: InterfaceSharingCollaboratorState,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The clickable modifier comes before padding, so the padded area is part of the tap target.
    OptionRow(
        isChecked = selected,
        modifier = Modifier
            .clickable(
                onClick = onClick,
            )
            .padding(horizontal = Spacing.large, vertical = Spacing.medium)
            .animateItemPlacement(),
    ) {
        // The weight(1f) modifier lets the collaborator content take the row width left beside the
        // check indicator.
        CollaboratorRow(
            heading = collaboratorState.heading(),
            subheading = collaboratorState.subheading(),
            avatarSource = collaboratorState.avatarSource,
            modifier = Modifier
                .weight(1f),
        )
    }
}

/**
 * A dropdown menu item for selecting a permission level or showing tooltips if the level is not permitted.
 */
@Composable
private fun PermissionLevelDropdownMenuItem(
    permissionLevel: PermissionLevel,
    maxPermissionLevel: PermissionLevel,
    onSelectPermissionLevel: (PermissionLevel) -> Unit,
    onShowInvalidPermissionTooltip: () -> Unit,
) {
    // This relies on the ordering of PermissionLevel: any level that compares greater than the
    // maximum is drawn in the subtler color and cannot be selected.
    val isAboveMaxPermissionLevel = permissionLevel > maxPermissionLevel
    val textColor = if (isAboveMaxPermissionLevel) {
        AirtableTheme.colors.foreground.subtler
    } else {
        AirtableTheme.colors.foreground.default
    }
    DropdownMenuItem(
        text = {
            Column(
                modifier = Modifier
                    .padding(vertical = Spacing.medium),
            ) {
                Text(
                    text = stringResource(permissionLevel.displayNameResource),
                    color = textColor,
                    style = AirtableTheme.typography.text.defaultStrong,
                )
                // The description line is optional, and a null resource id leaves only the level
                // name.
                permissionLevel.descriptionStringResource()?.let { descriptionId ->
                    Text(
                        text = stringResource(descriptionId),
                        color = textColor,
                        style = AirtableTheme.typography.text.defaultNormal,
                    )
                }
            }
        },
        onClick = {
            if (isAboveMaxPermissionLevel) {
                // Levels above the maximum stay clickable but only show the tooltip. Since no
                // selection is made, the menu stays open.
                onShowInvalidPermissionTooltip()
            } else {
                // A permitted level is forwarded, and the caller also collapses the menu.
                onSelectPermissionLevel(permissionLevel)
            }
        },
    )
}

@Preview
@Composable
private fun SelectPermissionLevelDropdownPreview() {
    AirtableTheme {
        // The preview renders the collapsed dropdown with EDIT as the current level.
        SelectPermissionLevelDropdown(
            permissionLevel = PermissionLevel.EDIT,
            maxPermissionLevel = PermissionLevel.CREATE,
            onSelectPermissionLevel = {},
        )
    }
}
