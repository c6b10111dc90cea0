/*
 * One stored search term for a view, with an indexed viewId and a creation time in epoch seconds.
 */
package com.telsavik.airtable.libdb.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import java.time.Instant

@Entity
public data class SearchTermEntity(
    @ColumnInfo(index = true)
    public val viewId: AirtableModelId,
    public val searchTerm: String,
    public val created: Long = Instant.now().epochSecond,
) {
    /**
     * 0 marks an unsaved row.
     */
    @PrimaryKey(autoGenerate = true)
    public var id: Int = 0
}
