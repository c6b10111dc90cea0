/*
 * One record per row opened within a view. The composite key stops duplicates, and the indexed
 * viewId serves the per-view queries. The created field holds epoch seconds. The Kotlin default
 * fills it when the entity is built. The SQL default applies only to inserts that leave out the
 * column.
 */
package com.telsavik.airtable.libdb.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import java.time.Instant

@Entity("RecentlyOpenedRowEntity", primaryKeys = ["rowId", "viewId"]) // Allow updating timestamp if viewing same row
data class RecentlyOpenedRowEntity(
    val rowId: AirtableModelId,
    @ColumnInfo(index = true)
    val viewId: AirtableModelId,
    @ColumnInfo(defaultValue = "(strftime('%s','now'))")
    val created: Long = Instant.now().epochSecond,
)
