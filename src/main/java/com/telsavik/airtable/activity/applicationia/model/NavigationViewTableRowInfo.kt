/*
 * Flattens TableMetadata into row fields, and marks the row selected when its table id equals
 * selectedTableId.
 */
package com.telsavik.airtable.activity.applicationia.model

import com.telsavik.airtable.model.lib.applicationia.TableMetadata

data class NavigationViewTableRowInfo(
    private val selectedTableId: String,
    private val tableMetadata: TableMetadata
) {
    val tableId = tableMetadata.tableId
    val tableName = tableMetadata.name
    val isSelectedTable = tableMetadata.tableId == selectedTableId
}
