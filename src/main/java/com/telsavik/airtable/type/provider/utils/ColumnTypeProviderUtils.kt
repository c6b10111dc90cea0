/*
 * Decides whether one cell value passes a view filter, with one function each for text, decimal
 * numbers and sets of any element type. Each function maps a FilterOperator to a boolean through
 * an exhaustive when. A null operator, or an operator that kind of value does not support, yields
 * false, and unsupported operators are also reported as non-fatal exceptions to the optional
 * logger. The functions share no state and can be called in any order.
 */
package com.telsavik.airtable.type.provider.utils

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.FilterOperator
import java.math.BigDecimal

fun evaluateTextFilter(
	filterOperator: FilterOperator?,
	filterValue: String?,
	cellValue: String?,
	exceptionLogger: ExceptionLogger? = null
): Boolean {
	// A null operator returns false before the when is reached, so nothing is reported.
	return when (filterOperator ?: return false) {
		// Matching ignores case and treats a null cell or filter as an empty string, so a null or
		// empty filter always matches; for example, cell "Alpha" with filter "PH" is true.
		FilterOperator.CONTAINS -> (cellValue ?: "").contains((filterValue ?: ""), true)
		FilterOperator.DOES_NOT_CONTAIN -> !(cellValue ?: "").contains((filterValue ?: ""), true)
		// Unlike CONTAINS, equality is exact and case-sensitive, and a null filter equals only a
		// null cell.
		FilterOperator.EQUALS -> filterValue == cellValue
		FilterOperator.NOT_EQUALS -> filterValue != cellValue
		// A cell holding only whitespace, such as "  ", counts as empty.
		FilterOperator.IS_EMPTY -> cellValue.isNullOrBlank()
		FilterOperator.IS_NOT_EMPTY -> !cellValue.isNullOrBlank()
		FilterOperator.LESS_THAN,
		FilterOperator.GREATER_THAN,
		FilterOperator.LESS_THAN_OR_EQUAL_TO,
		FilterOperator.GREATER_THAN_OR_EQUAL_TO,
		FilterOperator.HAS_ANY_OF,
		FilterOperator.HAS_ALL_OF,
		FilterOperator.IS_WITHIN,
		FilterOperator.IS_ANY_OF,
		FilterOperator.IS_NONE_OF,
        FilterOperator.FILENAME,
        FilterOperator.FILE_TYPE -> {
			// When no logger is passed, nothing is reported, and the result is false either way.
			exceptionLogger?.reportNonFatalException(
				IllegalStateException("Unsupported filter operator: $filterOperator")
			)
			false
		}
	}
}

fun evaluateNumericFilter(
	filterOperator: FilterOperator?,
	filterValue: BigDecimal,
	cellValue: BigDecimal,
	exceptionLogger: ExceptionLogger? = null
): Boolean {
	return when (filterOperator ?: return false) {
		// Kotlin's == calls BigDecimal.equals, which also compares scale, so 1.0 and 1.00 differ
		// here, while the ordering operators below use compareTo and treat them as equal.
		FilterOperator.EQUALS -> cellValue == filterValue
		FilterOperator.NOT_EQUALS -> cellValue != filterValue
		FilterOperator.CONTAINS,
		FilterOperator.DOES_NOT_CONTAIN,
		FilterOperator.HAS_ANY_OF,
		FilterOperator.HAS_ALL_OF,
		FilterOperator.IS_WITHIN,
		FilterOperator.IS_ANY_OF,
		FilterOperator.IS_NONE_OF,
        FilterOperator.FILENAME,
        FilterOperator.FILE_TYPE -> {
			exceptionLogger?.reportNonFatalException(
				IllegalStateException("Unsupported filter operator: $filterOperator")
			)
			false
		}
		// Emptiness means equality with ZERO under the same scale rule, so a cell of 0.00 is not
		// counted as empty.
		FilterOperator.IS_EMPTY -> cellValue == BigDecimal.ZERO
		FilterOperator.IS_NOT_EMPTY -> cellValue != BigDecimal.ZERO
		FilterOperator.LESS_THAN -> cellValue < filterValue
		FilterOperator.GREATER_THAN -> cellValue > filterValue
		FilterOperator.LESS_THAN_OR_EQUAL_TO -> cellValue <= filterValue
		FilterOperator.GREATER_THAN_OR_EQUAL_TO -> cellValue >= filterValue
	}
}

fun <T> evaluateSetFilter(
	filterOperator: FilterOperator?,
	filterValue: Set<T>,
	cellValue: Set<T>,
	exceptionLogger: ExceptionLogger? = null
): Boolean {
	// Unlike the text and numeric functions, a null operator here goes to the unsupported branch
	// and is reported.
	return when (filterOperator) {
		null,
		FilterOperator.CONTAINS,
		FilterOperator.NOT_EQUALS,
		FilterOperator.LESS_THAN,
		FilterOperator.GREATER_THAN,
		FilterOperator.LESS_THAN_OR_EQUAL_TO,
		FilterOperator.GREATER_THAN_OR_EQUAL_TO,
		FilterOperator.IS_WITHIN,
		FilterOperator.IS_ANY_OF,
		FilterOperator.IS_NONE_OF,
        FilterOperator.FILENAME,
        FilterOperator.FILE_TYPE -> {
			exceptionLogger?.reportNonFatalException(
				IllegalStateException("Unsupported filter operator: $filterOperator")
			)
			false
		}
		// check if the set intersection is empty
		FilterOperator.DOES_NOT_CONTAIN -> cellValue.intersect(filterValue).isEmpty()
		// Set equality ignores order, so {a, b} equals {b, a}.
		FilterOperator.EQUALS -> cellValue == filterValue
		FilterOperator.IS_EMPTY -> cellValue.isEmpty()
		FilterOperator.IS_NOT_EMPTY -> cellValue.isNotEmpty()
		// True when the cell and the filter share at least one element; for example, cell {a, b}
		// with filter {b, c} gives true, and an empty filter gives false.
		FilterOperator.HAS_ANY_OF -> cellValue.intersect(filterValue).isNotEmpty()
		// Every filter element must be in the cell, so an empty filter set always matches, whereas
		// HAS_ANY_OF with an empty filter never does.
		FilterOperator.HAS_ALL_OF -> cellValue.containsAll(filterValue)
	}
}
