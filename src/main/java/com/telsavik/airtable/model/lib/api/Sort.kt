/*
 * Serializable sort rule whose column and direction stay mutable after decoding.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class Sort(
	val id: String? = null,
	var ascending: Boolean = false,
	var columnId: String? = null,
)
