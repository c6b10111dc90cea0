package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.model.lib.api.Row

/**
 * A row is either a RowWithLastEvent holding data or DeletedRow; only the first yields a Row.
 */
sealed interface AbstractRow {
    /**
     * A convenience function to get the [Row] underlying the [AbstractRow]
     */
    val rowOrNull: Row? get() = (this as? RowWithLastEvent)?.row
}
