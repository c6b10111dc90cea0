/*
 * Carries the identifiers and row output wrapper needed to open the row activity feed for one
 * interface page element, handed over as a single navigation value.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper

/**
 * As a data class, two instances with equal fields compare equal and share a hash code.
 */
data class InterfaceRowActivityNavArgs(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
    val rowActivityFeedElementId: LayoutNodeId.PageElementId,
    val forPageWithNavEntryIdentifier: String,
    val rowIdOutputsWrapper: RowIdOutputsWrapper,
)
