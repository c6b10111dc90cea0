/*
 * Exposes the shared column store as a mutable state flow keyed by ColumnKey, plus an in-place
 * update of one stored column.
 */
package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.core.lib.basevalues.repositorykeys.ColumnKey
import com.telsavik.airtable.model.lib.api.AbstractColumn
import com.telsavik.airtable.model.lib.api.Column
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An interface for local column repository.
 */
interface CoreColumnRepository {
    val columnsById: MutableStateFlow<Map<ColumnKey, AbstractColumn?>>
    fun updateExistingColumn(columnKey: ColumnKey, updateColumn: (Column) -> AbstractColumn)
}
