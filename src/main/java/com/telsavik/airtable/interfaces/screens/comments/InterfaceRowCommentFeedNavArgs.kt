/*
 * Holds the arguments for opening a row's comment feed screen. The screen copies the application,
 * bundle, page, nav entry identifier and row outputs into composition locals.
 */
package com.telsavik.airtable.interfaces.screens.comments

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper

/**
 * A data class, so two instances with equal fields compare equal.
 */
data class InterfaceRowCommentFeedNavArgs(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
    val rowActivityFeedElementId: LayoutNodeId.PageElementId,
    val forPageWithNavEntryIdentifier: String,
    val rowIdOutputsWrapper: RowIdOutputsWrapper,
)
