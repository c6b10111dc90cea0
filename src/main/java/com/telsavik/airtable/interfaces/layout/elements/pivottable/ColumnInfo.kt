/*
 * Bundles a Column with its id, its type and its type options, which may be null.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

/**
 * A plain value holder whose data class equality compares all four fields.
 */
internal data class ColumnInfo(
    val column: Column,
    val columnId: ColumnId,
    val columnType: ColumnType,
    val columnTypeOptions: ColumnTypeOptions?
)
