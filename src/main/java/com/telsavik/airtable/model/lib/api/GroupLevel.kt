/*
 * Defines a serializable group level pairing a column id with an order string, plus a factory that
 * assigns a generated id and ascending order.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import kotlinx.serialization.Serializable

@Serializable
data class GroupLevel(
	val id: String,
	var columnId: String,
	var order: String,
)

/**
 * The order field is a plain mutable String with no check, so these constants are only the named
 * values for it.
 */
const val GROUP_LEVEL_ORDER_ASCENDING = "ascending"

const val GROUP_LEVEL_ORDER_DESCENDING = "descending"

/**
 * Creates a new, default GroupLevel
 */
fun generateNewGroupLevel(
	columnId: String
): GroupLevel =
	GroupLevel(
		id = AirtableElementUtils.generateGroupLevelId(),
		columnId = columnId,
		order = GROUP_LEVEL_ORDER_ASCENDING
	)
