package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.columns.collaborator.MultiCollaboratorsFlowRow
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesMultiCollaboratorCellEditorBottomSheet
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.minCellEditorContentHeight

@Composable
internal fun RenderUiState(
	state: BaseUiState<MultiCollaboratorInterfaceCellEditorUiState>,
	modifier: Modifier,
) {
	LoadableCellEditor(
		modifier = modifier,
		state = state,
	) { uiState ->
		RenderLoadedUiState(
			uiState,
			modifier = Modifier,
		)
	}
}

@Composable
private fun RenderLoadedUiState(
	uiState: MultiCollaboratorInterfaceCellEditorUiState,
	modifier: Modifier,
) {
	WithCellEditorFieldHeader(
		headerText = uiState.headerText,
		topAlignFieldName = false,
		truncateHeader = false,
		fieldDescriptionContent = uiState.description,
		appBlanket = uiState.appBlanket,
		modifier = modifier,
	) {
		// Resolved once here so both branches label unresolved collaborators the same way.
		val unknownUserLabel = stringResource(R.string.collaborator_field_unknown_user)

		// The borderless style shows the collaborators read-only, with no click target and no
		// bottom sheet.
		if (uiState.useBorderLessStyle) {
			MultiCollaboratorsFlowRow(
				collaborators = uiState.collaboratorInfos,
				unknownUserLabel = unknownUserLabel,
				modifier = Modifier
					.fillMaxWidth()
					.minCellEditorContentHeight(),
			)
		} else {
			// Sheet visibility lives in composition, so it resets when this branch leaves
			// composition, for example when the style switches to borderless.
			var showEditorBottomSheet by remember { mutableStateOf(false) }

			// The sheet is composed on every pass and decides from shouldShowSheet whether to
			// appear; dismissing it clears the flag so the next click can reopen it.
			InterfacesMultiCollaboratorCellEditorBottomSheet(
				shouldShowSheet = showEditorBottomSheet,
				args = uiState.cellUpdateNavArgs,
				onDismiss = { showEditorBottomSheet = false },
			)

			ClickableFocusableFieldContainer(
				fieldEditLevel = uiState.fieldEditLevel,
				onClick = {
					showEditorBottomSheet = true
				},
				modifier = Modifier
					.fillMaxWidth(),
				fieldHint = {
					Text(
						text = stringResource(R.string.renderer_empty_field_hint),
						overflow = TextOverflow.Ellipsis,
					)
				},
				verticalAlignment = Alignment.CenterVertically,
			) {
				MultiCollaboratorsFlowRow(
					collaborators = uiState.collaboratorInfos,
					unknownUserLabel = unknownUserLabel,
					modifier = Modifier
						.fillMaxWidth()
						.minCellEditorContentHeight(),
				)
			}
		}
	}
}
