/*
 * Groups the application, table and view IDs that search result and suggestion states carry.
 */
package com.telsavik.airtable.activity.search

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
 * As a data class, instances with equal IDs compare equal.
 */
data class SearchMetadata(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val viewId: ViewId,
)
