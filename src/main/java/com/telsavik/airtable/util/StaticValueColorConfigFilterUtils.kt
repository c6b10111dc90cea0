/*
 * Tests a number against a static value color filter by comparing it with the filter's numeric
 * operand under the filter's operator.
 */
package com.telsavik.airtable.util

import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.interfaces.bignumbers.StaticValueColorConfigFilter
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

/**
 * Returns whether the given [comparisonValue] matches this filter.
 */
fun StaticValueColorConfigFilter.matches(comparisonValue: Double): Boolean {
	// If the value is not a JSON primitive, or is a primitive that does not parse as a double, the
	// filter never matches.
	val operand = (value as? JsonPrimitive)?.doubleOrNull ?: return false
	return when (operator) {
		FilterOperator.EQUALS -> comparisonValue == operand
		FilterOperator.NOT_EQUALS -> comparisonValue != operand
		FilterOperator.LESS_THAN -> comparisonValue < operand
		FilterOperator.GREATER_THAN -> comparisonValue > operand
		FilterOperator.LESS_THAN_OR_EQUAL_TO -> comparisonValue <= operand
		FilterOperator.GREATER_THAN_OR_EQUAL_TO -> comparisonValue >= operand
		// The remaining operators are not numeric comparisons, so they never match; listing each
		// one keeps the when exhaustive without an else branch.
		FilterOperator.HAS_ANY_OF,
		FilterOperator.HAS_ALL_OF,
		FilterOperator.IS_WITHIN,
		FilterOperator.IS_ANY_OF,
		FilterOperator.IS_NONE_OF,
		FilterOperator.CONTAINS,
		FilterOperator.DOES_NOT_CONTAIN,
		FilterOperator.FILENAME,
		FilterOperator.FILE_TYPE,
		FilterOperator.IS_EMPTY,
		FilterOperator.IS_NOT_EMPTY -> false
	}
}
