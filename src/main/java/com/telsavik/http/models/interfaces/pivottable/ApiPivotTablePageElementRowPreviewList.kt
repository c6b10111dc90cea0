/*
 * Describes the row preview list of a pivot table page element as a serializable data class.
 */
package com.telsavik.http.models.interfaces.pivottable

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.interfaces.ApiPageElementExpandedRow
import kotlinx.serialization.Serializable

/**
 * expandedRow is handled by OptionalSerializer and defaults to ApiOptional.None when no value is
 * given.
 */
@Serializable
data class ApiPivotTablePageElementRowPreviewList(
	val isEnabled: Boolean,
	@Serializable(with = OptionalSerializer::class)
	val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
	val visibleColumnIds: List<ColumnId>,
)
