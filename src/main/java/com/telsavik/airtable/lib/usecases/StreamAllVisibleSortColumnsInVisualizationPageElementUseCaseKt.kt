package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType

private val PREFIX_FIELD_ALLOWED_TYPES = listOf(
	ColumnType.CHECKBOX,
	ColumnType.SELECT,
	ColumnType.COLLABORATOR,
)

/**
 * A null column is never valid; a column also qualifies when its result type is an allowed type.
 */
internal fun Column?.isColumnTypeValidForPrefixField(): Boolean {
	if (this == null) return false

	val resultType = typeOptions?.resultType
	return type in PREFIX_FIELD_ALLOWED_TYPES || (resultType != null && resultType in PREFIX_FIELD_ALLOWED_TYPES) == true
}
