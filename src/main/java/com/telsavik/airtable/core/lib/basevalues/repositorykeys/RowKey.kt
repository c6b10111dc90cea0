/*
 * Pairs an application ID with a row ID; equal only when both match.
 */
package com.telsavik.airtable.core.lib.basevalues.repositorykeys

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId

data class RowKey(
    val applicationId: ApplicationId,
    val rowId: RowId,
)
