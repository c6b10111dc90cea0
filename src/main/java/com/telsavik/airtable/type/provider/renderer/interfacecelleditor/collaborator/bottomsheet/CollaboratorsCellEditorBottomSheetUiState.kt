/*
 * Bundles a collaborator cell's current value with select and unselect callbacks for a
 * bottom-sheet editor.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

/**
 * Implements InterfaceCellEditorGenericUiState by delegating every member to genericUiState, so
 * only the collaborator-specific fields are declared here.
 */
data class CollaboratorsCellEditorBottomSheetUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    val cellValue: CellValueWithUpdateSource,
    val onCollaboratorUnselected: (AppBlanketCollaboratorInfo) -> Unit,
    val onCollaboratorSelected: (AppBlanketCollaboratorInfo) -> Unit,
) : InterfaceCellEditorGenericUiState by genericUiState
