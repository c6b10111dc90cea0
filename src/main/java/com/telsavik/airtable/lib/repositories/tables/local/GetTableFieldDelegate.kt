/*
 * Declares a suspending lookup of comment counts for a single row of a table.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.RowCommentCounts

interface GetTableFieldDelegate {

    suspend fun suspendGetTableRowCommentCounts(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
    ): RowCommentCounts
}
