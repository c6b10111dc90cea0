/*
 * Describes one saved filter on a single column and turns it into a column-comparison query filter
 * spec. The conversion carries the comparison fields across unchanged and leaves out the filter's
 * id.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.query.ApiFilterOperatorOptions
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFilterSpec
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Because operatorOptions has a default of None, input that lacks that field still decodes. The
 * value field may hold null.
 */
@Serializable
data class ApiFilterObj(
	val id: FilterId,
	val columnId: ColumnId,
	val operator: ApiFilterOperator,
	val value: JsonElement?,
	// Left out of the encoded output while it is None.
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val operatorOptions: ApiOptional<ApiFilterOperatorOptions> = ApiOptional.None,
)

/**
 * The id is dropped here, so the returned spec holds only the column, operator, value and options.
 */
fun ApiFilterObj.toQueryFilterSpec(): ApiQueryFilterSpec =
	ApiQueryColumnComparisonFilterSpec(
		columnId = columnId,
		operator = operator,
		value = value,
		operatorOptions = operatorOptions,
	)
