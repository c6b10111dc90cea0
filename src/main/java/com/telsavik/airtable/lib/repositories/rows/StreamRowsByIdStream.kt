/*
 * Resolves row ids to rows for one application in input order, skipping ids with no entry or a
 * null rowOrNull, and repeating rows for duplicated ids.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey

fun streamRowsByIdStream(applicationId: ApplicationId, rows: Map<RowKey, AbstractRow>, rowIds: List<RowId>) =
    rowIds.map { rowId ->
        RowKey(applicationId = applicationId, rowId = rowId)
    }.mapNotNull { keyToRow ->
        rows[keyToRow]?.rowOrNull
    }
