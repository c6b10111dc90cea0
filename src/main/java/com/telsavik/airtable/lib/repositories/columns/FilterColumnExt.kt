/*
 * Counts active filters in a filter tree for one application, looking up each comparison filter's
 * column through ColumnRepository. Nested filters recurse into their own lists, so every depth is
 * counted, and each active comparison adds one.
 */
package com.telsavik.airtable.lib.repositories.columns

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.NestedFilter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray

fun List<BaseFilter>.countActiveFilters(applicationId: String, columnRepository: ColumnRepository): Int {
	return sumOf {
		// Filter kinds other than comparison and nested add zero.
		when (it) {
			is ColumnComparisonFilter -> {
				val isActive = it.isActive(applicationId, columnRepository)
				if (isActive) 1 else 0
			}
			is NestedFilter -> it.filterList.countActiveFilters(applicationId, columnRepository)
			else -> 0
		}
	}
}

fun ColumnComparisonFilter.isActive(
	applicationId: String,
	columnRepository: ColumnRepository,
): Boolean {
	// A filter with no column id, or whose column the repository cannot find, is inactive.
	val columnId = this.columnId ?: return false
	val column = columnRepository.getColumn(ApplicationId(applicationId), columnId.assertModelIdType<ColumnId>()) ?: return false

	val isCheckboxColumn = column.type == ColumnType.CHECKBOX
	val isLookupCheckboxColumn = column.type == ColumnType.LOOKUP &&
			column.typeOptions?.resultType == ColumnType.CHECKBOX

	// A value counts only when present, not JSON null and not an empty array: [] gives false,
	// ["x"] gives true.
	val hasValidFilterValue = this.value != null &&
			this.value !is JsonNull &&
			!(this.value is JsonArray && this.value?.jsonArray?.isEmpty() == true)

	// Checkbox columns, including lookups resolving to checkbox, are active whatever the value;
	// the two emptiness operators need no value.
	return isCheckboxColumn ||
			isLookupCheckboxColumn ||
			hasValidFilterValue ||
			this.operator == FilterOperator.IS_EMPTY ||
			this.operator == FilterOperator.IS_NOT_EMPTY
}
