/*
 * Serializable request body carrying a view's new name, which cannot be null.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ViewUpdateNameParams(
	val name: String,
)
