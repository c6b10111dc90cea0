/*
 * Looks up one row for an application by building its RowKey and returns the entry's rowOrNull, or
 * null when the map has no such key.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey

fun streamRowByIdStream(applicationId: ApplicationId, rows: Map<RowKey, AbstractRow>, rowId: RowId) = rows[
    RowKey(
        applicationId = applicationId,
        rowId = rowId
    )
]?.rowOrNull
