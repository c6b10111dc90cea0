package com.telsavik.airtable.activity.search

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
 * Private constructor: instances come only from code inside this class, such as a companion
 * factory.
 */
data class SearchMetadata private constructor(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val viewId: ViewId,
)
