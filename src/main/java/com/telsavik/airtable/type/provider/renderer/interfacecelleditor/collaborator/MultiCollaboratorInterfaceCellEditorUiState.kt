/*
 * Holds the loaded state for the multi-collaborator cell editor. Shared header fields come through
 * Kotlin delegation to the wrapped generic state, while the collaborator list and bottom-sheet
 * arguments belong to this field alone.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator

import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

data class MultiCollaboratorInterfaceCellEditorUiState(
	private val genericUiState: InterfaceCellEditorGenericUiState,
	val collaboratorInfos: List<AppBlanketCollaboratorInfo>,
	val cellUpdateNavArgs: InterfacesCellUpdateArgs,
) : InterfaceCellEditorGenericUiState by genericUiState
