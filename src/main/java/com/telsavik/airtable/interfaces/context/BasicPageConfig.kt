package com.telsavik.airtable.interfaces.context

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * Holds the basic configuration information for an interface page.
 */

data class BasicPageConfig(
    val navEntryIdentifier: String,
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
    val rowIdOutputs: Map<PageElementOutputId, RowId>
)
