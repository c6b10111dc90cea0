/*
 * Maps a column type to the kind of sort order it uses, and maps that kind to the labels for each
 * end of an ascending sort. Formula, rollup, lookup and computation columns resolve through their
 * result type and then recurse once with null options. Checkbox sorting has no text labels, so
 * asking for them fails.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.interfaces.lib.compose.ui.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.ComputationType

enum class SortOrderType {
	ALPHABETICAL,
	NUMERIC,
	CHECKBOX,
	CHOICE_ORDER,
	CHRONOLOGICAL
}

/**
 * Determines the sort order type for a given column type.
 * Returns null for a null or unknown column type.
 */
fun ColumnType?.getSortOrderType(typeOptions: ColumnTypeOptions?): SortOrderType? {
	return when (this) {
		ColumnType.TEXT,
		ColumnType.ASYNC_TEXT,
		ColumnType.MULTILINE_TEXT,
		ColumnType.FOREIGN_KEY,
		ColumnType.MULTIPLE_ATTACHMENT,
		ColumnType.BARCODE,
		ColumnType.COLLABORATOR,
		ColumnType.MULTI_COLLABORATOR,
		ColumnType.RICH_TEXT,
		ColumnType.BUTTON -> SortOrderType.ALPHABETICAL

		ColumnType.NUMBER,
		ColumnType.PHONE,
		ColumnType.RATING,
		ColumnType.COUNT,
		ColumnType.AUTO_NUMBER -> SortOrderType.NUMERIC

		ColumnType.SELECT,
		ColumnType.MULTI_SELECT -> SortOrderType.CHOICE_ORDER

		ColumnType.DATE -> SortOrderType.CHRONOLOGICAL

		ColumnType.CHECKBOX -> SortOrderType.CHECKBOX

		null,
		ColumnType.UNKNOWN -> null

		ColumnType.FORMULA,
		ColumnType.ROLLUP,
		ColumnType.LOOKUP -> {
			// Missing options or a missing result type fall back to TEXT, so a formula with no
			// typeOptions sorts ALPHABETICAL.
			val resultType = typeOptions?.resultType ?: ColumnType.TEXT
			// The recursive call passes null options, so a result type that is itself FORMULA also
			// resolves as TEXT.
			resultType.getSortOrderType(null)
		}

		// A CREATED_BY computation maps to COLLABORATOR and so sorts ALPHABETICAL;
		// EXTERNAL_SYNC_SOURCE maps to SELECT and sorts CHOICE_ORDER.
		ColumnType.COMPUTATION -> getResultColumnTypeForComputation(typeOptions).getSortOrderType(null)
	}
}

fun SortOrderType.getAscendingFirstToLastSortOrderLabels(): Pair<Int, Int> {
	return when (this) {
		SortOrderType.ALPHABETICAL -> R.string.sort_order_alphabetical_ascending_start to R.string.sort_order_alphabetical_ascending_end
		SortOrderType.NUMERIC -> R.string.sort_order_numeric_ascending_start to R.string.sort_order_numeric_ascending_end
		SortOrderType.CHOICE_ORDER -> R.string.sort_order_choice_ascending_start to R.string.sort_order_choice_ascending_end
		SortOrderType.CHRONOLOGICAL -> R.string.sort_order_chronological_ascending_start to R.string.sort_order_chronological_ascending_end
		// Callers must render CHECKBOX sorting with icons, because calling this with CHECKBOX
		// throws IllegalStateException.
		SortOrderType.CHECKBOX -> error("Checkbox should use icons instead of text")
	}
}

private fun getResultColumnTypeForComputation(typeOptions: ColumnTypeOptions?): ColumnType {
	return when (typeOptions?.computationType) {
		ComputationType.CREATED_BY -> ColumnType.COLLABORATOR
		ComputationType.LAST_MODIFIED_BY -> ColumnType.COLLABORATOR
		ComputationType.EXTERNAL_SYNC_SOURCE -> ColumnType.SELECT
		// Null options or a null computationType throw here, so COMPUTATION columns need
		// typeOptions that carry a computation type.
		null -> error("Unexpected null computation type")
	}
}
