/*
 * Pairs an application ID with a table ID; data-class equals and hashCode use both.
 */
package com.telsavik.airtable.core.lib.basevalues.repositorykeys

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId

data class TableKey(
    val applicationId: ApplicationId,
    val tableId: TableId,
)
