/*
 * Defines three restriction levels, each read from and written to JSON by kotlinx.serialization
 * under its @SerialName string.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RestrictionType {
	@SerialName("unrestricted")
	UNRESTRICTED,
	@SerialName("restricted")
	RESTRICTED,
	@SerialName("customAllow")
	CUSTOM_ALLOW
}
