package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

/**
 * Lets renderers look up collaborator info without depending on how it is resolved; both lookups
 * accept a null cell.
 */
interface CollaboratorRendererCallbacks {

	fun getSingleCollaboratorInfo(cellValueWithUpdateSource: CellValueWithUpdateSource?): AppBlanketCollaboratorInfo?

	fun getMultiCollaboratorInfos(cellValueWithUpdateSource: CellValueWithUpdateSource?): List<AppBlanketCollaboratorInfo>
}
