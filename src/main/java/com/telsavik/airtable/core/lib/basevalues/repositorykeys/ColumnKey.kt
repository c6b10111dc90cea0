/*
 * Pairs an application ID with a column ID; data-class equality compares both.
 */
package com.telsavik.airtable.core.lib.basevalues.repositorykeys

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId

data class ColumnKey(
    val applicationId: ApplicationId,
    val columnId: ColumnId,
)
