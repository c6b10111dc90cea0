/*
 * Holds collaborator cell editor state: generic editor state, the resolved collaborator (nullable)
 * and cell-update arguments.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

/**
 * Delegation forwards generic members to genericUiState, so callers read them here while the
 * wrapped object stays private.
 */
data class CollaboratorInterfaceCellEditorUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    val collaboratorInfo: AppBlanketCollaboratorInfo?,
    val cellUpdateNavArgs: InterfacesCellUpdateArgs
) : InterfaceCellEditorGenericUiState by genericUiState
