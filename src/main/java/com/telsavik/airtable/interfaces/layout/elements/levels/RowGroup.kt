/*
 * Pairs a column id and an optional cell value with a list of rows, compared by value.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.Row

/**
 * Equality and hashCode cover all three fields, including the rows list.
 */
data class RowGroup(
    val columnId: ColumnId,
    val cellValue: AbstractJsonElement<*>?,
    val rows: List<Row>
)
