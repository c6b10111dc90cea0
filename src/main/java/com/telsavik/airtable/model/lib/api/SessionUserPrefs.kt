/*
 * Serializable per-session user preferences; a missing field decodes as false.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class SessionUserPrefs(
	val showPersonalViewsByOtherUsers: Boolean = false,
)
