@file:JvmName("GroupLevelKt")

package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils

/**
 * Wire values for GroupLevel.order; compared as exact lowercase strings.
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
