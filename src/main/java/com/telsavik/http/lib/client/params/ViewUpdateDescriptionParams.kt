/*
 * Serializable request body carrying a view's new description, which may be null.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ViewUpdateDescriptionParams(
	val description: String?,
)
