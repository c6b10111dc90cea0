/*
 * Sets up the collaborator bottom-sheet editor for multi-collaborator cells: selecting adds a user
 * ID to the cell and unselecting removes it. Each listener suspends until the source configuration
 * flow emits, then captures that configuration's cell-value callback.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class MultiCollaboratorCellEditorBottomSheetViewModel @Inject constructor(
    interfaceCellEditorBottomSheetDataSourcePluginFactory: InterfaceCellEditorBottomSheetDataSourcePluginFactory,
) : CollaboratorsCellEditorBottomSheetViewModel(
    interfaceCellEditorBottomSheetDataSourcePluginFactory = interfaceCellEditorBottomSheetDataSourcePluginFactory
) {

    /**
     * Reports the cell value as an array type to the base view model.
     */
    override fun isArrayType(): Boolean = true

    /**
     * The callback is fetched once here; the returned lambda reuses it, sending an ADD action with
     * the collaborator's id on each selection.
     */
    override suspend fun onCollaboratorSelectedListener(): (AppBlanketCollaboratorInfo) -> Unit {
        val onCellValueSetCallback = getCellValueSetCallbacks()
        return { appBlanketCollaboratorInfo ->
            onCellValueSetCallback.onCellValueSet(
                OnCellValueSetCallback.Metadata(
                    userId = appBlanketCollaboratorInfo.id,
                    actionType = OnCellValueSetCallback.CellValueActionType.ADD,
                )
            )
        }
    }
    /**
     * Mirrors the selected listener but sends REMOVE for the collaborator's id.
     */
    override suspend fun onCollaboratorUnselectedListener(): (AppBlanketCollaboratorInfo) -> Unit {
        val onCellValueSetCallback = getCellValueSetCallbacks()
        return { appBlanketCollaboratorInfo ->
            onCellValueSetCallback.onCellValueSet(
                OnCellValueSetCallback.Metadata(
                    actionType = OnCellValueSetCallback.CellValueActionType.REMOVE,
                    userId = appBlanketCollaboratorInfo.id,
                )
            )
        }
    }

    /**
     * Takes only the first emitted configuration and casts it to
     * InterfaceCellEditorRendererConfiguration; any other configuration type makes the cast throw
     * ClassCastException.
     */
    private suspend fun getCellValueSetCallbacks() = sourceConfigurationFlow
        .first()
        .let {
            (it as InterfaceCellEditorRendererConfiguration).onCellValueSetCallback
        }
}
