/*
 * Data class pairing an application and table id with a sync status held as a plain String.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId

data class TableExternalSyncEvent(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val syncStatus: String
)
