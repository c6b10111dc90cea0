/*
 * Serializable enum of the rules for changing an existing individual collaborator's permission,
 * with UNKNOWN as the fallback constant.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiExistingIndividualCollaboratorPermissionChangeRule {
	@SerialName("upgradeIfLower")
	UPGRADE_IF_LOWER,
	@SerialName("replace")
	REPLACE,
	/**
	 * This constant is passed as defaultValue to the companion's serializer base class.
	 */
	UNKNOWN;

	companion object : EnumUnknownFallbackSerializer<ApiExistingIndividualCollaboratorPermissionChangeRule>(
		values = entries,
		defaultValue = UNKNOWN,
	)
}
