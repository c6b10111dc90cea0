/*
 * Room auto-migration spec that drops three columns, one each from RowEntity, TableEntity and
 * CellValueEntity. Room needs this spec to generate the auto-migration for these column removals,
 * and the data in those columns is discarded.
 */
package com.telsavik.airtable.libdb

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn.Entries(
    DeleteColumn(
        tableName = "RowEntity",
        columnName = "isBeingEdited"
    ),
    DeleteColumn(
        tableName = "TableEntity",
        columnName = "primaryColumnId"
    ),
    DeleteColumn(
        tableName = "CellValueEntity",
        columnName = "isAnnotatedToRun"
    )
)
internal class Migration3to4 : AutoMigrationSpec
