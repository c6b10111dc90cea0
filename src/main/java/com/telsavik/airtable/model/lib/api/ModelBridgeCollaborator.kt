/*
 * Holds a collaborator record that kotlinx.serialization decodes from JSON and turns it into a
 * Collaborator, taking the user id or the group id depending on the record's type.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ModelBridgeCollaborator(
	val type: CollaboratorType,
	@Deprecated(message = "Use extractUserOrGroupId instead") val userId: String? = null,
	@Deprecated(message = "Use extractUserOrGroupId instead") val groupId: String? = null,
	val permissionLevel: PermissionLevel = PermissionLevel.NONE,
	val isSharedAtWorkspaceLevel: Boolean = false,
) {

	fun extractUserOrGroupId(): String? {
		return when (type) {
			CollaboratorType.INDIVIDUAL -> {
				userId
			}

			CollaboratorType.GROUP -> {
				groupId
			}
		}
	}

	fun toCollaborator(): Collaborator {
		// The id is read only from the field that matches type, so a GROUP that has only userId
		// set gives null, which orEmpty turns into an empty string.
		return Collaborator.createCollaborator(
			id = extractUserOrGroupId().orEmpty(),
			permissionLevel = permissionLevel,
			isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel,
		)
	}

	@Serializable
	enum class CollaboratorType {
		@SerialName("individual")
		INDIVIDUAL,

		@SerialName("group")
		GROUP
	}
}
