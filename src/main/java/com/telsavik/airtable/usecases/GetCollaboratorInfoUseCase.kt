/*
 * Turns collaborator cell values or raw collaborator ids into collaborator info taken from an app
 * blanket. Single and multi collaborator cells are parsed by their column data providers, and each
 * id found is resolved one by one through the private single-id invoke. That step looks the id up
 * in the blanket. Placeholder individual entries are swapped for the enterprise user's info with
 * no permission. A null blanket or an enterprise user that cannot be found gives the shared
 * unknown-user info. No id is dropped on the way.
 */
package com.telsavik.airtable.usecases

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.model.lib.toCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.column.columndataproviders.CollaboratorColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiCollaboratorColumnDataProvider
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement

/**
 * Use case for getting collaborator info.
 */
@Reusable
class GetCollaboratorInfoUseCase @Inject constructor(
	private val enterpriseRepository: EnterpriseRepository,
) {

	/**
	 * A cell that yields no collaborator id gives null rather than the unknown-user info.
	 */
	fun getSingleCollaboratorInfo(cellValue: JsonElement?, appBlanket: AppBlanket?): AppBlanketCollaboratorInfo? {
		val userId = CollaboratorColumnDataProvider.getCollaboratorIdFromCellValue(cellValue) ?: return null
		return invoke(userId, appBlanket)
	}

	fun getMultipleCollaboratorInfos(cellValue: JsonElement?, appBlanket: AppBlanket?): List<AppBlanketCollaboratorInfo> {
		// A null cell value becomes an empty id list, so the result is an empty list.
		val userIds: List<String> = cellValue?.let { MultiCollaboratorColumnDataProvider.getUserIdListFromCellValue(it) }.orEmpty()
		return invoke(userIds, appBlanket)
	}

	operator fun invoke(collaboratorIds: List<String>, appBlanket: AppBlanket?): List<AppBlanketCollaboratorInfo> {
		// One result per id, in the same order; repeated ids give repeated entries.
		return collaboratorIds.map {
			invoke(it, appBlanket)
		}
	}

	private operator fun invoke(collaboratorId: String, appBlanket: AppBlanket?): AppBlanketCollaboratorInfo {
		// Without a blanket every id, known or not, maps to the same unknown-user info.
		if (appBlanket == null) {
			return AppBlanket.UNKNOWN_USER_USER_INFO
		}
		val userInfo = appBlanket.getCollaboratorInfoByCollaboratorId(collaboratorId)
		if (userInfo is AppBlanketIndividualCollaboratorInfo && userInfo.isPlaceholder()) {
			// Placeholder entries are resolved through the enterprise users instead
			val userId = if (collaboratorId.isNullOrEmpty()) AirtableModelId.create(UserId::class.java) else collaboratorId.assertModelIdType<UserId>()
			// The enterprise user is converted with PermissionLevel.NONE; if no such user is
			// found, the unknown-user info is returned instead.
			return enterpriseRepository.getUser(userId)?.toCollaboratorInfo(permissionLevel = PermissionLevel.NONE)
				?: AppBlanket.UNKNOWN_USER_USER_INFO
		}
		// Non-placeholder entries from the blanket are returned exactly as the blanket gave them.
		return userInfo
	}
}
