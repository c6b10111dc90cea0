/*
 * Supplies collaborator lookups for a cell by passing the cell's raw value and the constructor's
 * app blanket to GetCollaboratorInfoUseCase. Each override is a direct delegation with no caching,
 * so repeated calls repeat the lookup.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase

class CollaboratorComposeDetailViewRendererCallbacks(
	private val getCollaboratorInfo: GetCollaboratorInfoUseCase,
	private val appBlanket: AppBlanket?
) : CollaboratorRendererCallbacks {
	override fun getSingleCollaboratorInfo(cellValueWithUpdateSource: CellValueWithUpdateSource?): AppBlanketCollaboratorInfo? {
		// A null source sends a null value to the use case, which then decides the result.
		return getCollaboratorInfo.getSingleCollaboratorInfo(cellValueWithUpdateSource?.value, appBlanket)
	}

	override fun getMultiCollaboratorInfos(cellValueWithUpdateSource: CellValueWithUpdateSource?): List<AppBlanketCollaboratorInfo> {
		// This works the same as the single lookup but goes through the use case's
		// multi-collaborator path.
		return getCollaboratorInfo.getMultipleCollaboratorInfos(cellValueWithUpdateSource?.value, appBlanket)
	}
}
