/*
 * Upserts API display models into the shared workspace map in one atomic update. It copies the
 * map, applies each model in order and publishes the result once.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.adapter.modeladapters.homescreen.applyForDisplayModel
import com.telsavik.airtable.model.lib.api.DeletedWorkspace
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay
import kotlinx.coroutines.flow.update

class ForDisplayWorkspacePlugin(
    private val coreWorkspaceRepository: CoreWorkspaceRepository,
) : ForDisplayWorkspaceDelegate {

    override fun addOrApplyForDisplayModels(forDisplayModels: Collection<ApiWorkspaceForDisplay>) {
        coreWorkspaceRepository.workspaceById.update { oldMap ->
            val updatable = oldMap.toMutableMap()
            forDisplayModels.forEach { forDisplayModel ->
                val id = forDisplayModel.id.assertModelIdType(WorkspaceId::class.java)
                val workspaceExisting = updatable[id]
                // An existing Workspace is refined with applyForDisplayModel. A missing id or any
                // other entry type is replaced by a new Workspace built from the model. If an id
                // appears twice, the second model is applied to the Workspace the first produced.
                val workspace = when (workspaceExisting) {
                    is Workspace -> workspaceExisting.applyForDisplayModel(forDisplayModel)
                    else -> forDisplayModel.toWorkspace()
                }
                updatable[id] = workspace
            }
            updatable.toMap()
        }
    }
}
