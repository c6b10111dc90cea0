/*
 * Chooses the pivot aggregate: a plain row count, or a summary function over one column.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.model.lib.api.SummaryFunctionType

internal sealed interface Summary {
  data object RowCount : Summary
  data class ColumnSummary(
    val functionType: SummaryFunctionType,
    val columnInfo: ColumnInfo,
  ) : Summary
}
