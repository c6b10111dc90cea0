/*
 * Data class naming a view by application, table and view id; two events are equal when all three
 * ids match.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId

data class TableViewAddedFromUserEvent(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val viewId: ViewId
)
