/*
 * Declares one operation that marks a table deleted and records whether the deletion came from
 * this client.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId

interface DeleteTableDelegate {

    /**
     * Mark the table as deleted.
     */
    fun deleteTable(applicationId: ApplicationId, tableId: TableId, isFromOwnClient: Boolean)
}
