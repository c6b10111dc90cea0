/*
 * Lists the value kinds a date comparison may carry: empty, date, integer or range.
 */
package com.telsavik.airtable.model.lib.api

enum class DateComparisonValueType {
	EMPTY,
	DATE,
	INTEGER,
	RANGE
}
