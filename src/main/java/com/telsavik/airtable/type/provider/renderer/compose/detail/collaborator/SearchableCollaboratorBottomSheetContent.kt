/*
 * Shows a searchable collaborator picker in a bottom sheet by connecting a scoped search view
 * model to the shared sheet content. The view model's search text and ordered collaborator list
 * are collected as Compose state and passed down. Subscribe receives the cell and column settings
 * on each composition. Selection callbacks go straight to the caller, while dismissal first resets
 * the search.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

@Composable
fun SearchableCollaboratorBottomSheetContent(
    applicationId: ApplicationId,
    columnId: ColumnId,
    isEditable: Boolean,
    selectMultiple: Boolean,
    titleText: String,
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    collaboratorInviteEnabled: Boolean,
    onCollaboratorSelected: (AppBlanketCollaboratorInfo) -> Unit,
    onCollaboratorUnselected: (AppBlanketCollaboratorInfo) -> Unit,
    dismissBottomSheet: () -> Unit,
    enableSearch: Boolean = false,
    isHighlightEnabled: Boolean = false,
    isFilterEnabled: Boolean = false,
    modifier: Modifier,
) {
    val viewModel = scopedViewModel<CollaboratorBottomSheetSearchViewModel>()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // sheet shows the last collected values until it resumes.
    val searchText by viewModel.searchTextState.collectAsStateWithLifecycle()
    val orderedCollaboratorList by viewModel.orderedCollaboratorListState.collectAsStateWithLifecycle()

    // Runs on every composition with the current inputs, under other names: selectMultiple becomes
    // isArrayType and collaboratorInviteEnabled becomes showEnterpriseUsers.
    viewModel.Subscribe(
        applicationId = applicationId,
        columnId = columnId,
        isFilterPicker = isFilterEnabled,
        isArrayType = selectMultiple,
        cellValueWithUpdateSource = cellValueWithUpdateSource,
        showEnterpriseUsers = collaboratorInviteEnabled,
    )

    // Keyed on the view model, so the same function reference is passed to the content on each
    // recomposition.
    val onSearchTextChange = remember(viewModel) { viewModel::onSearchTextChange }
    // Clears the search before closing so the sheet reopens unfiltered.
    val onClear: () -> Unit = remember(
        viewModel,
        dismissBottomSheet,
    ) {
        { viewModel.onSearchTextChange(""); dismissBottomSheet() }
    }

    // Closing on selection applies only to single select: with selectMultiple false,
    // closeBottomSheetOnCollaboratorSelected is true.
    CollaboratorBottomSheetContent(
        titleText = titleText,
        closeBottomSheetOnCollaboratorSelected = !selectMultiple,
        searchText = searchText,
        orderedCollaboratorList = orderedCollaboratorList,
        onDismissBottomSheet = onClear,
        onSearchTextChange = onSearchTextChange,
        onCollaboratorSelected = onCollaboratorSelected,
        onCollaboratorUnselected = onCollaboratorUnselected,
        modifier = modifier,
        isReadOnly = !isEditable,
    )
}
