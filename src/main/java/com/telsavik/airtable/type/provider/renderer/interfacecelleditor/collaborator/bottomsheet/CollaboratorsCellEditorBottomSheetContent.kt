/*
 * Renders the bottom-sheet editor for a collaborator cell. It subscribes the view model to the
 * cell named by the navigation args, collects the view model's uiState in a lifecycle-aware way
 * and, once loaded, shows a searchable collaborator picker wired to the state's select and
 * unselect callbacks.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetLoadingAnimatedUiState
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator.SearchableCollaboratorBottomSheetContent

@Composable
fun CollaboratorsCellEditorBottomSheetContent(
	onDismissBottomSheet: () -> Unit,
	viewModel: CollaboratorsCellEditorBottomSheetViewModel,
	modifier: Modifier,
	cellUpdateNavArgs: InterfacesCellUpdateArgs,
) {
	// Passes all seven ids from cellUpdateNavArgs, so the view model loads the same cell that the
	// picker below edits.
	viewModel.Subscribe(
		applicationId = cellUpdateNavArgs.applicationId,
		pageBundleId = cellUpdateNavArgs.pageBundleId,
		pageId = cellUpdateNavArgs.pageId,
		tableId = cellUpdateNavArgs.tableId,
		rowId = cellUpdateNavArgs.rowId,
		columnId = cellUpdateNavArgs.columnId,
		cellEditorElementId = cellUpdateNavArgs.cellEditorElementId,
	)

	// Multiple selection follows viewModel.isArrayType(), editing and invites are always enabled
	// here, and the caller's modifier sizes the sheet while the inner picker fills it.
	BottomSheetLoadingAnimatedUiState(
		state = viewModel.uiState.collectAsStateWithLifecycle().value,
		{ state ->
			SearchableCollaboratorBottomSheetContent(
				dismissBottomSheet = onDismissBottomSheet,
				applicationId = cellUpdateNavArgs.applicationId,
				columnId = cellUpdateNavArgs.columnId,
				selectMultiple = viewModel.isArrayType(),
				isEditable = true,
				cellValueWithUpdateSource = state.cellValue,
				titleText = state.headerText,
				collaboratorInviteEnabled = true,
				onCollaboratorSelected = state.onCollaboratorSelected,
				onCollaboratorUnselected = state.onCollaboratorUnselected,
				modifier = Modifier.fillMaxSize(),
			)
		},
		modifier = modifier,
	)
}
