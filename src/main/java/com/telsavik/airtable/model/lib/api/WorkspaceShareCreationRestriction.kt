/*
 * Maps each workspace share-creation setting to the string used for it when serialized.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WorkspaceShareCreationRestriction(val type: String) {
	@SerialName("unrestricted")
	UNRESTRICTED("unrestricted"),

	@SerialName("onlyOwners")
	ONLY_OWNERS("onlyOwners"),
}
