package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Serialized form of one grouping level; order holds GROUP_LEVEL_ORDER_ASCENDING or
 * GROUP_LEVEL_ORDER_DESCENDING.
 */
@Serializable
data class GroupLevel(
	val id: String,
	var columnId: String,
	var order: String,
)
