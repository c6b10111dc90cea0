package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

/**
 * How a column's values are ordered, which decides the sort direction labels.
 */
enum class SortOrderType {
	ALPHABETICAL,
	NUMERIC,
	CHECKBOX,
	CHOICE_ORDER,
	CHRONOLOGICAL
}
